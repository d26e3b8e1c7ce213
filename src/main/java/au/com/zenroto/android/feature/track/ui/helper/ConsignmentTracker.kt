/*
 * Builds analytics events for the track screen and sends them through the injected
 * IAnalyticsManager. Each method turns string resources into property keys through the Context and
 * passes resource ids for the state, category and action. trackPendingConsignments relies on
 * getAnalyticsData to count offline consignments and skips sending when nothing was counted. The
 * class holds no state between calls besides its two injected dependencies.
 */
package au.com.zenroto.android.feature.track.ui.helper

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import toothpick.InjectConstructor
import java.util.concurrent.atomic.AtomicInteger

@InjectConstructor
class ConsignmentTracker(
    val context: Context,
    val analyticsManager: IAnalyticsManager
) {

    private fun getAnalyticsData(consignments: List<Consignment>): Map<String, AtomicInteger> {
        // Both counters start at zero, so the safe-call increments below always find an entry
        // under the same resolved keys.
        val analytics = mutableMapOf<String, AtomicInteger>(
            context.getString(R.string.unconfirmed_deliveries) to AtomicInteger(0),
            context.getString(R.string.invalid_deliveries) to AtomicInteger(0)
        )

        consignments.forEach { consignment ->
            if (consignment is OfflineConsignment) {
                when {
                    // isUnconfirmed is checked first, so a consignment that is both unconfirmed
                    // and invalid counts only as unconfirmed. For example, one unconfirmed, one
                    // invalid and one online consignment give unconfirmed 1 and invalid 1.
                    consignment.isUnconfirmed -> {
                        analytics[context.getString(R.string.unconfirmed_deliveries)]?.incrementAndGet()
                    }
                    consignment.isInvalid -> {
                        analytics[context.getString(R.string.invalid_deliveries)]?.incrementAndGet()
                    }
                    else -> { }
                }
            }
        }
        // Zero counters are dropped so the payload carries only counts seen, and when both are
        // zero the map comes back empty.
        analytics.entries.removeIf { (_, value) -> value.get() == 0 }
        return analytics
    }

    fun trackLocationAndHoursAction(consignment: Consignment, integratedTrackRes: IntArray) {
        // The number of cards in the delivery is the only property sent with this action.
        val data = mapOf(context.getString(R.string.EVENT_PROPERTY_CARDS_WITHIN_DELIVERY) to consignment.size)
        analyticsManager.trackNamedActionWithData(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
            data, R.string.ACTION_CATEGORY_TRACK, R.string.ACTION_TRACK_LOCATION_AND_HOURS)
    }

    fun trackOfflineDelete(offlineConsignment: OfflineConsignment) = analyticsManager.trackStateResIdsWithData(
        mapOf(context.getString(R.string.IS_MANUALLY_ADDED) to false,
            context.getString(R.string.TIME_DELETED_AFTER_EXPIRED) to offlineConsignment.elapsedDays,
            context.getString(R.string.EVENT_PROPERTY_CONSIGNMENT_DELETED) to offlineConsignment.id) as Map<String, Any>,
        R.string.commons_track_delete_offline_duplicate
    )

    fun trackOpenParcelLockerAction(
        consignment: Consignment,
        integratedTrackRes: IntArray
    ) {
        // The access code count is null when the consignment has no access codes.
        val data = mapOf(
            context.getString(R.string.EVENT_PROPERTY_CARDS_WITHIN_DELIVERY) to consignment.size,
            context.getString(R.string.EVENT_PROPERTY_ACCESS_CODES) to consignment.accessCodes?.size
        ) as Map<String, Any>
        analyticsManager.trackNamedActionWithData(
            AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
            data,
            R.string.ACTION_CATEGORY_TRACK, R.string.ACTION_TRACK_OPEN_PARCEL_LOCKER
        )
    }

    fun trackPendingConsignments(
        consignmentList: List<Consignment>,
        integratedTrackRes: IntArray
    ) {
        // An empty list returns before any resource lookups or counting.
        if (consignmentList.isEmpty()) {
            return
        }

        getAnalyticsData(consignmentList).apply {
            // An empty map means no offline consignment was unconfirmed or invalid, so no event is
            // sent. return@apply leaves only the apply block, and the function then ends.
            if (keys.isEmpty()) {
                return@apply
            }

            analyticsManager.trackNamedStateWithData(
                AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                this,
                R.string.ACTION_CATEGORY_DELIVERY_NOTIFICATION,
                R.string.ACTION_DELIVERY_NOTIFICATION_VIEWED_TRACK_SCREEN
            )
        }
    }

    /**
     * The tapped filter title is sent as the filter name property, under a state built from the
     * filter dialog resource.
     */
    fun trackSelectFilter(title: String) =
        analyticsManager.trackNamedStateWithData(
            AnalyticsUtil.buildStateFromResIds(context, R.string.context_filter_dialog, R.string.context_filter_dialog),
            mapOf(context.getString(R.string.EVENT_PROPERTY_FILTER_NAME) to title),
            R.string.ACTION_TAPPED_FILTER,
            R.string.ACTION_CATEGORY_DELIVERY
        )
}
