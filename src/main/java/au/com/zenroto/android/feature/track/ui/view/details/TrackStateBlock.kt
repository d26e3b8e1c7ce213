/*
 * Stamps the caller's data map with the experience cloud ID, changing that map in place. It tracks
 * the map as a named state, then tracks an app-rating feedback action.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.analytics.AnalyticsUtil

internal suspend fun ConsignmentFragment.trackStateBlock(
    data: HashMap<String, Any?>
) {
    data[getString(R.string.ADOBE_EXPERIENCE_CLOUD_ID)] = analyticsManager.getExperienceCloudId()
    analyticsManager.trackNamedStateWithData(
        sourceTrack,
        data as Map<String, Any>,
        *integratedTrackRes,
    )
    analyticsManager.trackNamedActionWithData(
        AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
        buildAnalyticsParams().apply {
            // The rating value 1 is put only while the fragment is added; otherwise the action is
            // sent without it.
            if (isAdded) {
                put(getString(R.string.ADOBE_APP_RATING), 1)
            }
        } as Map<String, Any>,
        R.string.ADOBE_ACTION_APP_RATING,
        R.string.ADOBE_ACTION_APP_RATING_FEEDBACK
    )
}
