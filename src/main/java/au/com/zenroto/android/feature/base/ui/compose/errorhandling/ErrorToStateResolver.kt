/*
 * Turns a thrown error into an ErrorState for the UI by testing its type in a fixed order, where
 * the first matching branch wins. The caller wraps the throwable with a showBlocking flag in
 * ErrorWrapper, and that flag only changes the result for SSL handshake failures. SSL errors are
 * the only ones passed to the injected logger. Unmatched throwables are logged through Timber at
 * debug level and become GenericErrorBlocking.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import au.com.zenroto.android.feature.logging.data.ILogger

import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException
import com.google.gson.stream.MalformedJsonException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

import timber.log.Timber

import toothpick.InjectConstructor

@InjectConstructor
class ErrorToStateResolver(private val logger: ILogger) {

    fun resolve(wrapper: ErrorWrapper): ErrorState {
        val throwable = wrapper.throwable
        return when {
            // Cancellations and NoContentException map to Ignore, so the UI shows nothing for
            // them.
            throwable is CancellationException || throwable is NoContentException -> ErrorState.Ignore

            throwable is NoNetworkException || throwable is SlowNetworkException -> ErrorState.NoNetwork

            // SocketTimeoutException and ConnectException are both IOExceptions, so this check has
            // to stay above the IOException branch or they would end up as BadConnectionBlocking.
            throwable is SocketTimeoutException || throwable is ConnectException -> ErrorState.Timeout

            throwable is ExpiredRefreshTokenException -> ErrorState.ExpiredRefreshTokenError

            // SSLException is also an IOException and must stay above that branch; it is recorded
            // through the logger before the state is chosen.
            throwable is SSLException -> {
                logger.recordException(throwable)
                when (throwable is SSLHandshakeException) {
                    // For a handshake failure, showBlocking true gives BadConnection and false
                    // gives NoNetwork; any other SSLException becomes SecurityError carrying the
                    // throwable.
                    true -> if (wrapper.showBlocking) ErrorState.BadConnection else ErrorState.NoNetwork
                    else -> ErrorState.SecurityError(throwable)
                }
            }

            throwable is HttpCodeException || throwable is HttpException -> {
                when {
                    // The status code comes from Retrofit's HttpException.code() or from
                    // HttpCodeException.statusCode, so a 503 response gives
                    // GenericNetworkError(503).
                    throwable is HttpException -> ErrorState.GenericNetworkError(throwable.code())
                    throwable is HttpCodeException -> ErrorState.GenericNetworkError(throwable.statusCode)
                    else -> ErrorState.Ignore
                }
            }

            // Only IOExceptions not matched above reach this branch: an unknown host becomes
            // ConnectionProblem, malformed JSON becomes GenericErrorBlocking and every other
            // IOException becomes BadConnectionBlocking.
            throwable is IOException -> {
                when (throwable) {
                    is UnknownHostException -> ErrorState.ConnectionProblem
                    is MalformedJsonException -> ErrorState.GenericErrorBlocking
                    else -> ErrorState.BadConnectionBlocking
                }
            }

            // A network-error cause is checked before the Auth0 error codes, so an offline failure
            // becomes NoNetwork whatever its code.
            throwable is AuthenticationException -> {
                when {
                    // No network connection
                    throwable.cause is NetworkErrorException -> ErrorState.NoNetwork

                    // User cancelled web authentication
                    "a0.authentication_canceled" == throwable.getCode() -> ErrorState.Ignore

                    // No supported browser found
                    "a0.browser_not_available" == throwable.getCode() -> ErrorState.BrowserNotAvailable

                    else -> ErrorState.GenericErrorBlocking
                }
            }

            else -> {
                // This fallback catches every type not listed above, including unchecked
                // exceptions.
                Timber.d("Unhandled error occurred", throwable)
                ErrorState.GenericErrorBlocking
            }
        }
    }


    /**
     * Pairs the throwable with the caller's showBlocking choice; resolve reads that flag only for
     * SSLHandshakeException.
     */
    data class ErrorWrapper(
        val showBlocking: Boolean,
        val throwable: Throwable
    )

}
