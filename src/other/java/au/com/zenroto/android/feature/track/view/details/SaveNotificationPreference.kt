package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.view.LeprechaunView

/**
 * Saves the notification preference for the consignment and
 * shows a success alert once it is stored.
 */
suspend fun ConsignmentFragment.saveNotificationPreference(articleId: String) {
    // Any earlier subscription is disposed first.
    subscription?.dispose()

    // Stores the switch's current state; the success track and alert run only if this returns
    // without throwing.
    trackManager.setMarkedAsDelivered(
        articleId,
        binding.notificationPreference.isPreferenceEnabled()
    )
    analyticsManager.trackPage(
        AnalyticsUtil.getAnalyticsLabel(
            context,
            *integratedTrackRes
        ),
        R.string.analytics_preferences_success
    )
    showAlert(
        LeprechaunView.AlertType.Success,
        getString(R.string.notification_preference_success)
    )
}
