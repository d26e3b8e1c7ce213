/*
 * Supplies the active session manager: Auth0SessionManager when the auth0 feature flag is on,
 * otherwise CSSOSessionManager, both taken from the rootscope Toothpick scope.
 */
package au.com.zenroto.android.feature.onereg.authentication.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import javax.inject.Inject
import javax.inject.Provider
import toothpick.Toothpick

class SessionManagerProvider: Provider<Any> {

    @Inject
     lateinit var localAppConfigManager : ILocalAppConfigManager
    override fun get(): Any {
        // The flag is read on every get call, so a change applies to the next lookup.
        return if(localAppConfigManager.isFeatureEnabled("auth0")){
            Toothpick.openScopes("rootscope").getInstance(Auth0SessionManager::class.java) as ISessionManager
        } else {
            Toothpick.openScopes("rootscope").getInstance(CSSOSessionManager::class.java) as ISessionManager
        }


    }
}
