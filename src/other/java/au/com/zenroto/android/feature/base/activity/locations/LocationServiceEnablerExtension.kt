/*
 * Checks location services and prompts the user, used by APMapFragment. isLocationServiceDisabled
 * reports true only when both the GPS and network providers are off, and
 * enableLocationServicesIfRequired then shows a dialog. The dialog's Settings button opens the
 * system location source settings from the given activity.
 */
package au.com.zenroto.android.feature.base.activity.locations

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder

internal fun enableLocationServicesIfRequired(activity: FragmentActivity)
{
    if (isLocationServiceDisabled(activity))
    {
        CustomDialogBuilder(activity).apply {
            setTitleRes(R.string.location_services_disabled)
            setMessageRes(R.string.location_turn_on_access)

            positiveButtonRes(R.string.settings, {
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).run {
                    activity.startActivity(this)
                }
            })

            setNegativeButtonRes(R.string.cancel, null)
            show()
        }
    }
}

internal fun isLocationServiceDisabled(context: Context): Boolean
{
    // If a provider query throws, both flags stay false, so the result counts as disabled.
    return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
        var gpsEnabled = false
        var networkEnabled = false
        try
        {
            gpsEnabled = isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        //return true if both GPS and Network provider are not enabled
        (!gpsEnabled && !networkEnabled)
    }
}
