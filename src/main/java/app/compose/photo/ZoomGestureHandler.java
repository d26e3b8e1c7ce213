/*
 * Gesture callback that multiplies the shared scale state by each zoom factor and keeps the result
 * between 1 and 3; centroid, pan and rotation never change it.
 */
package app.compose.photo;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class ZoomGestureHandler implements Function4 {
    public final MutableFloatState scale;

    public ZoomGestureHandler(MutableFloatState scale) {
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        float zoomFactor = ((Float) zoom).floatValue();
        ((Float) rotation).floatValue();
        // For example, a scale of 2.5 with zoom 1.4 gives 3.5 and is stored as 3.0, and a scale of
        // 1.5 with zoom 0.5 gives 0.75 and is stored as 1.0.
        this.scale.setFloatValue(RangesKt.coerceIn(this.scale.getFloatValue() * zoomFactor, 1.0f, 3.0f));
        return Unit.INSTANCE;
    }
}
