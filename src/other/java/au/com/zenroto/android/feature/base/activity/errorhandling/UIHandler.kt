package au.com.zenroto.android.feature.base.activity.errorhandling

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * Error display contract. In UIErrorHandler, showGenericError and showErrorRes both end in alert,
 * so a retry action set earlier also runs when those dialogs close. The snackbar methods never run
 * it.
 */
interface UIHandler {

    /**
     * Shows a generic error popup
     */
    fun showGenericError()

    /**
     * Shows an error message in a popup.
     *
     * @param titleRes Title of the popup
     * @param messageRes Message for the popup
     * @param onOk Called when the OK button is pressed
     */
    fun showErrorRes(@StringRes titleRes: Int, @StringRes messageRes: Int, onOk: (() -> Unit)? = null)

    /**
     * Shows an error message in a snackbar.
     */
    fun showSnackbarRes(@StringRes messageRes: Int, dismissable: Boolean)

    /**
     * Shows an auth error in a snackbar.
     */
    fun showAuthError(@StringRes errorRes: Int?, onAction: ((Snackbar) -> Unit)?)

    /**
     * Shows an error in a popup with a custom message
     */
    fun alert(@StringRes titleRes: Int, message: String, onOk: (() -> Unit)?)

    /**
     * Sets the action that is run when an error dialog is dismissed.
     */
    fun setRetryAction(action: () -> Unit)

    /**
     * Shows an SSL error.
     */
    fun alertSecurityError(onEmail: () -> Unit, onOk: () -> Unit)

    /**
     * Generic network errors
     */
    fun showNetworkError(error: String)
}
