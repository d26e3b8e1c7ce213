/*
 * Adapts a call to ErrorAlert into a two-argument Compose lambda: the fields hold the alert's
 * code, message, callbacks and flag words, and invoke replays them with whatever composer Compose
 * hands it, so the alert can be drawn again from the same arguments.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAlertKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorAlertComposable implements Function2 {
    public final Integer code;
    public final String message;
    public final int changed;
    public final int defaults;
    public final Function0 onDismiss;
    public final Function1 onEvent;

    public ErrorAlertComposable(Integer code, String message, Function0 onDismiss, Function1 onEvent, int changed, int defaults) {
        this.code = code;
        this.message = message;
        this.onDismiss = onDismiss;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 0 of the captured changed word before updateChangedFlags; for example a
        // captured 4 becomes 5, which Compose's generated code treats as a forced call. The
        // incoming changed value is only null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ErrorAlertKt.ErrorAlert(this.code, this.message, this.onDismiss, this.onEvent, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
