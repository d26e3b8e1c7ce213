/*
 * Dismiss callback that writes false into a shared MutableState and then runs onDismiss, returning
 * Unit. The variant fixed at construction picks a switch branch, yet every branch does the same
 * two steps in the same order; only variant 0 checks onDismiss for null first.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final MutableState state;
    public final Function0 onDismiss;
    /**
     * Values other than 0, 1 and 2 fall to the default branch, which acts like 1 and 2.
     */
    public final int variant;

    public DismissAction(final MutableState state, final Function0 onDismiss, final int variant) {
        this.variant = variant;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Unit result = null;
        switch (variant) {
            default: {
                final Boolean value = Boolean.FALSE;
                // The state is cleared before the callback runs, so onDismiss already observes
                // false.
                state.setValue(value);
                final Function0 onDismiss = this.onDismiss;
                onDismiss.invoke();
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                final Function0 onDismiss = this.onDismiss;
                onDismiss.invoke();
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                final Function0 onDismiss = this.onDismiss;
                onDismiss.invoke();
                result = Unit.INSTANCE;
                break;
            }
            case 0: {
                final Boolean value = Boolean.FALSE;
                state.setValue(value);
                final Function0 onDismiss = this.onDismiss;
                // Only this branch accepts a null onDismiss; the others call it directly and need
                // it set.
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
