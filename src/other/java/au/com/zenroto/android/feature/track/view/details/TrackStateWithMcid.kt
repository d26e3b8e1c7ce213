/*
 * Sends two analytics events for the consignment details screen. It first writes the experience
 * cloud id into the caller's trackParams and tracks the page with that map. It then builds a label
 * from integratedTrackRes and tracks an article details action using analyticsData. Because the id
 * is added before the page track, that event carries it.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil

/**
 * Attaches Adobe MCID to the analytics data map,
 * fires the page track, then fires the article details action track.
 */
suspend fun ConsignmentFragment.trackStateWithMcid(trackParams: MutableMap<String, Any>) {
    // put replaces any value already stored under the same key.
    trackParams.put(getString(R.string.analytics_track_details_adobe_mcid), analyticsManager.getExperienceCloudId())
    analyticsManager.trackPageWithData(sourceTrack, trackParams, *integratedTrackRes)
    val trackingLabel = AnalyticsUtil.getAnalyticsLabel(
        context,
        *integratedTrackRes
    )
    val actionData = analyticsData

    // The article number entry is set to 1 only while the fragment is attached to its host;
    // otherwise actionData is sent without that change.
    if (isAdded) {
        actionData[getString(R.string.analytics_track_details_article_number)] = 1
    }

    analyticsManager.trackActionPageWithData(
        trackingLabel = trackingLabel,
        dataParams = actionData,
        analyticsTabResID = R.string.analytics_tab,
        analyticsPropertyResID = R.string.analytics_track_details_article_details
    )
}
