/*
 * Toothpick module that makes each injection of ISessionManager resolve through
 * SessionManagerProvider, so that provider supplies the instance handed out.
 */
package au.com.zenroto.android.feature.onereg

import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider
import toothpick.config.Module

class SessionManagerModule : Module() {
    init {
        bind(ISessionManager::class.java).toProvider(SessionManagerProvider::class.java)
    }
}
