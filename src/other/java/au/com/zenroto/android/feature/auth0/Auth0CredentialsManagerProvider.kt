/*
 * Builds an Auth0 SecureCredentialsManager from the injected context, authentication API client
 * and shared-preferences storage, so saved credentials go through that storage; each get call
 * creates a new manager.
 */
package au.com.zenroto.android.feature.auth0

import android.content.Context

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage

import javax.inject.Inject
import javax.inject.Provider

class Auth0CredentialsManagerProvider : Provider<SecureCredentialsManager> {

    @Inject
    lateinit var auth0ApiClient: AuthenticationAPIClient

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var sharedPreferencesStorage: SharedPreferencesStorage

    override fun get(): SecureCredentialsManager {
        return SecureCredentialsManager(context,
            auth0ApiClient,
            sharedPreferencesStorage)
    }
}
