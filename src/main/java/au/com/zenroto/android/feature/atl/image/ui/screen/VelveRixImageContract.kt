/*
 * Defines the delivery image screen's state, whose defaults describe an empty screen with no
 * dialog, help view or data, and the two UI events the screen can raise.
 */
package au.com.zenroto.android.feature.atl.image.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

object VelveRixImageContract {

    data class State(
        val commonState: CommonState = CommonState.None,
        val imageUrl: String = "",
        val timestamp: String? = null,
        val confirmationDialogShowing: Boolean = false,
        val isClosed: Boolean = false,
        val isHelpWebViewOpen: Boolean = false,
        val dpid: String = "",
        val articleId: String = "",
        val sourceTrack: String = "",
        val hasData: Boolean = false
    ) : BaseState

    sealed interface UiEvent : BaseUiEvent {
        data object MissingItemClicked : UiEvent
        data object NavigationHandled : UiEvent
    }
}
