/*
 * Wraps a Kotlin no-argument function and calls it on invoke, with the integer kind choosing the
 * call path. Most kinds run the wrapped action, discard its result and return Unit. Kind 1
 * tolerates a null action. Kind 11 returns the action's own result after checking that it is a
 * Boolean.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Function0 action;
    public final int kind;

    public ActionInvoker(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                // Only kind 1 checks for null, so a null action is a silent no-op that still
                // returns Unit. Every other kind calls invoke directly and would throw
                // NullPointerException on a null action.
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kind 11 keeps the action's result and returns it. The cast below throws
                // ClassCastException for a non-Boolean result, and unboxing throws
                // NullPointerException for a null one.
                result = this.action.invoke();
                ((Boolean) result).booleanValue();
                return result;
            // Any kind outside 0 to 11, negatives included, behaves like the plain kinds: run the
            // action and return Unit.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
