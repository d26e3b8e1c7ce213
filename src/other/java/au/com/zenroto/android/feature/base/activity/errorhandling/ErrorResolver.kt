/*
 * Turns an HTTP status code into a UI reaction or an auth flow, using injected helpers.
 * handleHttpError picks a branch by code and, for most listed codes, delegates to handleErrorCode,
 * which chooses between a formatted dialog and a short code display by the blocking flag. A 503
 * whose body parses as an error description becomes a maintenance dialog, and a 401 goes to
 * AuthErrorHandler unless the wrapper says to ignore it. GenericErrorConsumer builds the
 * ErrorWrapper and also uses these injected fields directly.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.net.exception.ServiceUnavailableException
import au.com.zenroto.android.feature.base.net.service.Errors
import au.com.zenroto.android.feature.logging.service.ILogger
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

open class ErrorResolver {
    /**
     * Every collaborator is field-injected, so each must be set before any method runs, or Kotlin
     * throws UninitializedPropertyAccessException on first read.
     */
    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var context: Context

    /**
     * Carries one failure and its per-call settings; handleHttpError reads only throwable,
     * showBlocking and ignoreUnauthorized from it.
     */
    data class ErrorWrapper(
        val throwable: Throwable,
        val apiType: ZenroToAPIType,
        val showBlocking: Boolean,
        val ignoreUnauthorized: Boolean,
        val actionOnDismiss: (() -> Unit)?
    )

    @Inject
    lateinit var uiHandler: UIHandler

    @Inject
    lateinit var activityErrorHandler: ActivityErrorHandler

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var authErrorHandler: AuthErrorHandler

    fun handleHttpError(code: Int, apiType: ZenroToAPIType, errorWrapper: ErrorWrapper) {
        val blocking = errorWrapper.showBlocking

        when (code) {
            // For these codes a blocking error shows a dialog naming the code, while non-blocking
            // shows just the number, e.g. "404".
            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_PAYMENT_REQUIRED, HttpURLConnection.HTTP_NOT_FOUND,
            420, 429, HttpURLConnection.HTTP_INTERNAL_ERROR, 502, 504 -> {
                handleErrorCode(code, blocking)
            }

            HttpURLConnection.HTTP_UNAVAILABLE -> {
                // A 503 with an error description is shown as maintenance
                val throwable = errorWrapper.throwable
                if (throwable is HttpException) {
                    val errorWithDescription = Errors.parseErrorBody(throwable, Errors.ErrorWithDescription::class.java)
                    if (errorWithDescription != null) {

                        val exception = ServiceUnavailableException(errorWithDescription.errorMessage ?: "")

                        var msg = exception.message
                        // Fallback when the parsed description has no message, e.g. a null
                        // errorMessage becomes "" and the dialog shows the error_code text with
                        // 503.
                        if (msg.isNullOrBlank()) {
                            msg = context.getString(R.string.error_code, context.getString(R.string.connection_problem_message), code)
                        }

                        uiHandler.showErrorDialog(R.string.maintenance_title, msg)
                        return
                    }
                }

                if (blocking) uiHandler.showGenericError() else uiHandler.showErrorCode("503")
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // apiType is used only in this branch, where it is passed to the auth handler.
                if (errorWrapper.ignoreUnauthorized) handleErrorCode(code, blocking)
                else authErrorHandler.handleUnauthorized(apiType)
            }

            else -> {
                // Unlisted codes such as 403 get a generic message when blocking, unlike the
                // listed ones, which name the code.
                if (blocking) uiHandler.showGenericError() else uiHandler.showErrorCode(code.toString())
            }
        }
    }


    fun handleErrorCode(code: Int, showBlocking: Boolean) {
        if (showBlocking) uiHandler.showErrorDialog(msg = context.getString(R.string.error_code, context.getString(R.string.connection_problem_message), code))
        else uiHandler.showErrorCode(code.toString())
    }
}
