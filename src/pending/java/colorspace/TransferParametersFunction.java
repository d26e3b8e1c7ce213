/*
 * Evaluates a piecewise transfer curve for Compose colour spaces from a TransferParameters set,
 * with the kind fixed at construction choosing the formula. Kinds 2 and 3 use a power segment at
 * or above threshold e and a linear segment below it, and kind 3 adds offsets f and g. Kind 6
 * reverses kind 2, and the default branch mirrors kind 3 by removing f or g before inverting.
 * Kinds 0, 1, 4 and 5 pass the parameters and the input to ColorSpaces methods.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {
    public final int kind;

    public final TransferParameters transferParameters;

    public TransferParametersFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.transferParameters = transferParameters;
    }

    @Override
    public final double invoke(double d) {
        int i = this.kind;
        TransferParameters transferParameters = this.transferParameters;
        switch (i) {
            case 0:
                float[] fArr = ColorSpaces.a;
                return ColorSpaces.a(transferParameters, d);
            case 1:
                float[] fArr3 = ColorSpaces.a;
                return ColorSpaces.c(transferParameters, d);
            case 2:
                if (d >= transferParameters.e) {
                    // With a=2.4, b=1/1.055, c=0.055/1.055 and e=0.04045, an input of 0.5 gives
                    // (0.474+0.052)^2.4 ≈ 0.214.
                    return Math.pow((d * transferParameters.b) + transferParameters.c, transferParameters.a);
                }
                // With d=1/12.92, an input of 0.02 lies below e and gives 0.02/12.92 ≈ 0.00155.
                return d * transferParameters.d;
            case 3:
                double d2 = transferParameters.b;
                if (d >= transferParameters.e) {
                    double d3 = transferParameters.c;
                    double d4 = transferParameters.a;
                    // This is kind 2's power segment with f added afterwards; below the threshold,
                    // g is added to the linear part.
                    d = transferParameters.f + Math.pow((d2 * d) + d3, d4);
                } else {
                    d = (transferParameters.d * d) + transferParameters.g;
                }
                return d;
            case 4:
                float[] fArr5 = ColorSpaces.a;
                return ColorSpaces.b(transferParameters, d);
            case 5:
                float[] fArr7 = ColorSpaces.a;
                return ColorSpaces.d(transferParameters, d);
            case 6:
                // e·d is what kind 2's linear segment outputs at its threshold e, so the branch
                // point here corresponds to e there.
                if (d >= transferParameters.e * transferParameters.d) {
                    // With the kind 2 parameters, 0.214 gives (0.214^(1/2.4) − 0.052)/0.948 ≈ 0.5,
                    // which recovers the earlier input.
                    return (Math.pow(d, 1.0d / transferParameters.a) - transferParameters.c) / transferParameters.b;
                }
                return d / transferParameters.d;
            default:
                double d5 = transferParameters.b;
                if (d >= transferParameters.e * transferParameters.d) {
                    // f is subtracted before the root and g before the division, which reverses
                    // the offsets that kind 3 adds.
                    d = (Math.pow(d - transferParameters.f, 1.0d / transferParameters.a) - transferParameters.c) / d5;
                } else {
                    d = (d - transferParameters.g) / transferParameters.d;
                }
                return d;
        }
    }
}
