/*
 * Adapts a Kotlin two-argument function into a platform text inclusion strategy that tests each
 * segment against a line range.
 */
package app.compat2;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final Function2 function;

    public TextInclusionStrategyAdapter(Function2 function) {
        this.function = function;
    }

    /**
     * The function's result is unboxed, so a null or non-Boolean return throws.
     */
    @Override // android.text.Layout.TextInclusionStrategy
    public final boolean isSegmentInside(RectF lineRangeBounds, RectF segmentBounds) {
        return ((Boolean) this.function.invoke(lineRangeBounds, segmentBounds)).booleanValue();
    }
}
