/*
 * Defines the state and UI events of the parcel locker PIN screen. The state holds one access code
 * per pager page, each paired with an optional QR bitmap, plus the help dialog flag, the starting
 * page, an optional instruction text and the shared common state.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.screen

import android.graphics.Bitmap

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface ParcelLockerPinContract : UnidirectionalContract<Any, ParcelLockerPinContract.State> {

    object UiEvent {
        object CloseHelpDialog : BaseUiEvent
        data class OnHelpButtonClicked(val accessCode: String) : BaseUiEvent
        object OnPagerSwiped : BaseUiEvent
    }

    /**
     * Only codeWithQrCode has no default, so every state must supply the list that sets the
     * pager's page count.
     */
    data class State(
        val codeWithQrCode: List<Pair<String, Bitmap?>>,
        val showHelpDialog: Boolean = false,
        val selectedPagerIndex: Int = 0,
        val secureLockerInstruction: String? = null,
        val commonState: CommonState = CommonState.None
    ) : BaseState
}
