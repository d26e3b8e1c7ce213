package au.com.zenroto.android.feature.solriria.screen.topappbar

import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.solriria.data.CancelDialogResources

/**
 * Contract defining the state and events to the UI for the Top App Bar within the Customer Setup process.
 * Utilizing MVI where the state defines the current UI and actions lead to state changes or events
 * to the UI.
 */
interface TopAppBarUiContract : UnidirectionalContract<Any, TopAppBarUiContract.State> {
    /**
     * Defaults describe a fresh bar: no dialog showing, not dismissed, no back button, and
     * cancelling allowed. cancelDialogResources starts from its own defaults.
     */
    data class State(
        val isConfirmCancelRegistrationShowing: Boolean = false,
        val isDismissed: Boolean = false,
        val hasBackButton: Boolean = false,
        val isBackPressed: Boolean = false,
        val canCancel: Boolean = true,
        val cancelDialogResources: CancelDialogResources = CancelDialogResources()
    ) : BaseState

    /**
     * Each event is a stateless data object, so repeated clicks produce equal values; any
     * deduplication is up to whoever consumes them.
     */
    interface UiEvent {
        /**
         * User indicates that they want to move back in the UI to a previous step
         */
        data object BackClicked : BaseUiEvent

        /**
         * User indicates that they want to cancel the Customer Account Setup
         */
        data object CancelClicked : BaseUiEvent

        /**
         * User indicates confirmation that they want to cancel the Customer Account Setup
         */
        data object CancelRegistrationConfirmed : BaseUiEvent

        /**
         * User indicates that they want to dismiss the confirm cancellation dialog for the Customer Account Setup
         */
        data object CancelRegistrationDismissed : BaseUiEvent

        /**
         * User has hit back or cancel returning control back to the host application
         */
        data object NavigationHandled : BaseUiEvent
    }
}
