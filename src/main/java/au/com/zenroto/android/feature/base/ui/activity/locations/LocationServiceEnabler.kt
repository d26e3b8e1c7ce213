/*
 * Checks whether both the GPS and the network location providers are off and, if so, shows a
 * dialog whose positive button opens the system location settings.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder

/**
 * Shows nothing when at least one provider is on.
 */
fun promptEnableLocation(activity: FragmentActivity) {

    if (isLocationDisabled(activity)) {
        val alertBuilder = CustomDialogBuilder(activity)
        alertBuilder.setTitle(R.string.dialog_gps_title)
        alertBuilder.setMessage(R.string.dialog_location_enable)
        alertBuilder.setPositiveButton(R.string.action_go_to_settings) { _, _ ->
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        alertBuilder.setNegativeButton(R.string.dialog_choice_cancel, null)
        alertBuilder.show()
    }
}

/**
 * If a query throws, the exception is printed and that flag, along with any flag not yet read,
 * stays false, so a failure on the GPS query counts the device as disabled.
 */
fun isLocationDisabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var gpsEnabled = false
    var networkEnabled = false

    try {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return !gpsEnabled && !networkEnabled
}
