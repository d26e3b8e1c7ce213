/*
 * Replays ErrorAlertFromRes with an error code, a message given as a resource id, the dismiss and
 * event callbacks and a defaults mask captured at construction, so Compose can call it again with
 * only a composer and a changed value.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAlertKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorAlertResComposable implements Function2 {
    public final int messageRes;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;
    /**
     * May be null; it is passed on as an Integer without a check.
     */
    public final Integer code;
    public final Function1 onEvent;

    public ErrorAlertResComposable(Integer code, int messageRes, Function0 onDismiss, Function1 onEvent, int changed, int defaults) {
        this.code = code;
        this.messageRes = messageRes;
        this.onDismiss = onDismiss;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        // Flags come from the captured word with bit 0 set, for example 2 becomes 3; the changed
        // value Compose passes in is only null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Integer errorCode = this.code;
        int messageRes = this.messageRes;
        ErrorAlertKt.ErrorAlertFromRes(errorCode, messageRes, this.onDismiss, this.onEvent, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
