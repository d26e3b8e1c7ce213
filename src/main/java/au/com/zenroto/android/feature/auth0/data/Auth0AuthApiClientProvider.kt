/*
 * Wraps the injected Auth0 account in a new authentication API client on each get call; get throws
 * if auth0Account was not injected first.
 */
package au.com.zenroto.android.feature.auth0.data

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient

import javax.inject.Inject
import javax.inject.Provider

class Auth0AuthApiClientProvider : Provider<AuthenticationAPIClient> {

    @Inject
    lateinit var auth0Account: Auth0

    override fun get(): AuthenticationAPIClient {
        return AuthenticationAPIClient(auth0Account)
    }
}
