/*
 * Checks through GoogleApiAvailability whether Google Play services are usable on the device. The
 * Activity variant can also show the library's error dialog, while the Context variant only
 * reports the status.
 */
package au.com.zenroto.android.feature.base.helper.play

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Singleton

@Singleton
open class PlayServicesUtil : IPlayServicesUtil {

    override fun playServicesAvailable(activity: Activity, showWarningDialog: Boolean): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)

        // Every status other than SUCCESS is reported as unavailable, including statuses the user
        // could resolve through the dialog.
        if (result != ConnectionResult.SUCCESS) {
            if (showWarningDialog) {
                // getErrorDialog can return null, and then nothing is shown.
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            }
            return false
        }
        return true
    }

    override fun playServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)

        return (result == ConnectionResult.SUCCESS)
    }

    companion object {

        /**
         * Request code passed along with the error dialog.
         */
        internal val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }

}
