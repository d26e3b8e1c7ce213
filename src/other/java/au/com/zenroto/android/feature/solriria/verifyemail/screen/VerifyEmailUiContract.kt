/*
 * Defines the verify email screen's contract for a unidirectional flow: the screen holds one
 * immutable VerifyEmailUiState, and actions arrive as BaseUiEvent objects grouped under
 * VerifyEmailUiEvent.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

import android.app.Activity
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

/**
 * The event type parameter is BaseUiEvent itself, so the contract accepts any BaseUiEvent, not
 * only the nested ones.
 */
interface VerifyEmailUiContract :
    UnidirectionalContract<BaseUiEvent, VerifyEmailUiContract.VerifyEmailUiState> {
    /**
     * Every flag defaults to false, both emails to empty and commonState to CommonState.None; only
     * isDialogDismissed is nullable, so it can also hold null.
     */
    data class VerifyEmailUiState(
        val isDialogDismissed: Boolean? = false,
        val emailFromSignUpToken: String = "",
        val savedEmail: String = "",
        val isInitialSendingSuccessful: Boolean = false,
        val isAlreadyLoggedIn: Boolean = false,
        val isLinkExpired: Boolean = false,
        val isFromDeepLink: Boolean = false,
        val shouldFinishActivityOnError: Boolean = false,
        val continueAfterLogOut: Boolean = false,
        val commonState: CommonState = CommonState.None,
    ) : BaseState

    // Groups the events the verify email screen can send.
    interface VerifyEmailUiEvent {
        data object ContinueToLogIn : BaseUiEvent

        data object FinishActivityOnError : BaseUiEvent

        /**
         * The activity is nullable, so this event can be sent without one.
         */
        data class OnLogOutAndContinueClicked(val activity: Activity?) : BaseUiEvent

        data object OnResendClicked : BaseUiEvent

        data object OnSignUpClicked : BaseUiEvent

        data object OnVerifyEmailSuccess : BaseUiEvent

        data object OpenEmailClientClicked : BaseUiEvent
    }
}
