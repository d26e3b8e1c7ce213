/*
 * Turns light styling of the status bars or the navigation bars on or off through a window insets
 * controller, with one static method for each bar and each direction.
 */
package app.insets;

import android.view.WindowInsetsController;

/**
 * The second argument is the mask, so only that bar's bit changes.
 */
public final class SystemBarsAppearanceHelper {
    public static void setLightStatusBars(WindowInsetsController controller) {
        // Passing the flag as the value turns light styling on, so the system draws dark icons
        // suited to a light background behind the bar.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // A value of 0 under the mask turns light styling off, so the bar goes back to light
        // icons.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
