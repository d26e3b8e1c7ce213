/*
 * Click handler that writes the negation of the captured checked value into the state, then
 * reports that same value to the callback.
 */
package app.notification.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final boolean checked;
    public final MutableState state;
    public final Function1 onCheckedChange;

    public ToggleStateAction(MutableState state, Function1 onCheckedChange, boolean checked) {
        this.checked = checked;
        this.state = state;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Uses the captured flag, not the state, so with checked true every call writes false.
        boolean current = this.checked;
        this.state.setValue(Boolean.valueOf(!current));
        this.onCheckedChange.invoke(Boolean.valueOf(!current));
        return Unit.INSTANCE;
    }
}
