/*
 * Maps a throwable from a network, auth or coroutine call to an ErrorState the UI can act on.
 * resolveThrowable wraps the error in an ErrorWrapper with default flags, and resolveErrorState
 * matches on its type. HTTP failures go on to stateForStatusCode unless the "auth0" feature flag
 * is on. The 401 path reads and may write the expiry kept by cssoAuthErrorResolver, so its result
 * depends on earlier 401s.
 */
package au.com.zenroto.android.feature.compose.errorhandling

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.exception.ServiceUnavailableException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import au.com.zenroto.android.feature.base.net.service.Errors
import au.com.zenroto.android.feature.logging.service.ILogger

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
class ErrorToStateResolver(
    private val logger: ILogger,
    private val appConfigManager: ILocalAppConfigManager,
    private val cssoAuthErrorResolver: CSSOAuthErrorToStateResolver,
) {

    /**
     * showBlocking chooses blocking maintenance states over inline network errors, and
     * ignoreUnauthorized makes a 401 skip the expiry handling. ConsistentCopyVisibility gives
     * copy() the same internal visibility as the constructor, so code outside the module can
     * neither build nor copy one.
     */
    @kotlin.ConsistentCopyVisibility
    data class ErrorWrapper internal constructor(
        val throwable: Throwable,
        val apiType: APConstants.ZenroToAPIType = APConstants.ZenroToAPIType.REQ_UNKNOWN,
        val showBlocking: Boolean = false,
        val ignoreUnauthorized: Boolean = false,
    )

    /**
     * Uses the default flags, so through this entry showBlocking and ignoreUnauthorized are always
     * false; a 404, for example, resolves to GenericNetworkError(404), never MaintenanceWithCode.
     */
    fun resolveThrowable(error: Throwable): ErrorState = ErrorWrapper(throwable = error).resolveErrorState()

    /**
     * The when takes the first match, and SSLException, SocketTimeoutException, ConnectException
     * and MalformedJsonException are all IOException subclasses, so they must stay above the
     * general IOException branch.
     */
    private fun ErrorWrapper.resolveErrorState(): ErrorState = when(throwable) {
        is CancellationException -> ErrorState.Ignore

        is NoContentException -> ErrorState.Ignore

        is NoNetworkException -> ErrorState.NoNetwork

        is SlowNetworkException -> ErrorState.NoNetwork

        is SocketTimeoutException -> ErrorState.Timeout

        is ConnectException -> ErrorState.Timeout

        is ExpiredRefreshTokenException -> ErrorState.ExpiredRefreshTokenError

        is SSLException -> {
            // Every SSL failure is logged. A handshake failure is then treated as a connectivity
            // problem, and any other SSL error becomes a SecurityError carrying the exception.
            logger.recordException(throwable)
            if (throwable is SSLHandshakeException) {
                if (showBlocking) ErrorState.BadConnection else ErrorState.NoNetwork
            } else {
                ErrorState.SecurityError(throwable)
            }
        }

        is HttpCodeException -> {
            // With the auth0 flag on, the code is passed through unchanged, so even a 401 or 503
            // skips the expiry and maintenance handling below.
            if (appConfigManager.isFeatureEnabled("auth0")) {
                ErrorState.GenericNetworkError(throwable.code)
            } else {
                stateForStatusCode(code = throwable.code, apiType = throwable.apiType, wrapper = this)
            }
        }

        is HttpException -> {
            if (appConfigManager.isFeatureEnabled("auth0")) {
                ErrorState.GenericNetworkError(throwable.code())
            } else {
                // When the wrapper's apiType is unknown, the type is looked up in
                // apiTypesByDescription using a header of the raw request, whose name is built
                // from APConstants.DESCRIPTION. If there is no response, no header or no match,
                // the type stays REQ_UNKNOWN.
                val callApiType = if (apiType == APConstants.ZenroToAPIType.REQ_UNKNOWN) {
                    APConstants.apiTypesByDescription[(throwable.response()?.raw()?.request()?.header(
                        APConstants.DESCRIPTION.replace(": ", "DESCRIPTION: ")
                    ))
                    ] ?: APConstants.ZenroToAPIType.REQ_UNKNOWN } else { apiType }
                val errorState = stateForStatusCode(
                    code = throwable.code(), apiType = callApiType, wrapper = this
                )
                errorState
            }
        }
        is IOException -> {
            when (throwable) {
                is UnknownHostException -> ErrorState.ConnectionProblem
                is MalformedJsonException -> ErrorState.GenericErrorBlocking
                else -> ErrorState.BadConnectionBlocking
            }
        }

        is AuthenticationException -> {
            when {
                // The checks run in order, so when b() is true the result is NoNetwork whatever e
                // holds.
                throwable.b() -> ErrorState.NoNetwork
                "a0.authentication_canceled" == throwable.e -> ErrorState.Ignore
                "a0.browser_not_available" == throwable.e -> ErrorState.BrowserNotAvailable
                else -> ErrorState.GenericErrorBlocking
            }
        }
        else -> {
            // Any throwable not matched above ends as a blocking generic error.
            Timber.d("Unhandled error occurred", throwable)
            ErrorState.GenericErrorBlocking
        }
    }

    private fun stateForStatusCode(code: Int, apiType: APConstants.ZenroToAPIType, wrapper: ErrorWrapper): ErrorState {
        return when (code) {

            401 -> {
                // With ignoreUnauthorized set, a 401 is treated like a 404, and the stored expiry
                // is neither read nor written.
                if (wrapper.ignoreUnauthorized) {
                    if (wrapper.showBlocking) ErrorState.MaintenanceWithCode(code) else ErrorState.GenericNetworkError(code)
                } else {
                    with(cssoAuthErrorResolver) {
                        val expiry = getExpiry()
                        when (expiry) {
                            CSSOAuthErrorToStateResolver.Expiry.VALID -> {
                                ErrorState.AuthReset(apiType, wrapper.showBlocking)
                            }
                            CSSOAuthErrorToStateResolver.Expiry.EXPIRED -> {
                                ErrorState.AuthExpired(apiType)
                            }
                            CSSOAuthErrorToStateResolver.Expiry.NOT_SET -> {
                                // No expiry is stored yet, so the current time from systemWrapper
                                // is saved first, and auth is then reset as in the VALID case.
                                setExpiresAt(systemWrapper.currentTimeMillis())
                                ErrorState.AuthReset(apiType, wrapper.showBlocking)
                            }
                        }
                    }
                }
            }

            // This group and the next two all give MaintenanceWithCode when showBlocking is set
            // and GenericNetworkError otherwise; for example, 429 without blocking gives
            // GenericNetworkError(429).
            400,
            402,
            404,

            -> {
                if (wrapper.showBlocking) ErrorState.MaintenanceWithCode(code) else ErrorState.GenericNetworkError(code)
            }
            420,

            429,

            500,

            -> {
                if (wrapper.showBlocking) ErrorState.MaintenanceWithCode(code) else ErrorState.GenericNetworkError(code)
            }

            502,
            504,

            -> {
                if (wrapper.showBlocking) ErrorState.MaintenanceWithCode(code) else ErrorState.GenericNetworkError(code)
            }

            503,

            -> { // Service unavailable
                // Only a retrofit HttpException has a body to parse. A 503 from HttpCodeException
                // gets null here and falls through to the generic states below.
                val apiError = (wrapper.throwable as? HttpException)?.let {
                    Errors.parseErrorBody(it, Errors.ErrorWithDescription::class.java)
                }
                val maintenanceErrorMessage = apiError?.let {
                    ServiceUnavailableException(it.errorMessage ?: "")
                }
                // If a body was parsed with a null or blank message, the result is
                // MaintenanceWithCode(503), even when showBlocking is false.
                if (maintenanceErrorMessage != null) {
                    val message = maintenanceErrorMessage.errorMessage
                    if (!message.isNullOrBlank()) ErrorState.MaintenanceWithMessage(message)
                    else ErrorState.MaintenanceWithCode(code)
                } else {
                    if (wrapper.showBlocking) ErrorState.GenericErrorBlocking else ErrorState.GenericNetworkError(code)
                }
            }
            else -> {

                // Unlisted codes such as 403 or 501 give GenericErrorBlocking when blocking and
                // GenericNetworkError(code) otherwise.
                if (wrapper.showBlocking) ErrorState.GenericErrorBlocking else ErrorState.GenericNetworkError(code)

            }
        }
    }
}
