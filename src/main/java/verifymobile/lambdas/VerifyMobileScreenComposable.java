/*
 * Replays one of two sections of the verify-mobile screen against a Composer, using a captured UI
 * state and action callback. Kind 0 calls showErrors and any other kind calls showSkipSection.
 * Both branches derive their flags in the same way from the captured changedFlags, so only kind
 * decides which section is drawn.
 */
package verifymobile.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileScreenKt;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerifyMobileScreenComposable implements Function2 {
    public final Function1 onAction;
    /**
     * Passed unchanged to whichever section is drawn. This class never reads it.
     */
    public final VerifyMobileUiContract.State state;
    public final int changedFlags;
    public final int kind;

    public VerifyMobileScreenComposable(VerifyMobileUiContract.State state, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Kind 0 is the only special value. Every other integer, negatives included, draws the
        // skip section.
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the captured flags before they pass through
                // updateChangedFlags. The caller's changed value plays no part.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VerifyMobileScreenKt.showErrors(this.state, this.onAction, composer, flags);
                return Unit.INSTANCE;
            default:
                // This is the same derivation as in the errors branch: for example, captured flags
                // 4 become 5 before updateChangedFlags.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VerifyMobileScreenKt.showSkipSection(this.state, this.onAction, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
