/*
 * Callback over one MutableState whose variant picks the action: 0 flips a stored Boolean, 2 runs
 * a Function0 held in the state, and 1 or any other value writes false. Every branch returns Unit
 * except 2, which returns Boolean.TRUE.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final MutableState state;
    public final int variant;

    public ToggleStateAction(final MutableState state, final int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final MutableState state = this.state;
        switch (this.variant) {
            default: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                ((Function0) state.getValue()).invoke();
                return Boolean.TRUE;
            }
            case 0: {
                // The state must hold a non-null Boolean here; null would fail when unboxed.
                final Boolean value = (Boolean)state.getValue();
                state.setValue(!value.booleanValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
