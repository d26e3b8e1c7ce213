/*
 * Records an analytics state for the mobile-capture step. When invoked with a string resource id,
 * it joins the customer-setup flow label and that resolved title through AnalyticsParams.concat,
 * then passes the result with two fixed customer-setup resource ids to trackStateWithData.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen

import au.com.zenroto.android.R
import textutil.AnalyticsParams

internal class TrackAnalyticsAction(
        private val tracker: CaptureMobileAnalyticsTracker
) : (Int) -> Unit {
    override fun invoke(eventTitleResId: Int) {
        val context = tracker.context
        tracker.analyticsManager.trackStateWithData(
                AnalyticsParams.concat(
                        context.getString(R.string.analytics_customer_setup_flow),
                        context.getString(eventTitleResId)
                ),
                R.string.analytics_customer_setup,
                R.string.analytics_customer_setup_mobile_capture
        )
    }
}
