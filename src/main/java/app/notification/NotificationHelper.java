/*
 * Static wrappers that create a notification channel and attach its id to a notification builder.
 * They also turn on unbuffered I/O detection in a StrictMode thread policy, set or clear a Paint's
 * font variation settings, and set justification on a StaticLayout builder.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Paint;
import android.os.StrictMode;
import android.text.StaticLayout;

public final class NotificationHelper {
    public static NotificationChannel createChannel(String id, String name) {
        // Every channel made here gets the default importance. Callers cannot choose another level.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * Passes null in place of a settings string, as the clearing counterpart to setFontVariation.
     */
    public static void resetFontVariation(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    public static void setChannelId(Notification.Builder builder, String id) {
        builder.setChannelId(id);
    }

    public static void setFontVariation(Paint paint, String fontVariationSettings) {
        paint.setFontVariationSettings(fontVariationSettings);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
