/*
 * Handles a failed notification preference update on a ConsignmentFragment. It sends a failure
 * page track under the fragment's analytics label, then shows a warning alert, and finally calls
 * revertPreference on the notification preference view. The throwable itself is not read.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.view.LeprechaunView

class NotificationPreferenceErrorHandler(
    private val fragment: ConsignmentFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.apply {
            analyticsManager.trackPage(
                AnalyticsUtil.getAnalyticsLabel(
                    context,
                    *integratedTrackRes
                ),
                R.string.analytics_preferences_notification_fail
            )
            showAlert(
                LeprechaunView.AlertType.Warning,
                getString(R.string.consignment_details_update_notification_error)
            )
            binding.notificationPreference.revertPreference()
        }
    }
}
