/*
 * Declares the mobile-verified screen's contract: three parameterless UI events and a State whose
 * fields all have defaults, so State() serves as the starting value.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface MobileVerifiedUiContract : UnidirectionalContract<Any, MobileVerifiedUiContract.State> {

    interface UiEvent {
        data object ContinueClicked : BaseUiEvent
        data object NavigationHandled : BaseUiEvent
        data object ScreenShown : BaseUiEvent
    }

    /**
     * Immutable snapshot of completion, step progress, whether this is the final step, and a
     * shared common state that starts as CommonState.None.
     */
    data class State(
        val isCompleted: Boolean = false,
        val progress: Float = 0f,
        val isFinalStep: Boolean = false,
        val commonState: CommonState = CommonState.None,
    ) : BaseState {
    }
}
