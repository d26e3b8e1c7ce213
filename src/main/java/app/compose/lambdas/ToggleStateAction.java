package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action whose effect depends on variant. Variant 0 toggles, variant 2 runs a stored
 * callback, and every other value sets false.
 */
public final class ToggleStateAction implements Function0 {
    public final MutableState state;
    public final int variant;

    public ToggleStateAction(final MutableState state, final int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final MutableState state = this.state;
        final Unit unit = Unit.INSTANCE;
        switch (variant) {
            default: {
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            case 1: {
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                break;
            }
            // Here the state must hold a Function0. This branch returns Boolean.TRUE instead of
            // Unit.
            case 2: {
                final Function0 function0 = (Function0)state.getValue();
                function0.invoke();
                final Boolean result = Boolean.TRUE;
                return result;
            }
            // The state must hold a non-null Boolean, or unboxing throws NullPointerException.
            case 0: {
                final Boolean value = (Boolean)state.getValue();
                state.setValue(!value.booleanValue());
                break;
            }
        }
        return unit;
    }
}
