/*
 * Abstracts the Google Play services availability check, with one variant that can also show a
 * warning dialog.
 */
package au.com.zenroto.android.feature.base.helper.play

import android.app.Activity
import android.content.Context

interface IPlayServicesUtil {

    fun playServicesAvailable(activity: Activity, showWarningDialog: Boolean): Boolean

    fun playServicesAvailable(context: Context): Boolean

}
