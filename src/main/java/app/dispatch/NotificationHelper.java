/*
 * Groups single-call platform helpers: a default-importance notification channel under a fixed id
 * and its lookup, starting a foreground service, a one-shot vibration, and autofill hints that
 * mark a Compose view important and a structure as sensitive password text.
 */
package app.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NotificationHelper {
    /**
     * Uses the same fixed id as getFallbackChannel, so once this channel is registered with the
     * manager that lookup finds it; the caller supplies only the visible name.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel(
            "fcm_fallback_notification_channel",
            name,
            NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void setAutofillImportant(AndroidComposeView compose) {
        compose.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static android.os.VibrationEffect createOneShotVibration() {
        // A single 200 millisecond pulse at the device's default strength.
        return android.os.VibrationEffect.createOneShot(200, android.os.VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void setDataSensitive(ViewStructure structure) {
        structure.setDataIsSensitive(true);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // The two flags are OR-ed into one value, the text class combined with the password
        // variation, so autofill sees a password field.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
