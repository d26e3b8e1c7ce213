/*
 * When run, this no-argument callback sends one of three logout-related UI events to the stored
 * event handler, and each event carries the stored Activity. classId picks the event. invoke may
 * run any number of times, and each run builds and sends a fresh event object.
 */
package app.ui.actions;

import android.app.Activity;

import androidx.compose.runtime.ProvidableCompositionLocal;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract;
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LogoutAction implements Function0 {
    public final Activity $activity;
    // Selects which logout event this shared lambda class sends.
    public final int classId;
    public final Function1 $onEvent;

    public LogoutAction(Function1 onEvent, Activity activity, int classId) {
        this.classId = classId;
        this.$onEvent = onEvent;
        this.$activity = activity;
    }

    /**
     * Every branch returns Unit.INSTANCE and ignores the handler's own return value. A classId of
     * 2, or any value other than 0 and 1, sends the terms-of-use Logout event.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 onEvent = this.$onEvent;
        Activity activity = this.$activity;
        switch (this.classId) {
            case 0:
                onEvent.invoke(new VerifyEmailUiContract.VerifyEmailUiEvent.OnLogOutAndContinueClicked(activity));
                return Unit.INSTANCE;
            case 1:
                ProvidableCompositionLocal providableCompositionLocal = AccountDetailsScreenKt.getLocalSnackbarHostState();
                onEvent.invoke(new AccountDetailsContract.UiEvent.OnLogoutConfirmed(activity));
                return Unit.INSTANCE;
            default:
                onEvent.invoke(new TermsAndConditionsUiContract.UiEvent.Logout(activity));
                return Unit.INSTANCE;
        }
    }
}
