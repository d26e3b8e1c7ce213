/*
 * Splits a list of consignments into category groups for a track list and serves the items of a
 * chosen category. setConsignmentList must run first: it stores the full list, groups it by
 * milestoneStatus into groupedList and adds an extra in-progress group. getCategoryNameList and
 * getConsignmentList(categoryName) both read that state. The category names come from string
 * resources loaded once from the context at construction.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import java.util.SortedMap
import toothpick.InjectConstructor

@InjectConstructor
class TrackListCategoryHelper(val context: Context) {

    /**
     * Starts as the same text as trackAllText; nothing in this class reads or changes it after
     * that.
     */
    var selectedCategory: String = context.getString(R.string.track_list_default_filter)

    private val trackAllText = context.getString(R.string.track_list_default_filter)
    private val trackInProgressText = context.getString(R.string.track_list_inprogress_filter)
    private val noItemText = context.getString(R.string.track_list_no_item_filter)

    /**
     * Holds the list last passed to setConsignmentList; empty until then.
     */
    private var consignmentList: List<Consignment> = listOf()

    /**
     * Keys are milestone statuses plus, when present, trackInProgressText, ordered by the
     * comparator given to group; each setConsignmentList call replaces the whole map.
     */
    var groupedList: SortedMap<String, List<Consignment>> = sortedMapOf()

    private fun getInProgressConsignments(consignmentList: List<Consignment>?) : List<Consignment> {
        if (consignmentList == null) {
            return listOf()
        }

        val inProgressConsignmentList = mutableListOf<Consignment>()
        for (consignment in consignmentList) {
            if (isInProgressConsignment(consignment)) {
                inProgressConsignmentList.add(consignment)
            }
        }

        return inProgressConsignmentList
    }

    private fun isInProgressConsignment(consignment: Consignment): Boolean {
        // Offline consignments never count as in progress; any other consignment does unless its
        // status is exactly "Delivered", so a null status counts as in progress.
        return consignment !is OfflineConsignment && consignment.milestoneStatus != "Delivered"
    }

    fun getCategoryNameList(): List<String> {
        return groupedList.keys.toMutableList().apply {
            // The first entry is noItemText when there are no groups, otherwise trackAllText; for
            // keys A and B the result is trackAllText, A, B.
            if (groupedList.keys.isEmpty()) add(0, noItemText) else add(0, trackAllText)
        }
    }

    fun getConsignmentList(): List<Consignment> = consignmentList

    fun group(consignments: List<Consignment>?): SortedMap<String, List<Consignment>> {
        // Consignments with a null or empty milestoneStatus are dropped, which is what makes the
        // !! below hold; a null input gives an empty map that still uses the status comparator.
        return sortedMapOf<String, List<Consignment>>(TrackStatusUtil::compareStatusGroups).apply {
            consignments
                ?.asSequence()
                ?.filter { it.milestoneStatus.isNullOrEmpty().not() }
                ?.groupBy { it.milestoneStatus!! }
                ?.filter { it.value.isNotEmpty() }
                ?.apply { putAll(this) }
        }
    }

    fun setConsignmentList(consignments: List<Consignment>) {
        consignmentList = consignments
        val map = group(consignments)
        // This group can hold null-status consignments that group leaves out; putAll replaces any
        // status group whose key equals trackInProgressText.
        if (getInProgressConsignments(consignments).isNotEmpty()) {
            map.putAll(
                mapOf(trackInProgressText to getInProgressConsignments(consignments))
            )
        }
        groupedList = map
    }

    fun getConsignmentList(categoryName: String?): List<Consignment> {
        // Every name that is not a real group falls back to the full list, including the two
        // placeholder names.
        if (categoryName == null || categoryName == trackAllText || categoryName == noItemText) {
            return consignmentList
        }

        return if (!groupedList.keys.contains(categoryName)) {
            consignmentList
        } else {
            // invalid offline consignments come first, then the items of the requested category
            mutableListOf<Consignment>().apply {
                // Invalid offline consignments are taken from the full list, so they appear in
                // every category whatever their status.
                addAll(consignmentList.filter { (it as? OfflineConsignment)?.isInvalid == true })
                addAll(groupedList[categoryName] ?: listOf())
            }
        }
    }
}
