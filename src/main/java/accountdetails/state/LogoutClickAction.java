/*
 * Callback for the logout click. It always reports the click event first. Then, depending on a
 * flag fixed at construction, it either sets the shared mutable state to ask for confirmation or
 * calls the logout callback directly.
 */
package accountdetails.state;

import androidx.compose.runtime.MutableState;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LogoutClickAction implements Function0 {

    public final boolean requiresConfirmation;

    public final MutableState confirmationState;

    public final Function0 onLogout;

    public final Function1 onEvent;

    public LogoutClickAction(Function1 onEvent, boolean requiresConfirmation, MutableState confirmationState, Function0 onLogout) {
        this.onEvent = onEvent;
        this.requiresConfirmation = requiresConfirmation;
        this.confirmationState = confirmationState;
        this.onLogout = onLogout;
    }

    @Override
    public final Object invoke() {
        // The click event is sent before the branch, so the handler sees it whether or not
        // confirmation is required.
        this.onEvent.invoke(AccountDetailsContract.UiEvent.OnLogoutClicked.INSTANCE);
        if (this.requiresConfirmation) {
            // Ask the user to confirm instead of logging out right away
            this.confirmationState.setValue(Boolean.TRUE);
        } else {
            this.onLogout.invoke();
        }
        return Unit.INSTANCE;
    }
}
