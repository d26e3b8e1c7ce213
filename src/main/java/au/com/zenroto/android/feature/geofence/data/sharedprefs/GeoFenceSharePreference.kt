package au.com.zenroto.android.feature.geofence.data.sharedprefs

import android.content.SharedPreferences
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class GeoFenceSharePreference {

    /**
     * The factory sets this from GEO_FENCE_PREFS. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    /**
     * Checks if the In-App Push Notification flag enabled.
     *
     * @return True if enabled; defaults to true
     */
    fun isInAppNotificationEnabled(): Boolean {
        return prefs.getBoolean("NOTIFICATION_SETTINGS_INAPP", true)
    }
}
