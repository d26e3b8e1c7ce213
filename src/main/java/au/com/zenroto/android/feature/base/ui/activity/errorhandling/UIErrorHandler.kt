/*
 * Builds the UIHandler that shows error dialogs and snackbars on the screen of whichever Activity,
 * Fragment or View was injected as the provider, and reports user interactions with them to
 * analytics. get resolves a context once and returns an object that closes over it. The injected
 * fields must therefore be set before get is called, and the returned handler stays bound to that
 * context. Dialogs go through CustomDialogBuilder. Every snackbar goes through one private helper
 * that picks the anchor view, may reflow a wrapped title and records swipe and manual dismissals.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import android.app.Activity
import android.content.DialogInterface.OnDismissListener
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import javax.inject.Inject
import javax.inject.Provider

open class UIErrorHandler : Provider<UIHandler> {

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var uiErrorHandlerProvider: UIErrorHandlerProvider

    /**
     * A Fragment with no activity yields null and ends in the NullPointerException. A provider
     * that is none of the three types throws IllegalArgumentException first.
     */
    final override fun get(): UIHandler {
        val context = when (uiErrorHandlerProvider) {
            is Activity -> uiErrorHandlerProvider as Activity
            is Fragment -> (uiErrorHandlerProvider as Fragment).activity
            is View -> (uiErrorHandlerProvider as View).context
            else -> throw IllegalArgumentException("context must support UI")
        } ?: throw NullPointerException("Context can not be null")

        // Names this outer instance so the listeners inside the anonymous object reach its
        // analytics manager.
        val errorHandler = this

        return object : UIHandler {
            /**
             * Records a 503 state view, then shows the formatted message in a snackbar that
             * carries the retry action.
             */
            override fun showServiceUnavailable() {
                analyticsManager.trackStateNames(
                    context.getString(R.string.home),
                    context.getString(R.string.myaccount),
                    "503"
                )
                showSnackbar(context.getString(R.string.error_service_unavailable_format, "503"), true)
            }

            override fun showGenericError() {
                showMessageResource(R.string.unexpected_error_title, R.string.unexpected_error_message)
            }

            override fun showMessageResource(
                @StringRes titleRes: Int,
                @StringRes messageRes: Int,
                onDismiss: (() -> Unit)?
            ) = showDialogWithMessage(
                titleRes,
                context.getString(messageRes),
                onDismiss
            )

            override fun showSnackbarResource(
                @StringRes messageRes: Int,
                isAnalyticsTrackRequired: Boolean
            ) {
                // Only the no-network message records a network-error state. Every other resource
                // goes straight to the snackbar.
                if (messageRes == R.string.no_network_con)
                    analyticsManager.trackStateNames(
                        context.getString(R.string.home),
                        context.getString(R.string.network),
                        context.getString(R.string.network_error)
                    )
                // The flag is passed on as withRetry, so true adds the retry action and false
                // shows a plain snackbar.
                showSnackbar(context.getString(messageRes), isAnalyticsTrackRequired)
            }

            override fun showDialogWithMessage(
                @StringRes titleRes: Int,
                message: String,
                onDismiss: (() -> Unit)?
            ) {
                val builder = CustomDialogBuilder(context)
                builder.setTitle(titleRes)
                builder.setMessage(message)
                // The caller's onDismiss runs only from the OK button. The dismiss listener below
                // records the OK action whenever the dialog is dismissed.
                builder.setPositiveButton(R.string.ok_uppercase) { onDismiss?.invoke() }
                builder.alertBuilder.setOnDismissListener {
                    errorHandler.analyticsManager.trackAction(
                        R.string.error_alert,
                        R.string.screen_interacted,
                        R.string.ok_uppercase
                    )
                }
                builder.show()
            }

            /**
             * Here the caller's action is attached, so tapping retry calls it with the shown
             * snackbar.
             */
            override fun showSnackbarWithAction(action: (Snackbar) -> Unit) = showSnackbarWithOptionalAction(
                context.getString(R.string.general_network_error),
                context.getString(R.string.retry),
                action
            )

            /**
             * With withRetry the action is an empty block, so tapping the retry label only closes
             * the snackbar.
             */
            private fun showSnackbar(message: String, withRetry: Boolean = false) =
                if (withRetry) {
                    showSnackbarWithOptionalAction(
                        message,
                        context.getString(R.string.dialog_retry)
                    )
                    { run { } }
                } else {
                    showSnackbarWithOptionalAction(message, null, null)
                }

            /**
             * negative runs from Cancel and positive from OK. The dismiss listener records the
             * Cancel label whichever button closed the dialog.
             */
            override fun showRetryDialog(negative: () -> Unit, positive: () -> Unit) {
                val builder = CustomDialogBuilder(context)
                builder.setTitle(R.string.general_error_title)
                builder.setMessage(R.string.general_error_message)
                builder.setPositiveButton(R.string.ok_uppercase) { positive() }
                builder.setNegativeButton(R.string.cancel) { negative() }
                builder.setCancelable(cancelable = false)
                builder.alertBuilder.setOnDismissListener {
                    errorHandler.analyticsManager.trackAction(
                        R.string.error_alert,
                        R.string.screen_interacted,
                        R.string.cancel
                    )
                }
                builder.show()
            }

            private fun showSnackbarWithOptionalAction(
                message: String,
                actionText: String?,
                action: ((Snackbar) -> Unit)?
            ) {

                // The anchor is searched under the activity's window decor view, or under the
                // provider itself when it is a View. A detached Fragment gives null and fails at
                // the check below.
                val decorView: View? = when (uiErrorHandlerProvider) {
                    is Activity -> (uiErrorHandlerProvider as Activity).window.decorView
                    is Fragment -> (uiErrorHandlerProvider as Fragment).activity?.window?.decorView
                    is View -> uiErrorHandlerProvider as View
                    else -> throw NullPointerException("context must support UI")
                }

                decorView ?: throw NullPointerException("UI error handler requires actual views")

                // Prefers the bindable_container view and falls back to the content view. If
                // neither is found, nothing is shown and no error is raised.
                val designView = decorView.findViewById<View>(R.id.bindable_container)
                val title = context.getString(R.string.title_no_connection)
                val view = designView
                    ?: decorView.findViewById<View>(android.R.id.content)
                if (view != null) {
                    // The duration is a custom 5000 ms rather than one of the LENGTH constants.
                    val snackbar = Snackbar.make(view, message, 5000)
                    // An action needs both a callback and non-blank text; otherwise the snackbar
                    // has no button.
                    if (null != action && !actionText.isNullOrBlank()) {
                        snackbar.setAction(actionText) {
                            action(snackbar)
                        }
                    }

                    // Only Activity and Fragment providers get a line count. A View provider
                    // leaves activity null, lineCount falls back to 1 and the message is never
                    // reflowed.
                    val activity = when (uiErrorHandlerProvider) {
                        is Activity -> uiErrorHandlerProvider as Activity
                        is Fragment -> (uiErrorHandlerProvider as Fragment).activity
                        else -> null
                    }

                    val snackbarView = (snackbar.view as ViewGroup).apply {
                        // Measures the snackbar at the full display width with unbounded height,
                        // so the text view reports how many lines the message needs before it is
                        // shown. A missing text view also yields 1.
                        val lineCount = activity?.let {
                            val size = Point()
                            it.windowManager?.defaultDisplay?.getSize(size)
                            measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    size.x,
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.lineCount
                        } ?: 1

                        // Puts the title on its own line when the message wraps
                        if (lineCount > 1 && message.startsWith(title)) {
                            // For example, with title T and message "T   rest of text", the text
                            // becomes T, a line break, then "rest of text", since the remainder is
                            // trimmed.
                            val adjustedMessage =
                                title + "\n" + message.substring(title.length).trim()

                            (getChildAt(0) as SnackbarContentLayout)
                                .also { it.messageView.text = adjustedMessage }
                        }

                    }

                    // Only swipe and programmatic dismissals are recorded. Timeouts, action taps
                    // and dismissals caused by a newer snackbar record nothing.
                    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            when (event) {
                                BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE -> {
                                    errorHandler.analyticsManager.trackAction(
                                        R.string.connection_error,
                                        R.string.discard,
                                        R.string.retry_upper_cs
                                    )
                                }
                                BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL -> {
                                    errorHandler.analyticsManager.trackAction(
                                        R.string.connection_error,
                                        R.string.cta,
                                        R.string.retry_upper_cs
                                    )
                                }
                            }
                        }
                    })
                    // The background goes on the snackbar's own view, after the text changes and
                    // callback and just before it is shown.
                    snackbarView.setBackgroundResource(R.drawable.background_editext_colored)
                    snackbar.show()
                }
            }
        }
    }
}
