/*
 * Declares the screen's one-way contract: State is the full snapshot the screen renders, and
 * UiEvent groups the user actions sent back, each a data-free object except ChangeSafePlace.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference

internal interface VelveRixPreferenceContract : UnidirectionalContract<BaseUiEvent, VelveRixPreferenceContract.State> {
    /**
     * selected is nullable, so a State can list options with none chosen; isEnabled and
     * confirmationDialogShowing are separate flags that the type itself does not link.
     */
    data class State(
        val options: List<DeliveryPreference.VelveRixOption>,
        val isEnabled: Boolean,
        val selected: DeliveryPreference.VelveRixOption?,
        val commonState: CommonState,
        val confirmationDialogShowing: Boolean
    ) : BaseState

    // Groups the screen's UI events; each event implements BaseUiEvent directly.
    interface UiEvent {
        /**
         * Identifies the chosen option by its String code, not by a VelveRixOption.
         */
        data class ChangeSafePlace(
            val safePlaceCode: String
        ) : BaseUiEvent

        object EnableCanceled : BaseUiEvent

        object EnableConfirmed : BaseUiEvent

        /**
         * This is the only UiEvent that VelveRixPreferenceAnalyticsManager tracks.
         */
        object MoreClicked : BaseUiEvent

        object ToggleOff : BaseUiEvent

        object ToggleOn : BaseUiEvent
    }
}
