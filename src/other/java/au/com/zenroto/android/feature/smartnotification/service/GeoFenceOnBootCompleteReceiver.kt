/*
 * Handles the boot broadcast, and only that action. It fills its field from the root and app
 * Toothpick scopes, then asks the geofence manager to resync from local data.
 */
package au.com.zenroto.android.feature.smartnotification.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import toothpick.Toothpick

/**
 * Intent receiver that fires sync from local copy of geofence data
 * after [Intent.ACTION_BOOT_COMPLETED].
 */
class GeoFenceOnBootCompleteReceiver : BroadcastReceiver() {

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    override fun onReceive(context: Context, intent: Intent?) {

        if (intent?.action?.matches(Regex(Intent.ACTION_BOOT_COMPLETED)) == true) {
            // The system creates the receiver, so the field stays unset until this line runs.
            Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
            geoFenceManager.syncFromLocal()
        }
    }
}
