/*
 * Re-syncs geofences from local data whenever the location providers change and either GPS or
 * network location is enabled. It ignores null intents and other actions, and it injects
 * dependencies only once the action matches.
 */
package au.com.zenroto.android.feature.geofence.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import javax.inject.Inject
import toothpick.Toothpick

class GeoFenceLocationProviderChangedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    @Inject
    lateinit var locationManager: LocationManager

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // The whole action string must match the provider-changed action pattern.
            if (action != null && Regex(LocationManager.PROVIDERS_CHANGED_ACTION).matches(
                    action
                )
            ) {
                // Injecting inside the action check avoids opening the scopes for unrelated
                // broadcasts.
                Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
                // filter gps and network only
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ) {
                    geoFenceManager.syncFromLocal()
                }
            }
        }
    }
}
