package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * Shows errors to the user as dialogs and snackbars
 */
interface UIHandler {

    /**
     * The title defaults to general_error_title, so callers usually pass only messageRes by name.
     */
    fun showMessageResource(
        @StringRes titleRes: Int = R.string.general_error_title,
        @StringRes messageRes: Int,
        onDismiss: (() -> Unit)? = null
    )

    fun showDialogWithMessage(
        @StringRes titleRes: Int,
        message: String,
        onDismiss: (() -> Unit)? = null
    )

    /**
     * UIErrorHandler shows this as a snackbar with a retry action and tracks a 503 state.
     */
    fun showServiceUnavailable()

    /**
     * Displays snack-bar to the UI with an action to rerun
     */
    fun showSnackbarWithAction(action: (Snackbar) -> Unit)

    /**
     * Displays unexpected error
     */
    fun showGenericError()

    /**
     * Displays the message in a snackbar, with a retry action when [isAnalyticsTrackRequired] is set
     */
    fun showSnackbarResource(
        @StringRes messageRes: Int,
        isAnalyticsTrackRequired: Boolean = false
    )

    /**
     * Displays a user-selectable dialog
     */
    fun showRetryDialog(negative: (() -> Unit), positive: (() -> Unit))
}
