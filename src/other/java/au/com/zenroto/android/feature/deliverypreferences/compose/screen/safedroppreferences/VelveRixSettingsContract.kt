/*
 * Declares the state the safe-drop screen renders and the events it sends back through dispatch.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference

interface VelveRixSettingsContract :
    UnidirectionalContract<BaseUiEvent, VelveRixSettingsContract.State> {
    /**
     * A null selected means no place is chosen yet; confirmationDialogShowing decides whether the
     * screen composes its confirmation.
     */
    data class State(
        val options: List<DeliveryPreference.VelveRixOption>,
        val isEnabled: Boolean,
        val selected: DeliveryPreference.VelveRixOption?,
        val commonState: CommonState,
        val confirmationDialogShowing: Boolean
    ) : BaseState

    /**
     * UiEvent only groups the events; each one implements BaseUiEvent, not UiEvent.
     */
    interface UiEvent {
        object ToggleOn : BaseUiEvent
        object ToggleOff : BaseUiEvent
        object EnableConfirmed : BaseUiEvent
        object EnableCanceled : BaseUiEvent
        /**
         * Carries the place's code string rather than the option object.
         */
        data class ChangeSafePlace(val safePlaceCode: String) : BaseUiEvent
        object MoreClicked : BaseUiEvent
    }
}
