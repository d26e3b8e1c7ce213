/*
 * Ranks parcel tracking statuses for sorting. A status is placed in the group of the first listed
 * phrase it contains. compareTo orders by that group, then by newest date, then by tracking id,
 * and it builds on getSortGroupOrder through compareStatusGroups.
 */
package au.com.zenroto.android.feature.track.helper

import java.util.Date
import java.util.Locale

object TrackStatusUtil {

    /**
     * Matching is a case-insensitive substring search in list order, so the first hit wins; "Ready
     * for processing" stops at index 15 before the shorter "PROCESSING" at 19.
     */
    private val STATUS_SORT_ORDER = listOf(
        "IN PROGRESS",
        "AWAITING COLLECTION",
        "CONTACT SENDER",
        "RETURNING TO SENDER",
        "RETURNED",
        "ATTEMPTED DELIVERY",
        "It's coming today",
        "It's on its way",
        "IN TRANSIT",
        "DISPATCHED",
        "DESPATCHED",
        "POSSIBLE DELAY",
        "We've got it",
        "Being packed by sender",
        "Label created by sender",
        "Ready for processing",
        "It's being prepared",
        "Your parcel is coming",
        "PENDING",
        "PROCESSING",
        "STARTED",
        "UNSUCCESSFUL PICKUP",
        "Delivered"
    )

    fun compareStatusGroups(status1: String?, status2: String?): Int {
        return getSortGroupOrder(status1) - getSortGroupOrder(status2)
    }

    fun compareTo(
        status1: String?,
        status2: String?,
        date1: Date?,
        date2: Date?,
        trackingId1: String?,
        trackingId2: String?
    ): Int {
        var result = compareStatusGroups(status1, status2)
        if (result == 0) {
            result = when {
                // Within a group, newer dates come first because date2 is compared to date1, and a
                // null date goes after any set date.
                date1 != null && date2 != null -> date2.compareTo(date1)
                date1 == null && date2 != null -> 1
                date1 != null && date2 == null -> -1
                else -> 0
            }
        }
        if (result == 0) {
            result = when {
                // The last tie-break is tracking id in ascending string order, with nulls last.
                trackingId1 != null && trackingId2 != null -> trackingId1.compareTo(trackingId2)
                trackingId1 == null && trackingId2 != null -> 1
                trackingId1 != null && trackingId2 == null -> -1
                else -> 0
            }
        }
        return result
    }

    fun getSortGroupOrder(status: String?): Int {
        if (status == null) {
            return UNKNOWN_STATUS_ORDER
        }

        STATUS_SORT_ORDER.forEachIndexed { index, item ->
            if (status.uppercase(Locale.ENGLISH).contains(item.uppercase(Locale.ENGLISH))) {
                // Indices from 17 up move by one, which keeps 17 free for null or unmatched
                // statuses; "Your parcel is coming" at index 17 becomes 18 and "Delivered" at 22
                // becomes 23.
                return index.let { if (it < UNKNOWN_STATUS_ORDER) it else it + 1 }
            }
        }

        return UNKNOWN_STATUS_ORDER
    }

    private const val UNKNOWN_STATUS_ORDER = 17
}
