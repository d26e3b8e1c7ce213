package au.com.zenroto.android.feature.solriria.verifymobile.screen

import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface VerifyMobileUiContract :
    UnidirectionalContract<Any, VerifyMobileUiContract.State> {
    /**
     * Defaults are the state before any event arrives: an empty PIN with pinLength 6, no phone
     * number, progress 0, CommonState.None, and every flag false.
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
        val isGenericError: Boolean = false,
    ) : BaseState

    /**
     * Each event implements BaseUiEvent, not this interface, so UiEvent only groups them by name
     * (for example UiEvent.SkipClicked). Code that checks for the UiEvent type will not match
     * them.
     */
    interface UiEvent {
        /**
         * Represents when an error dialog is dismissed by the user
         */
        data object ErrorDialogDismissed : BaseUiEvent

        /**
         * Represents when the current navigation event is handled by the UI.
         */
        data object NavigationHandled : BaseUiEvent

        /**
         * Represents when the PIN text is modified.
         */
        data class PinCodeUpdated(val newValue: String) : BaseUiEvent

        /**
         * Represents when the resend OTP button is clicked
         */
        data object ResendClicked : BaseUiEvent

        /**
         * Represents when the screen is shown
         */
        data object ScreenShown : BaseUiEvent

        /**
         * Represents when the skip button is clicked
         */
        data object SkipClicked : BaseUiEvent
    }
}
