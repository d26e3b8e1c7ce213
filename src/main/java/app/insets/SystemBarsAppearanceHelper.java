package app.insets;

import android.view.WindowInsetsController;

/**
 * The second argument is the mask, so only that bar's bit changes. 8 is the light status bar flag
 * and 16 is the light navigation bar flag.
 */
public final class SystemBarsAppearanceHelper {
    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
