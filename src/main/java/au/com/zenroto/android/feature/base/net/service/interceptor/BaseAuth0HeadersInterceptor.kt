/*
 * Adds JSON content headers, app and channel identifiers and, for a logged-in user, an Auth0
 * Authorization header to every outgoing request. Retrofit's Invocation tag supplies the interface
 * method, and that method's annotations steer the token step. The token is fetched synchronously
 * inside runBlocking on the OkHttp call thread. Token failures either become exceptions or are
 * recovered from refreshed credentials. All injected fields must be set before the first call to
 * intercept.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor

import android.content.Context

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore
import au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.android.feature.logging.data.ILogger

import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Invocation

open class BaseAuth0HeadersInterceptor : Interceptor {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var credentialStore: Auth0CredentialStore

    @Inject
    lateinit var auth0ULPJobWaiter: Auth0ULPJobWaiter

    @Inject
    lateinit var networkChecker: NetworkChecker

    @Inject
    lateinit var logger: ILogger
    /**
     * Marked final, so subclasses cannot replace this header logic.
     */
    final override fun intercept(chain: Interceptor.Chain): Response {

        val origRequest = chain.request()
        val builder = origRequest.newBuilder()

        // We need to get the Method object of the interface
        val retrofitInvocationTag = origRequest.tag(Invocation::class.java)
        // method is null for requests not built by Retrofit, which makes both annotation flags
        // below false.
        val method = retrofitInvocationTag?.method()
        builder.tag(context)

        // If neither Content-Type nor Accept is set, add both
        if (origRequest.header("Content-Type") == null && origRequest.header("Accept") == null) {
            // The defaults are added only when both headers are missing. If either one is present,
            // neither is touched.
            builder.header("Content-Type", "application/json").header("Accept", "application/json")
        }

        val appId = origRequest.header("AP_APP_ID")

        // The app id is defaulted when the header is missing or empty. A non-empty value from the
        // caller is kept.
        if (appId.isNullOrEmpty()) {
            builder.header("AP_APP_ID", "MYPOST")
        }

        // header() replaces any existing value, so a channel name supplied by the caller is
        // overwritten.
        builder.header("AP_CHANNEL_NAME", "ANDROID")

        val isAccessTokenIgnored = method?.getAnnotation(ExcludeAccessToken::class.java) != null

        val ignoreAuth0TokenException =
            method?.getAnnotation(IgnoreAuth0TokenException::class.java) != null

        // Skipped for logged-out users, for requests carrying AP_SIGNUP_TOKEN and for methods
        // annotated with ExcludeAccessToken.
        if (credentialStore.isLoggedIn() && origRequest.header("AP_SIGNUP_TOKEN") == null && !isAccessTokenIgnored) {
            runBlocking {
                try {
                    // Waits first, so the token is read only after any job the waiter is running
                    // has finished.
                    auth0ULPJobWaiter.waitIfRunning(coroutineContext)
                    val (tokenType, token) = authenticationRepository.getAccessToken(false)
                    builder.header("Authorization", "$tokenType $token")
                } catch (ex: Throwable) {
                    // Any exception other than CredentialsManagerException, or any failure on a
                    // method annotated IgnoreAuth0TokenException, becomes a 500 HttpCodeException
                    // with the localized token message. Past this check, ex is smart-cast to
                    // CredentialsManagerException.
                    if (ex !is CredentialsManagerException || ignoreAuth0TokenException) {
                        throw HttpCodeException(
                            500,
                            context.getString(R.string.token_exception_message)
                        )
                    }

                    // Network, VPN and refreshed-credential state are recorded as diagnostic keys
                    // before the code decides whether to fail or recover.
                    logger.recordException(ex)
                    logger.setBooleanKey("network.status", networkChecker.hasConnection())
                    logger.setBooleanKey("network.vpn.status", networkChecker.isVPNConnected())
                    logger.setBooleanKey(
                        "auth0.refreshed.credential.status",
                        ex.refreshedCredentials != null
                    )
                    val message = ex.message
                    if (message != null) {
                        logger.setCustomKey(
                            "auth0.exception.message",
                            message
                        )
                    }

                    (ex.cause as? AuthenticationException)?.let {
                        // An authentication failure caused by a network error surfaces as
                        // UnknownHostException instead of a credential error.
                        if (it.cause is NetworkErrorException) {
                            throw UnknownHostException(
                                it.message
                            )
                        }
                    }

                    val accessToken = ex.refreshedCredentials
                    // Without refreshed credentials, the request is appended to the exception message.
                    // Otherwise the header is built from them.
                    if (accessToken == null) {
                        // For example, the message "Token expired" becomes "Token expired", a
                        // newline and the request's toString, and the original cause is kept.
                        throw ExpiredRefreshTokenException(
                            ex.message + "\n$origRequest",
                            ex.cause
                        )
                    }

                    // Recovers by taking the type and access token from the refreshed credentials,
                    // so the request still proceeds.
                    val tokenType = accessToken.type
                    val token = ex.refreshedCredentials?.accessToken
                    builder.header("Authorization", "$tokenType $token")
                }
            }
        }

        return chain.proceed(builder.build())
    }

    @Inject
    open fun initPrefs() {
        // Intentionally empty; invoked by the injector.
    }
}
