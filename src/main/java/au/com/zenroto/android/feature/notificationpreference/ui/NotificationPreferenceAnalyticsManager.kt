/*
 * Reports a failed notification preference update to the analytics manager as an error state,
 * tagged with this page's name from string resources. Both lookups are lazy, so the context's
 * strings are read only on the first tracking call and reused after that.
 */
package au.com.zenroto.android.feature.notificationpreference.ui

import android.content.Context
import au.com.zenroto.android.feature.notificationpreference.R
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class NotificationPreferenceAnalyticsManager(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * Kept as a Lazy and read through value, so the page name resolves only when the map below is
     * built.
     */
    private val analyticsTrackRes = lazy { context.getString(R.string.analytics_notification_preferences) }
    private val analyticsMap by lazy {
        mapOf(
            context.getString(R.string.analytics_action_page) to analyticsTrackRes.value
        )
    }

    /**
     * A preference the server did not save is tracked as an error state of this page.
     */
    fun trackUpdateNotificationPreferenceError() {
        // Sends the page map with the error state's resource id.
        analyticsManager.trackStateResIdsWithData(analyticsMap, R.string.analytics_set_error)
    }
}
