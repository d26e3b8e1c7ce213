/*
 * Acts as an RxJava error Consumer that sorts a throwable by type and sends it to a UI message, a
 * dialog, the auth flow or nothing, through the collaborators held by ErrorResolver. Callers set
 * the per-call fields (apiType, showBlocking, ignoreUnauthorized, actionOnDismiss and the two hook
 * consumers) before the error arrives. accept reads them, runs beforeConsumer, dispatches, runs
 * afterConsumer and then resets every one of them to its default, so each setting applies to one
 * error only.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.errorhandling.ErrorResolver.ErrorWrapper
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType.REQ_AUTH0
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType.REQ_UNKNOWN
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.ExpiredRefreshTokenException
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import autodispose2.lifecycle.LifecycleEndedException
import com.auth0.android.authentication.AuthenticationException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException
import timber.log.Timber

open class GenericErrorConsumer<T : Throwable> : Consumer<T> {

    @Inject
    lateinit var errorResolver: ErrorResolver

    /**
     * Hooks run before and after the dispatch for the same throwable; both are cleared after one
     * use.
     */
    var beforeConsumer: Consumer<T>? = null
    var afterConsumer: Consumer<T>? = null

    /**
     * Per-call settings; accept resets all four to these defaults after each error.
     */
    var apiType = ZenroToAPIType.REQ_UNKNOWN
    var showBlocking = false
    var ignoreUnauthorized = false
    var actionOnDismiss: (() -> Unit)? = null

    override fun accept(t: T) {

        t.printStackTrace()

        beforeConsumer?.accept(t)

        // Built before the dispatch but read only by the HTTP branch when the auth0 feature is
        // off.
        val errorWrapper = ErrorWrapper(t, apiType, showBlocking, ignoreUnauthorized, actionOnDismiss)

        // The dismiss action is handed to the UI handler whatever the error type, even for
        // branches that show nothing.
        actionOnDismiss?.let {
            errorResolver.uiHandler.setOnDismissAction(it)
        }
        // Order matters: SocketTimeoutException, ConnectException, SSLException and
        // UnknownHostException are all IOException subclasses, so they must stay above the
        // IOException branch or they would get its dialogs instead.
        when (t) {
            is CancellationException -> {
                // Skip general message
            }

            // Activity lifecycle has stopped
            is LifecycleEndedException -> {
                // Not log this type of error
            }

            is NoContentException -> {
                // Not log this type of error
            }

            is ExpiredRefreshTokenException -> {

                // An expired refresh token is treated as a 401 on the REQ_AUTH0 API, ignoring the
                // caller's apiType.
                errorResolver.authErrorHandler.handleUnauthorized(REQ_AUTH0)
            }


            is NoNetworkException,
            is SlowNetworkException -> {
                errorResolver.uiHandler.showMessage(R.string.no_network, false)
            }

            is SocketTimeoutException,
            is ConnectException -> {
                errorResolver.uiHandler.showMessage(R.string.timeout_message, false)
            }

            is SSLException -> {
                errorResolver.logger.recordException(throwable = t)
                when (t) {
                    is SSLHandshakeException -> {
                        // SSLHandshakeException gets a message; other SSLException subclasses
                        // are treated as unrecoverable.
                        if (showBlocking) errorResolver.uiHandler.showErrorDialogRes(messageId = R.string.network_error_message)
                        else errorResolver.uiHandler.showMessage(R.string.no_network, false)
                    }

                    else -> {
                        // Other SSL failures offer two choices; the primary passes true and the
                        // throwable to the activity handler, the negative passes false and null.
                        errorResolver.uiHandler.showUnrecoverableError(
                            primaryAction = {
                                errorResolver.activityErrorHandler.handleUnrecoverableError(true, t)
                            },
                            negativeAction = {
                                errorResolver.activityErrorHandler.handleUnrecoverableError(false, null)
                            }
                        )
                    }
                }
            }
            is HttpException, is HttpCodeException -> {
                // With the auth0 feature on, HTTP errors are split only into 401, sent to the auth
                // handler with the caller's apiType, and everything else, shown as a generic
                // error; showBlocking and ignoreUnauthorized play no part.
                if (errorResolver.localAppConfigManager.isFeatureEnabled("auth0")) {
                    when (t) {
                        is HttpException -> {
                            if (t.code() == HttpURLConnection.HTTP_UNAUTHORIZED) errorResolver.authErrorHandler.handleUnauthorized(apiType)
                            else errorResolver.uiHandler.showGenericError()
                        }
                        is HttpCodeException -> {
                            if (t.code == HttpURLConnection.HTTP_UNAUTHORIZED) errorResolver.authErrorHandler.handleUnauthorized(apiType)
                            else errorResolver.uiHandler.showGenericError()
                        }
                    }
                } else {
                    when (t) {
                        is HttpException -> {
                            if (apiType != REQ_UNKNOWN) errorResolver.handleHttpError(t.code(), apiType, errorWrapper)
                            else {
                                val code = t.code()
                                // With no apiType set, it is recovered from the failed request's
                                // DESCRIPTION header ("DESCRIPTION: " minus its suffix) and looked
                                // up in apiTypesByDescription; a missing response, header or
                                // unmatched value falls back to REQ_UNKNOWN.
                                val reqApiType = t.response()?.raw()?.request
                                    ?.header("DESCRIPTION: ".removeSuffix(": "))
                                errorResolver.handleHttpError(
                                    code,
                                    APConstants.apiTypesByDescription[reqApiType] ?: REQ_UNKNOWN,
                                    errorWrapper
                                )
                            }
                        }
                        is HttpCodeException -> {
                            // HttpCodeException carries its own apiType, which here takes the
                            // place of the consumer's apiType field.
                            errorResolver.handleHttpError(t.code, t.apiType, errorWrapper)
                        }
                    }
                }
            }
            is IOException -> {
                when (t) {
                    is UnknownHostException -> {
                        // UnknownHostException gets the connection-problem text; any other
                        // IOException reaching here gets the network-error text.
                        errorResolver.uiHandler.showErrorDialogRes(messageId = R.string.connection_problem_message)
                    }
                    else -> {
                        errorResolver.uiHandler.showErrorDialogRes(messageId = R.string.network_error_message)
                    }
                }
            }
            is AuthenticationException -> {
                // Branches on the string in e: the browser-not-available code gets its own dialog;
                // otherwise a true b() shows the no-network message, the cancellation code shows
                // nothing, and anything else a generic dialog.
                when (t.e) {
                    "a0.browser_not_available" -> {
                        errorResolver.uiHandler.showErrorDialogRes(messageId = R.string.browser_not_found_error)
                    }
                    else -> {
                        if (t.b()) errorResolver.uiHandler.showMessage(R.string.no_network, false)
                        else if ("a0.authentication_canceled" == t.e) else errorResolver.uiHandler.showErrorDialogRes(messageId = R.string.generic_error_message)
                    }
                }
            }
            else -> {
                // Any throwable not matched above is logged at debug level and shown as a generic
                // error.
                Timber.d("Unhandled error occurred", t)
                errorResolver.uiHandler.showGenericError()
            }
        }

         // afterConsumer runs only after the dispatch above returns; then every per-call field is
         // reset so the next error starts from defaults.
         afterConsumer?.accept(t)
         afterConsumer = null
         beforeConsumer = null
         apiType = REQ_UNKNOWN
         showBlocking = false
         ignoreUnauthorized = false
         actionOnDismiss = null
    }
}
