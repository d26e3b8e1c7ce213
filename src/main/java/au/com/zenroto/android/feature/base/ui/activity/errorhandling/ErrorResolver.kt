/*
 * Holds the injected collaborators that error consumers reach through it: auth handling, logging,
 * the UI handler, a context and the unrecoverable-error callback. It also turns an HTTP error body
 * into a dialog. All fields are lateinit, so injection must happen before handleHttpError runs or
 * a consumer reads them.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import android.content.Context

import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.net.exception.Errors
import au.com.zenroto.android.feature.base.net.exception.ServiceUnavailableException
import au.com.zenroto.android.feature.logging.data.ILogger

import javax.inject.Inject

import retrofit2.HttpException

open class ErrorResolver {

    @Inject
    lateinit var authErrorHandler: AuthErrorHandler

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var uiHandler: UIHandler

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activityErrorHandler: ActivityErrorHandler

    internal data class ErrorWrapper(
        val throwable: Throwable,
        val apiType: ZenroToAPIType,
        val showBlocking: Boolean,
        val ignoreUnauthorized: Boolean,
        val actionOnDismiss: (() -> Unit)? = null
    )

    /**
     * Shows the description of an error response in a dialog. Without one, [showBlocking]
     * picks the generic error dialog over the service unavailable snackbar.
     */
    fun handleHttpError(showBlocking: Boolean, exception: Throwable) {
        if (exception is HttpException) {
            // Only a retrofit HttpException has a body to parse here. An HttpCodeException skips
            // straight to the showBlocking choice at the end.
            val error =
                Errors.parseErrorBody(exception, Errors.ErrorWithDescription::class.java) as? Errors.ErrorWithDescription
            val httpError = error?.let {
                ServiceUnavailableException(it.errorMessage ?: "")
            }
            if (httpError != null) {
                var errorBody = httpError.reason
                // A body that parses still gets a dialog when it has no message. A null
                // errorMessage becomes an empty string, and a null or blank reason falls back to
                // the service unavailable text formatted with code 503.
                if (errorBody.isNullOrBlank()) {
                    errorBody = context.getString(
                        R.string.general_error_with_code,
                        context.getString(R.string.error_service_unavailable),
                        503
                    )
                }
                uiHandler.showDialogWithMessage(R.string.business_name, errorBody, null)
                return
            }
        }
        if (showBlocking) {
            uiHandler.showGenericError()
        } else {
            uiHandler.showServiceUnavailable()
        }
    }
}
