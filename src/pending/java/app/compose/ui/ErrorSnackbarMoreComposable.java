/*
 * Draws either an error snackbar built from a message resource (kind 0) or a More screen menu item
 * (any other kind), both fed the same captured resource id, event callback and flags. invoke casts
 * its arguments and delegates to render, which picks the composable and derives flags from the
 * captured changed word with bit 0 set.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackbarMoreComposable implements Function2 {
    /**
     * Used as the snackbar message for kind 0 and as the menu item's text for other kinds.
     */
    public final int textRes;
    public final Function1 onEvent;
    // Selects which composable is rendered.
    public final int kind;
    public final int changed;

    public ErrorSnackbarMoreComposable(int textRes, Function1 onEvent, int changed, int kind) {
        this.kind = kind;
        this.textRes = textRes;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    private final Object render(Composer composer, Number number) {
        switch (this.kind) {
            case 0:
                // Kind 0 null-checks the incoming changed value with getClass while the other
                // branch unboxes it; neither uses it further.
                number.getClass();
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int textRes = this.textRes;
                ErrorSnackbarKt.ErrorSnackbarWithMessageRes(textRes, this.onEvent, composer, flags);
                return Unit.INSTANCE;
            default:
                number.intValue();
                int itemChanged = this.changed;
                int itemFlags = RecomposeScopeImplKt.updateChangedFlags(itemChanged | 1);
                int itemTextRes = this.textRes;
                MoreScreenKt.MoreMenuItem(itemTextRes, this.onEvent, composer, itemFlags);
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Both cases cast alike, so a wrong argument type fails with ClassCastException before
        // render is reached.
        switch (this.kind) {
            case 0:
                return render((Composer) composerArg, (Integer) changedArg);
            default:
                return render((Composer) composerArg, (Integer) changedArg);
        }
    }
}
