/*
 * Declares the events that the capture mobile screen sends and the state it shows, as used by
 * CaptureMobileUiContainer. Text edits and button presses go in, and completion, skip, error and
 * progress come back out.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface CaptureMobileUiContract : UnidirectionalContract<CaptureMobileUiContract.UiEvent, CaptureMobileUiContract.State> {

    /**
     * Only MobileUpdated and MobileHintSelected carry data: the raw text, which is normalised only
     * when it is verified.
     */
    sealed interface UiEvent : BaseUiEvent {
        data object ScreenShown : UiEvent
        data object NavigationHandled : UiEvent
        data object SkipButtonClicked : UiEvent
        data object VerifyButtonClicked : UiEvent
        data class MobileUpdated(val value: String) : UiEvent
        data class MobileHintSelected(val value: String) : UiEvent
    }

    /**
     * validationError holds a string resource id and stays null until a verify fails; isCompleted
     * and isSkipped signal navigation until NavigationHandled resets them.
     */
    data class State(
        val mobileNumber: String,
        val validationError: Int?,
        val isSkipped: Boolean,
        val isCompleted: Boolean,
        val hasBackButton: Boolean,
        val isSkippable: Boolean,
        val isFinalStep: Boolean,
        val commonState: CommonState,
        val progress: Float
    ) : BaseState


}
