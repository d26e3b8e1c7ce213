/*
 * Replays ErrorSnackbarWithMessageResAndFlag with a captured message resource id, visibility flag
 * and event callback each time Compose invokes it with a composer.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackbarComposable implements Function2 {
    public final int messageRes;
    public final boolean visible;
    public final Function1 onEvent;
    public final int changed;

    /**
     * The parameter order differs from the field order: the changed word comes second and visible
     * last.
     */
    public ErrorSnackbarComposable(int messageRes, int changed, Function1 onEvent, boolean visible) {
        this.messageRes = messageRes;
        this.visible = visible;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.changed;
        // Flags derive from the captured changed word with bit 0 set; the changed value Compose
        // passes in is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        boolean visible = this.visible;
        ErrorSnackbarKt.ErrorSnackbarWithMessageResAndFlag(this.messageRes, visible, this.onEvent, composer, flags);
        return Unit.INSTANCE;
    }

}
