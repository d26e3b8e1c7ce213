/*
 * Defines the state and events of the mobile-verified screen, as a unidirectional contract that
 * takes BaseUiEvent in and gives State out.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface MobileVerifiedUiContract :
    UnidirectionalContract<BaseUiEvent, MobileVerifiedUiContract.State> {

    /**
     * The defaults describe a fresh screen: not completed, zero progress, not the final step, and
     * CommonState.None.
     */
    data class State(
        val isCompleted: Boolean = false,
        val progress: Float = 0f,
        val isFinalStep: Boolean = false,
        val commonState: CommonState = CommonState.None
    ) : BaseState

    /**
     * The events carry no data, so each one is a singleton and is matched by type.
     */
    object UiEvent {
        data object ScreenShown : BaseUiEvent
        data object ContinueClicked : BaseUiEvent
        data object NavigationHandled : BaseUiEvent
    }
}
