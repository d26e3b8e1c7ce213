/*
 * Recomposition callback for the logout dialog, where the constructor chosen fixes the variant.
 * The overload taking the state first builds variant 1, which redraws LogoutDialogButtons. The
 * overload taking the event callback first builds variant 0, which redraws
 * LogoutConfirmationDialog.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.view.LogoutDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogoutDialogLambda implements Function2 {
    // Selects which composable is recomposed
    public final int variant;
    public final MutableState state;
    public final Function1 onEvent;
    public final Function0 onClose;
    public final int changed;

    public LogoutDialogLambda(MutableState state, Function1 onEvent, Function0 onClose, int changed) {
        this.variant = 1;
        this.state = state;
        this.onEvent = onEvent;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                // With changed 4, the flags start as 4 | 1 = 5 before updateChangedFlags adjusts
                // them.
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The confirmation dialog takes the event callback before the state, the reverse
                // of the buttons call below; both calls receive the same three captured values.
                LogoutDialogKt.LogoutConfirmationDialog(this.onEvent, this.state, this.onClose, composer, dialogFlags);
                break;
            default:
                int buttonsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutDialogKt.LogoutDialogButtons(this.state, this.onEvent, this.onClose, composer, buttonsFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The two overloads differ only in the order of their first two parameter types, so the static
     * type of the first argument decides the variant.
     */
    public LogoutDialogLambda(Function1 onEvent, MutableState state, Function0 onClose, int changed) {
        this.variant = 0;
        this.onEvent = onEvent;
        this.state = state;
        this.onClose = onClose;
        this.changed = changed;
    }
}
