/*
 * Consumes an error from an Rx stream and passes it to the optional callback. It then shows the UI
 * that matches the exception type through the injected ErrorResolver's collaborators, and finally
 * hands the error to an optional delegate. The public fields are per-error settings: a caller sets
 * them before the error arrives, and accept reads them once and then resets every one to its
 * default, so each setup covers a single error. Branch order matters because several handled types
 * are IOException subclasses and must be matched before the general IOException branch.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import app.rx2.CallbackDispatcher

import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException

import autodispose2.lifecycle.LifecycleEndedException

import com.auth0.android.NetworkErrorException
import com.auth0.android.authentication.AuthenticationException

import io.reactivex.rxjava3.functions.Consumer

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

import timber.log.Timber

/**
 * Error handler that shows the matching error UI for exceptions that
 * occur whilst processing HTTP requests, then passes them on to [delegate].
 * The settings are reset after each handled error.
 */
open class GenericErrorConsumer<T : Throwable> : Consumer<T> {

    /**
     * Receives every error after the UI step, including those that show nothing. It is cleared
     * after one use.
     */
    var delegate: Consumer<T>? = null

    @Inject
    lateinit var errorResolver: ErrorResolver

    /**
     * Called with the error before any UI is shown, and cleared after each error like the other
     * settings.
     */
    var errorCallback: CallbackDispatcher? = null

    /**
     * When true, an SSL handshake failure shows a dialog instead of a snackbar. A 503 without a
     * readable body then shows the generic error dialog instead of the service unavailable
     * snackbar.
     */
    var showBlocking: Boolean = false

    /**
     * When true, a 401 shows the generic error instead of starting auth handling.
     */
    var ignoreUnauthorized: Boolean = false

    /**
     * The API type passed to auth handling on a 401. It stays REQ_UNKNOWN when the caller sets
     * none.
     */
    var requestType: ZenroToAPIType = ZenroToAPIType.REQ_UNKNOWN

    override fun accept(throwable: T) {
        throwable.printStackTrace()
        errorCallback?.accept(throwable)
        ErrorResolver.ErrorWrapper(
            throwable = throwable,
            apiType = requestType,
            showBlocking = showBlocking,
            ignoreUnauthorized = ignoreUnauthorized
        )
        val resolver = errorResolver
        // Cancellation, lifecycle-end and no-content errors still reach errorCallback and delegate
        // even though they show no UI.
        when (throwable) {
            // Nothing is shown for these
            is CancellationException -> {
            }
            is LifecycleEndedException -> {
            }
            is NoContentException -> {
            }
            is ExpiredRefreshTokenException -> {
                // An expired refresh token is always handled as an REQ_AUTH0 failure, whatever
                // requestType is set.
                resolver.authErrorHandler.handleAuthError(ZenroToAPIType.REQ_AUTH0)
            }
            is NoNetworkException, is SlowNetworkException -> {
                resolver.uiHandler.showSnackbarResource(R.string.no_network_con, false)
            }
            is SocketTimeoutException,
            is ConnectException -> {
                // Timeouts and refused connections show the slow-network snackbar. Both are
                // IOExceptions, so this branch has to stay above the IOException one.
                resolver.uiHandler.showSnackbarResource(R.string.slow_network_con, false)
            }
            is SSLException -> {
                // Every SSL failure is recorded with the logger before any UI. SSLException is
                // also an IOException, so this branch precedes that one.
                resolver.logger.recordException(throwable)
                when (throwable) {
                    is SSLHandshakeException -> {
                        if (showBlocking) {
                            resolver.uiHandler.showMessageResource(
                                messageRes = R.string.error_connection_format_msg
                            )
                        } else {
                            resolver.uiHandler.showSnackbarResource(
                                R.string.no_network_con,
                                false
                            )
                        }
                    }
                    else -> {
                        // In the retry dialog, Cancel reports the error as unrecoverable with
                        // blocking on, and OK shows the generic error.
                        resolver.uiHandler.showRetryDialog({
                            resolver.activityErrorHandler.handleUnrecoverableError(true, throwable)
                        }, {
                            resolver.uiHandler.showGenericError()
                        })
                    }
                }
            }
            is HttpCodeException, is HttpException -> {
                // Retrofit's HttpException and HttpCodeException are routed the same way by status
                // code. For example, a 404 from either shows the generic error dialog.
                when (throwable) {
                    is HttpException -> {
                        when (throwable.code()) {
                            // A 401 goes to auth handling with this request's own API type. One
                            // that the caller ignores shows like any other code.
                            401 -> {
                                if (!ignoreUnauthorized) {
                                    resolver.authErrorHandler.handleAuthError(requestType)
                                } else {
                                    resolver.uiHandler.showGenericError()
                                }
                            }
                            503 -> {
                                // ErrorResolver shows the body's message when a retrofit body
                                // parses, and otherwise picks a UI by showBlocking.
                                resolver.handleHttpError(showBlocking, throwable)
                            }
                            else -> resolver.uiHandler.showGenericError()
                        }
                    }
                    is HttpCodeException -> {
                        when (throwable.statusCode) {
                            401 -> {
                                if (!ignoreUnauthorized) {
                                    resolver.authErrorHandler.handleAuthError(requestType)
                                } else {
                                    resolver.uiHandler.showGenericError()
                                }
                            }
                            503 -> {
                                resolver.handleHttpError(showBlocking, throwable)
                            }
                            else -> resolver.uiHandler.showGenericError()
                        }
                    }
                }
            }
            is IOException -> {
                // Any IOException not matched above lands here. An unknown host shows the service
                // unavailable message, and anything else shows the connection message.
                when (throwable) {
                    is UnknownHostException -> {
                        resolver.uiHandler.showMessageResource(
                            messageRes = R.string.error_service_unavailable
                        )
                    }
                    else -> resolver.uiHandler.showMessageResource(
                        messageRes = R.string.error_connection_format_msg
                    )
                }
            }
            is AuthenticationException -> when {
                "a0.browser_not_available" == throwable.getCode() -> {
                    resolver.uiHandler.showMessageResource(
                        messageRes = R.string.a0__ic_error_title_browser_dialog
                    )
                }

                // Checked in order: the browser code comes first. A network cause then shows the
                // no-network snackbar even for a canceled login. Only a canceled login with no
                // network cause shows nothing.
                throwable.cause is NetworkErrorException -> {
                    resolver.uiHandler.showSnackbarResource(R.string.no_network_con, false)
                }

                "a0.authentication_canceled" != throwable.getCode() -> {
                    resolver.uiHandler.showMessageResource(messageRes = R.string.authentication_error)
                }
                else -> {}
            }
            else -> {
                // Any other type is logged at debug level and shown as the generic error.
                Timber.d("Unhandled error occurred", throwable)
                resolver.uiHandler.showGenericError()
            }
        }

        // The delegate runs after the UI. Then every setting returns to its default, so the next
        // error starts from the defaults.
        delegate?.accept(throwable)
        delegate = null
        errorCallback = null
        requestType = ZenroToAPIType.REQ_UNKNOWN
        showBlocking = false
        ignoreUnauthorized = false
    }
}
