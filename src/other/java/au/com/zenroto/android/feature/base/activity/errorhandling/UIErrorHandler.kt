/*
 * Shows errors as dialogs or snackbars for whatever object was injected as uiErrorHandlerProvider.
 * get() resolves a Context from that object once. It then returns an anonymous handler whose
 * methods share that context and a mutable retryAction. Resource-based calls resolve their strings
 * and pass them to alert() for dialogs, or to showSnackBar() and showSnackbarMessage() for
 * snackbars. Analytics are recorded for network errors and for manual or swiped snackbar
 * dismissals. Both injected fields must be set before get() is called.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder

import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import javax.inject.Inject
import javax.inject.Provider

class UIErrorHandler : Provider<UIHandler> {

    /**
     * As a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException. Snackbar display reads it again on every call.
     */
    @Inject
    lateinit var uiErrorHandlerProvider: UIErrorHandlerProvider
    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    /**
     * Provides a UIHandler backed by the context of the provider.
     * The provider must be an Activity, Fragment or View, otherwise this will throw.
     * @throws IllegalArgumentException
     * @throws NullPointerException
     */
    override fun get(): UIHandler {

        val context = when (uiErrorHandlerProvider) {
            is Activity -> uiErrorHandlerProvider as Activity
            is Fragment -> (uiErrorHandlerProvider as Fragment).activity
            is View -> (uiErrorHandlerProvider as View).context
            else -> throw IllegalArgumentException("context must support UI")
        }

        // Only the Fragment branch can yield null, when the fragment has no activity. Past this
        // check the handler always holds a non-null context.
        if (context == null) {
            throw NullPointerException("Context can not be null")
        }

        // Each call to get() builds a new handler with its own retryAction, so an action set on
        // one handler does not affect another.
        return object : UIHandler {

            /**
             * Invoked from the dismiss listener of every dialog shown by alert() or
             * alertSecurityError(). While it is null, dismissal runs nothing extra.
             */
            var retryAction: (() -> Unit)? = null

            override fun showGenericError() {
                // This relies on the null onOk default declared in UIHandler, so pressing OK runs
                // no callback.
                showErrorRes(R.string.generic_problem_title, R.string.generic_problem_message)
            }

            override fun showErrorRes(@StringRes titleRes: Int, @StringRes messageRes: Int, onOk: (() -> Unit)?) {
                val message = context.getString(messageRes)
                alert(titleRes, message, onOk)
            }

            override fun showSnackbarRes(@StringRes messageRes: Int, dismissable: Boolean) {
                // Only the no_network message is tracked; every other resource goes straight to
                // the snackbar.
                if (messageRes == R.string.no_network) {
                    analyticsManager.trackStates(context.getString(R.string.analytics_snackbar),
                        context.getString(R.string.analytics_network_error_name),
                        context.getString(R.string.analytics_network_error_nonetwork_message))
                }
                val message = context.getString(messageRes)
                showSnackBar(message, dismissable)
            }

            /**
             * The fixed auth_error text is always the message. errorRes, if given, becomes the
             * action label, and the action appears only when onAction is also non-null and the
             * label is not blank.
             */
            override fun showAuthError(errorRes: Int?, onAction: ((Snackbar) -> Unit)?) {
                val message = context.getString(R.string.auth_error)

                showSnackbarMessage(message, errorRes?.let { context.getString(it) }, onAction)
            }

            override fun alert(@StringRes titleRes: Int, message: String, onOk: (() -> Unit)?) {
                // also() reaches the inner builder to register the dismiss listener before show(),
                // so retryAction runs however the dialog closes.
                CustomDialogBuilder(context)
                    .setTitleRes(titleRes)
                    .setMessage(message)
                    .positiveButtonRes(R.string.button_ok) { onOk?.invoke() }
                    .also { it.builder.setOnDismissListener { retryAction?.invoke() } }
                    .show()
            }

            /**
             * This replaces any earlier action, and nothing in this handler clears it back to
             * null.
             */
            override fun setRetryAction(action: () -> Unit) {
                retryAction = action
            }

            /**
             * setCancelable(false) blocks back-press and outside-touch dismissal, which leaves the
             * OK and email buttons as the ways out. retryAction still runs on dismissal.
             */
            override fun alertSecurityError(onEmail: () -> Unit, onOk: () -> Unit) {
                CustomDialogBuilder(context)
                    .setTitleRes(R.string.error)
                    .setMessageRes(R.string.config_ssl_error)
                    .positiveButtonRes(R.string.button_ok) { onOk() }
                    .setNegativeButtonRes(R.string.email_us) { onEmail() }
                    .setCancelable(false)
                    .also { it.builder.setOnDismissListener { retryAction?.invoke() } }
                    .show()
            }

            /**
             * The raw error code is tracked, then formatted into generic_network_error_message and
             * shown as a dismissable snackbar.
             */
            override fun showNetworkError(errorCode: String) {
                analyticsManager.trackStates(context.getString(R.string.analytics_snackbar),
                    context.getString(R.string.analytics_network_error_code),
                    errorCode)
                val message = context.getString(R.string.generic_network_error_message, errorCode)
                showSnackBar(message, true)
            }

            /**
             * If [dismissable], then a [string.dismiss] button will show that closes the snackbar.
             */
            private fun showSnackBar(message: String, dismissable: Boolean) {
                // The two branches cover both Boolean values. A non-dismissable snackbar gets no
                // action button.
                if (dismissable) {
                    showSnackbarMessage(message, context.getString(R.string.dismiss), { it.dismiss() })
                } else if(!dismissable) {
                    showSnackbarMessage(message, null, null)
                }
            }

            /**
             * s is the message, s1 the action label, and function the callback run with the
             * snackbar when the action is tapped.
             */
            private fun showSnackbarMessage(
                s: String,
                s1: String?,
                function: ((Snackbar) -> Unit)?) {

                val uiError = uiErrorHandlerProvider
                // Picks the tree to search: an Activity's decor view, a Fragment's activity decor
                // view, or the View itself. A detached fragment yields null, which throws.
                val uiView = when (uiError) {
                    is Activity -> uiError.window.decorView
                    is Fragment -> uiError.activity?.window?.decorView
                    is View -> uiError
                    else -> throw NullPointerException("context must support UI")
                } ?: throw NullPointerException("UI error handler requires actual views")

                // Use the main coordinator layout in the activity if we can.
                var view = uiView.findViewById<View>(R.id.coordinatorLayout)
                // This is fetched up front so it can be compared with the start of the message
                // when the line layout is adjusted below.
                val truncatedInfoText =
                    context.getString(R.string.generic_network_error_message_truncated_part)
                if (view == null) {
                    // Find the root view only if we couldn't use the coordinator layout.
                    view = uiView.findViewById(android.R.id.content)
                }
                // If neither the coordinator layout nor the content view is found, nothing is
                // shown and no error is raised.
                if (view != null) {
                    // The duration of 5000 is in milliseconds.
                    val snackbar =
                        Snackbar.make(view, s, 5000)
                    // sets the function for the action button that is displayed so user can execute code
                    // on tap of the action button such as, dismiss the snackbar
                    if (function != null && !s1.isNullOrBlank()) {
                        snackbar.setAction(
                            s1
                        ) { function(snackbar) }
                    }
                    // Only Activity and Fragment providers get the line adjustment; a View
                    // provider skips it.
                    val uiError = uiErrorHandlerProvider
                    val activity = when (uiError) {
                        is Activity -> uiError
                        is Fragment -> uiError.activity
                        else -> null
                    }
                    // when the text wraps and starts with the truncated part, put that part on its own line
                    if (activity != null) {
                        // The snackbar is measured at full display width with unbounded height, so
                        // lineCount reflects how the text wraps before it is shown.
                        val size = Point()
                        activity.windowManager?.defaultDisplay?.getSize(size)
                        val widthMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY)
                        val heightMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        val v = snackbar.view as ViewGroup
                        v.measure(widthMeasureSpec, heightMeasureSpec)
                        val textView = v.findViewById<TextView>(R.id.snackbar_text)
                        // For example, if the truncated part is "A" and the message "A B" wraps
                        // past one line, the text becomes "A", a newline, then "B". The remainder
                        // is trimmed first.
                        if (textView.lineCount > 1 && s.startsWith(truncatedInfoText)) {
                            val truncatedText =
                                s.substring(truncatedInfoText.length).trim()
                            (v.getChildAt(0) as SnackbarContentLayout).messageView.setText("$truncatedInfoText\n$truncatedText")
                        }
                    }
                    // sets the callback that will be executed when the snackbar is swiped or dismissed
                    snackbar.addCallback(object : BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            when (event) {
                                // Consecutive, timeout and action dismissals do nothing. Only
                                // manual dismiss() calls and swipes are sent to analytics.
                                BaseCallback.DISMISS_EVENT_CONSECUTIVE -> {
                                }
                                BaseCallback.DISMISS_EVENT_TIMEOUT -> {
                                }
                                BaseCallback.DISMISS_EVENT_ACTION -> {
                                }
                                BaseCallback.DISMISS_EVENT_MANUAL -> analyticsManager.trackAction(R.string.analytics_snackbar_error,
                                    R.string.analytics_click,
                                    R.string.analytics_dismiss)
                                BaseCallback.DISMISS_EVENT_SWIPE -> analyticsManager.trackAction(R.string.analytics_snackbar_error,
                                    R.string.analytics_swipe,
                                    R.string.analytics_dismiss)
                            }
                        }
                    })
                    snackbar.show()
                }
            }


        }
    }
}
