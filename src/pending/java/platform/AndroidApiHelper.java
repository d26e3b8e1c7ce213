/*
 * Static one-line wrappers over Android platform calls for job constraints, notification channels,
 * canvas clipping, fragment lifecycle callbacks, configuration and view focus. Each method
 * forwards its arguments unchanged or adds fixed constants.
 */
package platform;

import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.IBinder;
import android.view.View;

import androidx.core.app.JobIntentService;

import co.datadome.sdk.DataDomeWebView.c;

public final class AndroidApiHelper {
    public static void applyBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void applyStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static FragmentManager.FragmentLifecycleCallbacks castLifecycleCallbacks(Object obj) {
        // Unchecked cast: an object of any other type throws ClassCastException here.
        return (FragmentManager.FragmentLifecycleCallbacks) obj;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel id is the same fixed
        // string that getAvailabilityChannel looks up.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel createNotificationChannel(CharSequence charSequence, String str) {
        // The parameters arrive as name then id, but the constructor takes id then name.
        // Importance 3 is IMPORTANCE_DEFAULT.
        return new NotificationChannel(str, charSequence, 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static IBinder getEngineBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void registerLifecycleCallbacks(FragmentManager fragmentManager, c callbacks) {
        // Passing true registers the callbacks recursively, so they also fire for fragments held
        // by child fragment managers.
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
    }

    public static void setConfigColorMode(Configuration configuration, int i) {
        // Writes the public field directly and does not validate the value.
        configuration.colorMode = i;
    }

    public static void setViewFocusable(int i, View view) {
        // i takes the View focus constants NOT_FOCUSABLE, FOCUSABLE or FOCUSABLE_AUTO.
        view.setFocusable(i);
    }
}
