/*
 * A verify-email UI state, an action callback and a changed mask are stored here. When invoked
 * with a Composer and an Integer, this draws one of five verify-email composables chosen by
 * classId. All five receive the same state and callback in the same order. The state is a final
 * field, so every invoke draws from the object captured at construction, and showing a different
 * state needs a new instance.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.AlreadyLoggedInScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolriRiaScreenContent implements Function2 {
    public final int $changed;
    public final Function1 $onAction;
    // Selects which composable this shared lambda class renders.
    public final int classId;
    public final VerifyEmailUiContract.VerifyEmailUiState $state;

    /**
     * The argument order is state, callback, changed mask, then classId.
     */
    public SolriRiaScreenContent(VerifyEmailUiContract.VerifyEmailUiState verifyEmailUiState, Function1 function1, int i2, int i3) {
        this.classId = i3;
        this.$state = verifyEmailUiState;
        this.$onAction = function1;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VerifyEmailUiContract.VerifyEmailUiState verifyEmailUiState = this.$state;
        Function1 function1 = this.$onAction;
        int i2 = this.$changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer is unboxed just before this switch only as a check. A null second argument
        // throws NullPointerException for every classId.
        switch (this.classId) {
            case 0:
                // Every branch passes updateChangedFlags($changed | 1), which sets the lowest bit.
                // For example, a stored 0 reaches updateChangedFlags as 1.
                AlreadyLoggedInScreenKt.AlreadyLoggedInScreen(verifyEmailUiState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                AlreadyLoggedInScreenKt.AlreadyLoggedInContent(verifyEmailUiState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                VerifyEmailScreenKt.VerifyEmailContent(verifyEmailUiState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                VerifyEmailScreenKt.VerifyEmailActions(verifyEmailUiState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // A classId of 4, or any value outside 0 to 3, draws VerifyEmailBody.
            default:
                VerifyEmailScreenKt.VerifyEmailBody(verifyEmailUiState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
