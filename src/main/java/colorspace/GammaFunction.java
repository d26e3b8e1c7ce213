/*
 * Gamma curve for Compose colour spaces. Kind 0 raises the input to 1/exponent and other kinds
 * raise it to exponent, so on non-negative input the two kinds undo each other.
 */
package colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaFunction implements DoubleFunction {
    public final int kind;
    public final double exponent;

    public GammaFunction(int kind, double exponent) {
        this.kind = kind;
        this.exponent = exponent;
    }

    @Override
    public final double invoke(double x) {
        // Negative inputs are clamped to zero; kind 0 applies the inverse exponent.
        switch (this.kind) {
            case 0:
                if (x < 0.0d) {
                    x = 0.0d;
                }
                // With exponent 2.2, an input of 0.5 gives 0.5^(1/2.2) ≈ 0.730.
                return Math.pow(x, 1.0d / this.exponent);
            default:
                if (x < 0.0d) {
                    x = 0.0d;
                }
                // With exponent 2.2, an input of 0.730 gives 0.730^2.2 ≈ 0.5, which reverses kind
                // 0.
                return Math.pow(x, this.exponent);
        }
    }
}
