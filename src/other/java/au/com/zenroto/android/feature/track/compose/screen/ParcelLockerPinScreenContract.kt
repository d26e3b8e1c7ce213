/*
 * Declares the one-way contract for the parcel locker PIN screen. A single immutable State holds
 * each access code paired with its QR bitmap, help dialog visibility, the selected pager page and
 * optional locker instructions. UiEvent groups the events the screen sends.
 */
package au.com.zenroto.android.feature.track.compose.screen

import android.graphics.Bitmap

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface ParcelLockerPinScreenContract: UnidirectionalContract<Any, ParcelLockerPinScreenContract.State> {

    /**
     * Only codeWithQrCode has no default, so every caller must supply the list, which may be
     * empty.
     */
    data class State(
        val codeWithQrCode: List<Pair<String, Bitmap>>,
        val showHelpDialog: Boolean = false,
        val selectedPagerIndex: Int = 0,
        val secureLockerInstruction: String? = null,
        override val commonState: CommonState = CommonState.None
    ) : BaseState

    object UiEvent {
        object OnPagerSwiped : BaseUiEvent
        object CloseHelpDialog : BaseUiEvent
        data class OnHelpButtonClicked(val accessCode: String) : BaseUiEvent
    }
}
