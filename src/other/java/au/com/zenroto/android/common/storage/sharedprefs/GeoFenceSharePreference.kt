/*
 * Reads geo-fence preferences; prefs is lateinit and is assigned by its factory after
 * construction, so every read depends on that assignment.
 */
package au.com.zenroto.android.common.storage.sharedprefs

import android.content.SharedPreferences

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class GeoFenceSharePreference {
    lateinit var prefs: SharedPreferences

    companion object {
        /**
         * Builds a per-delivery key, for example "abc" gives "NOTIFICATION_TIMESTAMP abc".
         */
        fun formatNotificationTimestampKey(deliveryId: String): String {
            return String.format("NOTIFICATION_TIMESTAMP %s", deliveryId)
        }
    }

    /**
     * Returns true when the setting has never been stored.
     */
    fun isInAppNotificationEnabled() = prefs.getBoolean("NOTIFICATION_SETTINGS_INAPP", true)
}
