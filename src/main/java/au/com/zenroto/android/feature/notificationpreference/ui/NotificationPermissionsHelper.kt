package au.com.zenroto.android.feature.notificationpreference.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import toothpick.InjectConstructor

@InjectConstructor
class NotificationPermissionsHelper(
    val notificationManagerCompat: NotificationManagerCompat,
    val context: Context,
) {

    /**
     * @return true if app has been granted push notification permission, and is able to receive push notifications
     */
    fun areDeliveryNotificationsEnabled(): Boolean {
        // The app-wide switch is checked first, because when it is off no channel can deliver,
        // whatever its own importance.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            return false
        }

        // Notification channels exist only from API 26; on older versions the app-wide switch
        // alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel that has not been created counts as disabled.
            val channel = notificationManagerCompat.getNotificationChannel("1_DELIVERIES")
                ?: return false
            // IMPORTANCE_NONE means the channel is blocked, even though app notifications are on.
            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }

        return true
    }

    /**
     * Checks if the device's notification channels contain the parcel locker notification.
     *
     * @return True if the parcel locker notification channel is found or channels are not supported, else false.
     */
    fun isGeofenceAvailable(): Boolean {
        // The id is matched ignoring case. Below API 26 there are no channels, so this reports
        // true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManagerCompat
                .notificationChannels
                .any { channel ->
                    channel.id.equals("3_PARCEL_LOCKER_GEOFENCE", ignoreCase = true)
                }
            channel
        } else {
            true
        }
    }
}
