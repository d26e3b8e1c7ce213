package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

/**
 * Shared UI events for error dialogs, snackbars and logout; each is a BaseUiEvent so any screen's
 * dispatch accepts it.
 */
object CommonUiEvent {

    /**
     * This is the event that is sent when the error dialog is dismissed.
     */
    data object CommonStateHandled : BaseUiEvent

    /**
     * trackRes is nullable, so a login click can be sent without a tracking resource.
     */
    data class LoginButtonClicked(val trackRes: Int?) : BaseUiEvent

    /**
     * This is the event that is sent when the positive button of the error dialog is clicked.
     */
    data object ErrorDialogPrimaryButtonClicked : BaseUiEvent

    /**
     * This is the event that is sent when the negative button of the error dialog is clicked.
     */
    data object ErrorDialogSecondaryButtonClicked : BaseUiEvent

    /**
     * This is the event that is sent when the snackbar No Connection action is clicked.
     */
    data object SnackbarClicked : BaseUiEvent

    /**
     * This is the event that is sent when the snackbar No Connection action is dismissed.
     */
    data object SnackbarSwiped : BaseUiEvent

    /**
     * This is the event that is sent when the snackbar No Connection/Network Error is displayed.
     */
    data class SnackbarNetworkErrorShown(val httpCode: Int) : BaseUiEvent

    /**
     * This is the event that is sent when the snackbar No Connection/Network Error is displayed.
     */
    data object SnackbarNoConnectionShown : BaseUiEvent

    /**
     * This is the event that is sent when app needs to trigger a soft logout.
     */
    data class SoftLogout(val trackRes: Int? = null) : BaseUiEvent

    /**
     * This is the event that is sent when Session is timeout.
     */
    class SoftLogoutTimeout(val value: Int) : BaseUiEvent
}
