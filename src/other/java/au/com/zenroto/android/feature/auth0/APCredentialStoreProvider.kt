/*
 * Supplies the app's credential store, choosing between an Auth0 store and a CSSO store from the
 * "auth0" feature flag.
 */
package au.com.zenroto.android.feature.auth0

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class APCredentialStoreProvider : Provider<APCredentialStore> {

    @Inject
    lateinit var appconfigManager: ILocalAppConfigManager

    @Inject
    lateinit var zenroToCredentialStore: APSharedPreferences

    /**
     * The flag is read on every get call, so the store type follows the flag's current value; both
     * stores wrap the same injected preferences.
     */
    override fun get(): APCredentialStore {
        if (appconfigManager.isFeatureEnabled("auth0")) {
            return Auth0CredentialStore(zenroToCredentialStore)
        } else {
            return CSSOCredentialStore(zenroToCredentialStore)
        }
    }
}
