/*
 * Recomposition callback for a button in the logout flow. It calls LogoutButton for variant 0, and
 * CancelButton for any other value, with the same captured state, click callback and flags.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.view.LogoutDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LogoutSectionLambda implements Function2 {
    public final MutableState state;
    public final Function0 onClick;
    public final int changed;
    // Selects which composable is recomposed
    public final int variant;

    public LogoutSectionLambda(MutableState state, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored variant decides the branch; the Integer passed to invoke is cast and
        // null-checked, but its value is not used.
        switch (this.variant) {
            case 0:
                // The lowest flag bit is forced on, so a captured changed of 2 yields 3 before
                // updateChangedFlags.
                int logoutFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutDialogKt.LogoutButton(this.state, this.onClick, composer, logoutFlags);
                break;
            default:
                int cancelFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LogoutDialogKt.CancelButton(this.state, this.onClick, composer, cancelFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
