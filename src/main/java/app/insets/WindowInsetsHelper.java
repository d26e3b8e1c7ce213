/*
 * Thin static wrappers over the platform insets API: one sets insets for a type on a builder, two
 * build animation bounds and animation objects, and one clears light styling on both system bars
 * at once.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class WindowInsetsHelper {
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void noop() {}

    /**
     * lower and upper are the two inset limits that the animation moves between.
     */
    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator,
                                                     long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void clearAppearance(WindowInsetsController controller) {
        // Both flags go into the mask and 0 into the value, so status and navigation bars both
        // lose light styling in one call while other appearance bits stay as they were.
        controller.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
