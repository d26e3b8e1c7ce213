/*
 * Collects shared BaseUiEvent types under one object so any screen can emit them; the data objects
 * carry no payload, SnackbarNetworkErrorShown carries an Int httpCode, and the last three classes
 * carry a nullable Int trackRes.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

object CommonUiEvent {
    /**
     * When snackbar is clicked
     */
    data object SnackbarClicked : BaseUiEvent

    data object CommonStateHandled : BaseUiEvent

    /**
     * User swipes to dismiss the snackbar
     */
    data object SnackbarSwiped : BaseUiEvent

    data object SnackbarNoConnectionShown : BaseUiEvent
    data class SnackbarNetworkErrorShown(
        val httpCode: Int,
    ) : BaseUiEvent

    data object ErrorDialogPrimaryButtonClicked : BaseUiEvent
    data object ErrorDialogSecondaryButtonClicked : BaseUiEvent

    /**
     * Has the same nullable trackRes field as SoftLogout but is a separate type, so a handler can
     * tell the two events apart by type.
     */
    data class SoftLogoutTimeout(
        val trackRes: Int?,
    ) : BaseUiEvent

    data class SoftLogout(
        val trackRes: Int?,
    ) : BaseUiEvent

    data class LoginButtonClicked(val trackRes: Int?) : BaseUiEvent
}
