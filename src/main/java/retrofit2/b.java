/*
 * Static helpers that build a NotificationChannel with the importance given first, and set a
 * BitmapFactory option's preferred color space.
 */
package retrofit2;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class b {
    public static NotificationChannel a(int importance, String id, String name) {
        // Reorders the arguments into the constructor's order of id, name, importance.
        return new NotificationChannel(id, name, importance);
    }

    public static void f() {
    }

    public static void h(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
