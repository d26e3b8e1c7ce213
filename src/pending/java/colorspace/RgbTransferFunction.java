package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;

    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.kind = i;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double d) {
        int i = this.kind;
        Rgb rgb = this.rgb;
        // Clamps the transfer result (kind 0) or the input (other kinds) to the colour space range.
        switch (i) {
            case 0:
                // Clamping after applying k keeps the output within [e, f].
                return RangesKt.coerceIn(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                // Clamping before applying n means n only ever sees inputs within [e, f].
                return rgb.n.invoke(RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
