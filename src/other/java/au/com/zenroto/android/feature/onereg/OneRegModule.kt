/*
 * Toothpick module that binds ISessionManager to SessionManager, so anything injecting the
 * interface receives a SessionManager.
 */
package au.com.zenroto.android.feature.onereg

import au.com.zenroto.android.feature.onereg.authentication.service.ISessionManager
import au.com.zenroto.android.feature.onereg.authentication.service.SessionManager
import toothpick.config.Module

class OneRegModule : Module() {
    init {
        // Authentication
        bind(ISessionManager::class.java).to(SessionManager::class.java)
    }
}
