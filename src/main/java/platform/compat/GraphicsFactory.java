/*
 * Static wrappers that build Android graphics objects (bitmaps, RGB colour spaces and their
 * transfer parameters) and register a broadcast receiver. Each passes its arguments straight to
 * the matching platform constructor or method and returns the result.
 */
package platform.compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import view.render.FunctionDoubleOperator;

public final class GraphicsFactory {
    /**
     * Passes null for the DisplayMetrics argument, so no display is tied to the new bitmap.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    /**
     * The seven coefficients go to the platform constructor in the same order a to g, which throws
     * if they do not form a valid transfer function.
     */
    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static void emptyStubJ() {
    }

    public static void emptyStubO() {
    }

    /**
     * oetf and eotf fill the platform's DoubleUnaryOperator parameters, and min and max bound the
     * range of component values the colour space accepts.
     */
    public static ColorSpace.Rgb createRgb(String name, float[] primaries, float[] whitePoint, FunctionDoubleOperator oetf, FunctionDoubleOperator eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static ColorSpace.Rgb createRgbWithParameters(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters parameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
    }

    public static void registerReceiverCompat(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Other apps may send to this receiver.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
