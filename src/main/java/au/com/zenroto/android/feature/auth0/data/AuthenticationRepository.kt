/*
 * Drives Auth0 sign-in and sign-out through the hosted web page, then turns the returned tokens
 * into a next step for the caller. A successful login hands its credentials to processCredentials,
 * which wipes cached data when the apcn claim changes, stores the signup token, email and
 * credentials, and picks an Action from the claims. cachedCredentials is shared state:
 * processCredentials, renewAuth0Credentials and getAccessToken all set it, and getAccessToken
 * reads it first so later calls skip the credentials manager.
 */
package au.com.zenroto.android.feature.auth0.data

import android.app.Activity
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import com.auth0.android.Auth0
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationRepository {

    @Inject
    lateinit var secureCredentialsManager: SecureCredentialsManager

    @Inject
    lateinit var auth0Account: Auth0

    @Inject
    lateinit var networkChecker: NetworkChecker

    @Inject
    lateinit var auth0CredentialStore: Auth0CredentialStore

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    /**
     * While non-null, getAccessToken returns it as is; only the three methods that assign it
     * change it.
     */
    var cachedCredentials: Credentials? = null

    suspend fun launchUniversalLoginPage(
        activity: Activity,
        audience: Map<String, String>
    ): Action {
        // Fails with NoNetworkException before the browser opens when there is no connection.
        if (!networkChecker.hasConnection()) throw NoNetworkException()
        // The scope string lists space-separated scopes, offline_access asking for a refresh
        // token; the caller's audience map is added after extraParams.
        val credentials = WebAuthProvider.login(
            account = auth0Account
        )
            .withScheme(apiPrefs.getString(AppSettingsEnum.AUTH0_SCHEME))
            .withScope(
                "offline_access openid profile email \n" +
                        "    https://scopes.example/auth/sending/v1/mpb-organisation.read \n" +
                        "    https://scopes.example/auth/sending/v1/merchant-qr-code \n" +
                        "    https://scopes.example/auth/mpc/track.read \n" +
                        "    https://scopes.example/auth/mpc/track.readwrite \n" +
                        "    https://scopes.example/auth/mpc/consumer.readwrite \n" +
                        "    https://scopes.example/auth/mpc/redirect.readwrite \n" +
                        "    https://scopes.example/auth/mpc/atl.readwrite \n" +
                        "    https://scopes.example/auth/mpc/pob.readwrite \n"
            )
            .withAudience(apiPrefs.getString(AppSettingsEnum.AUTH0_MOBILE_AUDIENCE))
            .withParameters(extraParams)
            .withParameters(audience)
            .await(activity)
        Timber.d("auth0 login successful saving access token")
        Timber.d("auth0 login successful saving refresh token")
        Timber.d("auth0 login successful saving id token")

        return processCredentials(credentials)
    }

    suspend fun logout(activity: Activity) {
        // Uses the same scheme as login so the browser returns to the app.
        WebAuthProvider.logout(
            account = auth0Account
        )
            .withScheme(apiPrefs.getString(AppSettingsEnum.AUTH0_SCHEME))
            .await(activity)
        Timber.d("auth0 logout successful")
    }

    suspend fun renewAuth0Credentials(
        forceRefresh: Int = 0,
        refreshToken: Boolean = true,
    ): Credentials {
        // forceRefresh reaches the manager as the minimum token lifetime and refreshToken as its
        // force-refresh flag; the result replaces cachedCredentials.
        return secureCredentialsManager.awaitCredentials(
            null,
            forceRefresh,
            emptyMap(),
            refreshToken
        ).also { cachedCredentials = it }
    }

    /**
     * Returns token type and access token, e.g. "Bearer" paired with the token; ignoreCache
     * reaches the manager as its force-refresh flag only when nothing is cached in memory.
     */
    suspend fun getAccessToken(
        ignoreCache: Boolean = false
    ): Pair<String, String> {
        // Use the in-memory credentials when present, otherwise load them from the credentials manager
        return cachedCredentials?.let {
            Timber.d("getAccessToken() - in memory")
            it.type to it.accessToken
        } ?: secureCredentialsManager.awaitCredentials(
            null,
            0,
            emptyMap(),
            ignoreCache
        ).let {
            Timber.d("getAccessToken() - calling awaitCredentials()")
            cachedCredentials = it
            it.type to it.accessToken
        }
    }

    /**
     * Trades the stored tokens for fresh ones, which carry what has changed on the account since
     * (a customer set up by sign-up).
     */
    suspend fun exchangeTokens(): Credentials = renewAuth0Credentials()

    /**
     * An access token that fails to decode throws at the first claim read, before anything is
     * cleared or saved.
     */
    fun processCredentials(
        credentials: Credentials
    ): Action {
        val apcn = credentials.accessToken.getJwtClaim("https://zenroto/apcn")
        // Compared case-sensitively; a null on one side only counts as different, and then the
        // secured response cache and credential prefs are cleared so another account's data is not
        // reused.
        if (!apcn.equals(auth0CredentialStore.account.getApcn(), ignoreCase = false)) {
            cachedResponseSharePreference.securedCachedResponseSharePreference.preferences.edit().clear().apply()
            auth0CredentialStore.credentialPrefs.clear()
        }

        val signupToken = credentials.accessToken.getJwtClaim("AP_SIGNUP_TOKEN")
        auth0CredentialStore.credentialPrefs.preferences().edit().putString("Auth0_Signup_token", signupToken).apply()

        auth0CredentialStore.emailStore.put(credentials.idToken.getJwtClaim("email"))

        // set current on memory
        cachedCredentials = credentials
        // persist on disk
        secureCredentialsManager.saveCredentials(credentials)
        // Order matters: an unverified email wins even when an apcn is present; e.g.
        // email_verified "true" with apcn "" gives SIGNUP_CUSTOMER_SETUP, while apcn "123" gives
        // LOGIN_SUCCESS.
        val action = when {
            !credentials.idToken.getJwtClaim("email_verified").toBoolean() -> {
                Action.VERIFY_EMAIL
            }

            !credentials.accessToken.getJwtClaim("https://zenroto/apcn").isNullOrEmpty() -> {
                val apcnValue = credentials.accessToken.getJwtClaim("https://zenroto/apcn")
                auth0CredentialStore.apcnStore.save(apcnValue)
                auth0CredentialStore.setDisplayName(credentials.idToken.getJwtClaim("given_name"))
                Timber.d("auth0 email: ${credentials.idToken.getJwtClaim("email")}")
                Timber.d("auth0 given name: ${auth0CredentialStore.getDisplayName()}")
                Action.LOGIN_SUCCESS(auth0CredentialStore.apcnStore.get())
            }

            else -> {
                val signupValue = credentials.accessToken.getJwtClaim("AP_SIGNUP_TOKEN")
                auth0CredentialStore.credentialPrefs.preferences().edit().putString("Auth0_Signup_token", signupValue).apply()
                Action.SIGNUP_CUSTOMER_SETUP
            }
        }
        return action
    }

    /**
     * Login outcome for the caller to route on; only LOGIN_SUCCESS carries data.
     */
    sealed interface Action {
        data object VERIFY_EMAIL: Action
        data object SIGNUP_CUSTOMER_SETUP: Action
        data class LOGIN_SUCCESS(val apcn: String?): Action
    }
}
