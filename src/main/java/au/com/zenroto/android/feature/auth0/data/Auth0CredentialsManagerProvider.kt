/*
 * Builds an Auth0 SecureCredentialsManager from the injected context, Auth0 account and
 * preferences storage, giving it its own AuthenticationAPIClient.
 */
package au.com.zenroto.android.feature.auth0.data

import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage

import javax.inject.Inject
import javax.inject.Provider

class Auth0CredentialsManagerProvider : Provider<SecureCredentialsManager> {

    @Inject
    lateinit var auth0Account: Auth0
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var sharedPreferencesStorage: SharedPreferencesStorage

    /**
     * All three lateinit fields must be injected before get, and each call returns a new manager
     * over the injected storage.
     */
    override fun get(): SecureCredentialsManager {
        return SecureCredentialsManager(context, AuthenticationAPIClient(auth0Account), sharedPreferencesStorage)
    }
}
