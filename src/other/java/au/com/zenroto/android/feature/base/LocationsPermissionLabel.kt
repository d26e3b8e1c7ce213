/*
 * Gives the label for the always-allow location option: the system's own label on Android 11 and
 * newer, otherwise an app string.
 */
package au.com.zenroto.android.feature.base

import android.content.Context
import android.os.Build
import au.com.zenroto.android.R

fun Context.getLocationPermissionLabel(): String {
    return if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
        packageManager?.backgroundPermissionOptionLabel.toString()

    } else getString(R.string.location_permission_allow_all_the_time)

}
