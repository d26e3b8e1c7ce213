/*
 * Declares the state and events for the mobile verification screen's unidirectional contract,
 * where UiEvent values go in and an immutable State is produced by copying. PinCodeUpdateReducer
 * reads pinCode, pinLength and isSkipped from State.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface VerifyMobileUiContract :
    UnidirectionalContract<VerifyMobileUiContract.UiEvent, VerifyMobileUiContract.State> {
    /**
     * pinLength defaults to 6. PinCodeUpdateReducer keeps shorter input as typed, cuts longer
     * input to this length, and starts verification only at exactly this length when isSkipped is
     * false.
     */
    data class State(
        val pinCode: String = "",
        val pinLength: Int = 6,
        val phoneNumber: String = "",
        val isCompleted: Boolean = false,
        val isSkipped: Boolean = false,
        val isPinInvalid: Boolean = false,
        val isAlreadyVerified: Boolean = false,
        val isMaxedAttempts: Boolean = false,
        val isResending: Boolean = false,
        val commonState: CommonState = CommonState.None,
        val progress: Float = 0f,
        val isSkippable: Boolean = false,
        val isFinalStep: Boolean = false,
        val isGenericError: Boolean = false
    ) : BaseState

    sealed interface UiEvent : BaseUiEvent {
        data object ScreenShown : UiEvent

        /**
         * newValue carries the whole field text, so its length is compared against pinLength.
         */
        data class PinCodeUpdated(
            val newValue: String
        ) : UiEvent

        data object ResendClicked : UiEvent

        data object SkipClicked : UiEvent

        data object ErrorDialogDismissed : UiEvent

        data object NavigationHandled : UiEvent
    }
}
