/*
 * Defines the verify-email screen's contract: one immutable state class and a set of event objects
 * typed as BaseUiEvent, joined through UnidirectionalContract's two type parameters.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import android.app.Activity
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface VerifyEmailUiContract : UnidirectionalContract<BaseUiEvent, VerifyEmailUiContract.VerifyEmailUiState> {

    /**
     * Every field has a default, so VerifyEmailUiState() gives the starting state;
     * isDialogDismissed is a nullable Boolean, so it can hold null besides true and false.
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
        val commonState: CommonState = CommonState.None
    ) : BaseState

    /**
     * The events implement BaseUiEvent, not this interface, which only groups them by name.
     */
    interface VerifyEmailUiEvent {

        data object ContinueToLogIn : BaseUiEvent

        data object FinishActivityOnError : BaseUiEvent

        /**
         * Only this event carries data, and its Activity reference may be null.
         */
        data class OnLogOutAndContinueClicked(
            val activity: Activity?
        ) : BaseUiEvent

        data object OnResendClicked : BaseUiEvent

        data object OnSignUpClicked : BaseUiEvent

        data object OnVerifyEmailSuccess : BaseUiEvent

        data object OpenEmailClientClicked : BaseUiEvent
    }
}
