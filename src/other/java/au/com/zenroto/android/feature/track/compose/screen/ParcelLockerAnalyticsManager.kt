/*
 * Holds a track source value, the application, an analytics manager, a private property map and
 * the string resource id for the parcel locker open event; the class declares no methods.
 */
package au.com.zenroto.android.feature.track.compose.screen

import android.app.Application

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager

open class ParcelLockerAnalyticsManager(
    val sourceTrack: String?,
    val application: Application,
    val analyticsManager: IAnalyticsManager
) {
    private val properties = hashMapOf<String, Any>()
    private val openEventResId = R.string.analytics_parcel_locker_open
}
