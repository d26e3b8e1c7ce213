/*
 * Handles login, logout and access-token lookup through the Auth0 SDK. Login opens the web login
 * page. processCredentials then reads the returned tokens' claims, updates auth0CredentialStore,
 * saves the credentials and picks the next Action. cachedCredentials holds the latest credentials
 * in memory. getAccessToken reads it first, and renewAuth0Credentials replaces it with freshly
 * fetched ones.
 */
package au.com.zenroto.android.feature.auth0

import android.app.Activity

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference

import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class AuthenticationRepository {

    @Inject lateinit var apiPrefs: ApiPrefs

    @Inject lateinit var networkChecker: NetworkChecker

    @Inject lateinit var secureCredentialsManager: SecureCredentialsManager

    @Inject lateinit var auth0CredentialStore: Auth0CredentialStore

    @Inject lateinit var auth0Account: Auth0

    @Inject lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    // in memory auth0 credentials cache
    private var cachedCredentials: Credentials? = null

    /**
     * Returns the token type paired with the access token. Once a value is cached, later calls do
     * not reach secureCredentialsManager until renewAuth0Credentials or processCredentials
     * replaces it.
     */
    suspend fun getAccessToken(): Pair<String, String> {
        val credentials = cachedCredentials
        if (credentials != null) {
            Timber.d("getAccessToken() - in memory")
            return Pair(credentials.type, credentials.accessToken)
        } else {
            // minTtl 0 and forceRefresh false, so no refresh is demanded here. The result is
            // cached for later calls.
            val credentials: Credentials = secureCredentialsManager.awaitCredentials(0, emptyMap(), false)
            Timber.d("getAccessToken() - calling awaitCredentials()")
            cachedCredentials = credentials

            return Pair(credentials.type, credentials.accessToken)
        }
    }

    suspend fun launchUniversalLoginPage(activity: Activity, params: Map<String, String>): Action {
        // Fails before any browser is opened when there is no connection.
        if (!networkChecker.hasConnection()) {
            throw NoNetworkException()
        }

        // The caller's params are applied after defaultParameters. await suspends until the web
        // login returns credentials and throws if the login fails.
        val credentials = WebAuthProvider.login(auth0Account)
            .withScheme(apiPrefs.getSetting(AppSettingsEnum.AUTH0_SCHEME))
            .withScope("offline_access openid profile email \n" +
                "    " +
                "https://scopes.zenroto.com.au/auth/sending/v1/mpb-organisation.read \n" +
                "    https://scopes.zenroto.com.au/auth/sending/v1/merchant-qr-code \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/track.read \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/track.readwrite \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/consumer.readwrite \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/redirect.readwrite \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/atl.readwrite \n" +
                "    https://scopes.zenroto.com.au/auth/mpc/pob.readwrite \n")
            .withAudience(apiPrefs.getSetting(AppSettingsEnum.AUTH0_MOBILE_AUDIENCE))
            .withParameters(defaultParameters)
            .withParameters(params)
            .await(activity)

        Timber.d("auth0 login successful saving access token")
        Timber.d("auth0 login successful saving refresh token")
        Timber.d("auth0 login successful saving id token")

        return processCredentials(credentials)
    }

    /**
     * Ends only the web login session. cachedCredentials, the saved credentials and
     * auth0CredentialStore are not touched here.
     */
    suspend fun logout(activity: Activity) {
        WebAuthProvider.logout(auth0Account)
            .withScheme(apiPrefs.getSetting(AppSettingsEnum.AUTH0_SCHEME))
            .await(activity)

        Timber.d("auth0 logout successful")
    }

    /**
     * The defaults force a refresh with no minimum lifetime. The result replaces
     * cachedCredentials, so getAccessToken returns it next.
     */
    suspend fun renewAuth0Credentials(minTtl: Int = 0, forceRefresh: Boolean = true): Credentials {
        val credentials = secureCredentialsManager.awaitCredentials(minTtl, emptyMap(), forceRefresh)
        cachedCredentials = credentials
        return credentials
    }

    fun processCredentials(credentials: Credentials): Action {
        // The comparison is case-sensitive. A missing claim matches a missing stored value, so two
        // nulls keep the cache.
        if (!credentials.accessToken.getJwtClaim("https://zenroto/apcn").equals(auth0CredentialStore.apcnPrefs.apcn, false)) {
            // login as different APCN, must clear all cache.
            cachedResponseSharePreference.clearCache()
            auth0CredentialStore.clear()
        }

        // These are stored before the Action is chosen, so they are set whichever branch returns.
        // A missing claim stores null.
        auth0CredentialStore.signUpToken = credentials.accessToken.getJwtClaim("AP_SIGNUP_TOKEN")
        auth0CredentialStore.email = credentials.idToken.getJwtClaim("email")

        this.cachedCredentials = credentials
        secureCredentialsManager.saveCredentials(credentials)

        // A missing email_verified claim converts to false and also leads to VERIFY_EMAIL. The
        // credentials were already cached and saved above.
        return if (!credentials.idToken.getJwtClaim("email_verified").toBoolean()) {
            Action.VERIFY_EMAIL
        } else when {
            // A non-empty apcn claim is written to scope. LOGIN_SUCCESS carries whatever apcn
            // auth0CredentialStore reports afterwards.
            !credentials.accessToken.getJwtClaim("https://zenroto/apcn").isNullOrEmpty() -> {
                auth0CredentialStore.scope = credentials.accessToken.getJwtClaim("https://zenroto/apcn")
                auth0CredentialStore.displayName = credentials.idToken.getJwtClaim("given_name")
                Timber.d("auth0 email: ${credentials.idToken.getJwtClaim("email")}")
                Timber.d("auth0 given name: ${auth0CredentialStore.displayName}")
                Action.LOGIN_SUCCESS(apcn = auth0CredentialStore.apcn)
            }
            else -> {
                // An empty or missing apcn claim sends the user to customer setup.
                auth0CredentialStore.signUpToken = credentials.accessToken.getJwtClaim("AP_SIGNUP_TOKEN")
                Action.SIGNUP_CUSTOMER_SETUP
            }
        }
    }

    sealed interface Action {
        data object VERIFY_EMAIL : Action
        data object SIGNUP_CUSTOMER_SETUP : Action
        data class LOGIN_SUCCESS(val apcn: String?) : Action
    }

}
