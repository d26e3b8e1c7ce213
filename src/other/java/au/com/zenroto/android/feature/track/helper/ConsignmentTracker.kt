/*
 * Reports track-screen events to the injected IAnalyticsManager by turning consignments, offline
 * items and filter choices into maps keyed by analytics resource strings. Each public method
 * builds its map with context.getString and passes it to one manager call, together with a page
 * name from AnalyticsUtil.buildPageName or a state resource. trackPendingConsignments is the only
 * method that goes through getAnalyticsData, which counts offline consignments by status and drops
 * zero counts. The class keeps no state between calls.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import toothpick.InjectConstructor
import java.util.concurrent.atomic.AtomicInteger

@InjectConstructor
class ConsignmentTracker(
    val context: Context,
    val analyticsManager: IAnalyticsManager
) {

    /**
     * The locker action carries two counts: the consignment's article count (consignment.size) and
     * its number of access codes. The integratedTrackRes ids are spread into the page name.
     */
    fun trackOpenParcelLockerAction(consignment: Consignment, integratedTrackRes: IntArray) {
        val params = mapOf(
            context.getString(R.string.analytics_track_details_article_count) to consignment.size,
            context.getString(R.string.analytics_access_code_count) to consignment.accessCodes.size
        )
        analyticsManager.trackActionPageWithData(
            AnalyticsUtil.buildPageName(context, *integratedTrackRes),
            params,
            R.string.analytics_button,
            R.string.analytics_track_open_locker
        )
    }

    /**
     * Matches trackOpenParcelLockerAction but sends only the article count.
     */
    fun trackLocationAndHoursAction(consignment: Consignment, integratedTrackRes: IntArray) {
        val params = mapOf(
            context.getString(R.string.analytics_track_details_article_count) to consignment.size
        )
        analyticsManager.trackActionPageWithData(
            AnalyticsUtil.buildPageName(context, *integratedTrackRes),
            params,
            R.string.analytics_button,
            R.string.analytics_track_location_and_collection_hours
        )
    }

    /**
     * Returns Unit without calling the manager in two cases: the list is empty, or no offline
     * consignment was counted. For example, a list made only of non-offline consignments gives an
     * empty map, so nothing is sent.
     */
    fun trackPendingConsignments(consignmentList: List<Consignment>, integratedTrackRes: IntArray): Unit =
        if (consignmentList.isEmpty()) Unit
        else getAnalyticsData(consignmentList).takeIf { it.keys.isNotEmpty() }?.let { statesData ->
            analyticsManager.trackPageWithData(
                AnalyticsUtil.buildPageName(context, *integratedTrackRes),
                statesData,
                R.string.analytics_track,
                R.string.analytics_pending
            )
        } ?: Unit

    fun trackOfflineDelete(offlineConsignment: OfflineConsignment) {
        val statesData = mapOf(
            context.getString(R.string.analytics_track_list_save_for_later_delete) to false,
            context.getString(R.string.analytics_track_list_save_for_later_delete_days) to offlineConsignment.elapsedDays,
            context.getString(R.string.analytics_track_list_tracking_number_data) to offlineConsignment.id
        )
        // This is sent as state data rather than page data, so no page name is built.
        analyticsManager.trackStateWithData(statesData, R.string.analytics_track_list_pending_delete)
    }

    fun trackSelectFilter(title: String) {
        val statesData = mapOf(context.getString(R.string.analytics_track_list_filter_type) to title)
        // The same analytics_track_list resource is passed for both parts of the page name.
        analyticsManager.trackPageWithData(
            AnalyticsUtil.buildPageName(context, R.string.analytics_track_list, R.string.analytics_track_list),
            statesData,
            R.string.analytics_track_list_select_filter,
            R.string.analytics_success
        )
    }

    /**
     * Each AtomicInteger serves only as a mutable counter inside this single-threaded loop.
     */
    private fun getAnalyticsData(consignments: List<Consignment>): Map<String, AtomicInteger> {
        val pendingKey = context.getString(R.string.analytics_track_list_articles_pending_add)
        val deleteKey = context.getString(R.string.analytics_track_list_articles_pending_delete)

        val dataMap = mapOf(
            pendingKey to AtomicInteger(0),
            deleteKey to AtomicInteger(0)
        )

        consignments.forEach { consignment ->
            if (consignment is OfflineConsignment) {
                // isUnconfirmed is checked first, so a consignment that is both unconfirmed and
                // invalid counts only toward pending-add.
                val key = when {
                    consignment.isUnconfirmed() -> {
                        context.getString(R.string.analytics_track_list_articles_pending_add)
                    }
                    consignment.isInvalid() -> {
                        context.getString(R.string.analytics_track_list_articles_pending_delete)
                    }
                    else -> ""
                }
                // The lookup is null-safe, so a key that is not in the map increments nothing.
                dataMap[key]?.incrementAndGet()
            }
        }

        // Zero counts are removed. With two unconfirmed items and none invalid, the result holds
        // only the pending-add key with 2.
        return dataMap.filter { it.value.get() != 0 }
    }
}
