/*
 * Saves the notification switch state for a consignment inside the fragment's lifecycle scope,
 * then records an analytics state and shows a success alert.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.lifecycle.lifecycleScope

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView

import kotlinx.coroutines.launch

fun ConsignmentFragment.updateNotificationPreference(consignmentId: String) {
    lifecycleScope.launch {
        // Any load still running is disposed before the flag is written.
        loadDisposable?.dispose()
        trackManager.updateConsignmentFlag(
            consignmentId,
            consignmentBinding.switchNotification.isActionChecked()
        )

        // Raw string resource ids for the analytics state and the success message
        analyticsManager.trackNamedState(
            AnalyticsUtil.buildStateFromResIds(
                context,
                *integratedTrackRes
            ),
            R.string.analytics_push_notifications
        )
        showAlert(
            LeprechaunView.AlertType.Success, getString(
                R.string.notification_preferences_updated
            )
        )
    }
}
