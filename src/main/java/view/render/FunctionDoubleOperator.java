/*
 * Adapts a boxed Kotlin one-argument function to Java's primitive DoubleUnaryOperator. Each call
 * boxes the input as a Double, invokes the function and unboxes its result through Number.
 */
package view.render;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionDoubleOperator implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    public FunctionDoubleOperator(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double x) {
        // Every kind applies the wrapped function to the boxed value.
        switch (this.kind) {
            case 0:
                // The result must be a non-null Number: null throws NullPointerException at
                // doubleValue, and any other type throws ClassCastException.
                return ((Number) this.function.invoke(Double.valueOf(x))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(x))).doubleValue();
        }
    }
}
