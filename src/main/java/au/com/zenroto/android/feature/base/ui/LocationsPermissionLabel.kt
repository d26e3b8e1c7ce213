/*
 * Gives the label for the background location option: the system's own label on Android 11 and
 * later, otherwise an app string.
 */
package au.com.zenroto.android.feature.base.ui

import android.content.Context
import android.os.Build

fun backgroundLocationPermissionLabel(context: Context): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.packageManager?.backgroundPermissionOptionLabel.toString()
    } else {
        context.getString(R.string.permission_location_access)
    }
}
