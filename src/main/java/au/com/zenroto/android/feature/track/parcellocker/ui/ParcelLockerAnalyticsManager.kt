/*
 * Bundles the source track, application and analytics manager with a mutable parameter map and the
 * parcel locker screen title resource.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui

import android.app.Application
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager

open class ParcelLockerAnalyticsManager(
    val sourceTrack: String?,
    val application: Application,
    val analyticsManager: IAnalyticsManager
) {
    val params = HashMap<String, Any?>()
    val titleResId = R.string.analytics_screen_name_parcel_locker
}
