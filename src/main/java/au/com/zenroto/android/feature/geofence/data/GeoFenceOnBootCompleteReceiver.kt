/*
 * Re-syncs geofences from local data once the device finishes booting. Null intents and other
 * actions are ignored.
 */
package au.com.zenroto.android.feature.geofence.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import toothpick.Toothpick

class GeoFenceOnBootCompleteReceiver : BroadcastReceiver() {

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (action != null && Regex(Intent.ACTION_BOOT_COMPLETED).matches(action)
            ) {
                // Dependencies are injected only after the boot action is confirmed, just before
                // the manager is used.
                Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
                geoFenceManager.syncFromLocal()
            }
        }
    }
}
