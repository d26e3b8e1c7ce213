package app.session.logout

import au.com.zenroto.android.feature.auth0.data.Auth0SessionManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * Clears the stored session data on logout and publishes a logout event.
 */
class LogoutTask(
    val loggingOut: Boolean,
    val sessionManager: Auth0SessionManager
) : Callable<Unit> {
    override fun call() {
        Timber.d("Logout , clear credentials")

        // The last user name is only kept when the flag is set
        val lastUserEmail = if (loggingOut) sessionManager.credentialStore.userPrefs
            .username else ""

        // Runs after the last user name is read, since clearing the storage would otherwise lose
        // it.
        sessionManager.credentialStore.primaryPrefs.clear()
        // When the flag is false, this overwrites the stored name with an empty string.
        sessionManager.credentialStore.userPrefs.username = lastUserEmail
        sessionManager.cachedResponseSharePreference.securedCachedResponseSharePreference.preferences
            .edit().clear().apply()
        sessionManager.appPreferences.putFlag("CONSIGNMENT_NOTIFICATION_PREFERENCE", true)
        sessionManager.appPreferences.putFlag("PUSH_NOTIFICATION_PREFERENCE", false)

        // Published only after every store is reset, so listeners see the cleared state.
        sessionManager.events.onNext(ISessionManager.Event.Logout())

        // Re-assign the current credential store
        val newCredStore = sessionManager.credentialStore
        sessionManager.credentialStore = newCredStore
    }
}
