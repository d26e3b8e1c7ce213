package au.com.zenroto.android.feature.smartnotification.service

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

        // Only provider-change broadcasts go on; a null intent or another action is ignored.
        if (intent?.action?.matches(Regex(LocationManager.PROVIDERS_CHANGED_ACTION)) == true) {

            // The system creates receivers, so fields stay unset until injected here.
            Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))

            // Sync only when GPS or network location is enabled.
            if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            ) {
                // Don't do anything - ie. user currently doesn't have location services enabled
                return
            } else {
                // User has location services enabled (see one of the above checks) - so proceed
                // as normal
                geoFenceManager.syncFromLocal()
            }

        }
    }
}
