package au.com.zenroto.android.feature.track.ui.helper

import android.content.Context
import au.com.zenroto.android.feature.track.helper.TrackStatusUtil
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import toothpick.InjectConstructor
import java.util.SortedMap

/**
 * Simple helper class to sort consignments into a set of groups
 */
@InjectConstructor
class TrackListCategoryHelper(val context: Context) {

    companion object {
        /**
         * Compare two [Consignment.milestoneStatus] values.
         *
         * @param a [Consignment.milestoneStatus]
         * @param b [Consignment.milestoneStatus]
         * @return the result of [TrackStatusUtil.compareStatusGroups]
         */
        fun compareStatusGroups(a: String, b: String) = TrackStatusUtil.compareStatusGroups(a, b)

        /**
         * Returns [true] if the [Consignment] has a [Consignment.milestoneStatus] value, [false] otherwise
         *
         * @receiver as [Consignment]
         * @return [Boolean]
         */
        private fun Consignment.hasMilestoneStatus() = this.milestoneStatus.isNullOrEmpty().not()

    }

    /**
     * Labels are read once at construction and also serve as category keys.
     */
    private val trackAllText = context.getString(R.string.track_all)
    private val trackInProgressText = context.getString(R.string.track_in_progress)
    private val noItemText = context.getString(R.string.track_no_item)

    var selectedCategory: String = trackAllText

    /**
     * A sorted map of consignments, grouped into categories
     */
    var groupedList = sortedMapOf<String, List<Consignment>>()

    private var consignmentList: List<Consignment> = emptyList()

    /**
     * To fetch the consignment list
     *
     * @return [List<Consignment>] returns the consignment list
     */
    fun getConsignmentList(): List<Consignment> {
        return this.consignmentList
    }

    /**
     * To set the consignment list
     *
     * @param value as [List<Consignment>] to set the consignment list
     * */
    fun setConsignmentList(value: List<Consignment>) {
        this.consignmentList = value
        // Each call replaces the whole map. The in-progress entry is placed among the status keys
        // by the map's comparator.
        groupedList = group(value).apply {
            // The in-progress entry is added only when it has at least one consignment, so it
            // never appears as an empty category.
            val isCurrentListEmpty = getInProgressConsignments(value).isNotEmpty()
            if (isCurrentListEmpty) {
                putAll(
                    mapOf(
                        Pair(
                            trackInProgressText,
                            getInProgressConsignments(value)
                        )
                    )
                )
            }
        }
    }

    /**
     * Group a list of [Consignment] entities based on [Consignment#milestoneStatus]
     *
     * @param consignmentList to be grouped
     * @return [Map<String, List<Consignment>>]
     */
    fun group(consignmentList: List<Consignment>?): SortedMap<String, List<Consignment>> {
        // Keys are ordered by compareStatusGroups. Keys the comparator treats as equal collapse
        // into one entry, and the later value replaces the earlier one.
        val groups = sortedMapOf<String, List<Consignment>>(Comparator { statusValue1, statusValue2 ->
            compareStatusGroups(statusValue1, statusValue2)
        })
        // A null list gives an empty map that still carries the comparator.
        if (consignmentList == null) {
            return groups
        }
        // Consignments with a null or empty status belong to no group. Within a group, the input
        // order is kept.
        val grouped = consignmentList
            .asSequence()
            .filter { it.hasMilestoneStatus() }
            .groupBy { c -> c.milestoneStatus }
        val filteredGroups = grouped.filterValues { it.isNotEmpty() }
        groups.putAll(filteredGroups)
        return groups
    }

    /**
     * Get a list of consignments by category name
     *
     * @param categoryName
     * @return [List<Consignment>]
     */
    fun getConsignmentList(categoryName: String?): List<Consignment> {
        // A null, all-items, no-items or unknown category returns the full list.
        if (categoryName != null && categoryName != trackAllText && categoryName != noItemText) {
            return if (!(this.groupedList.keys.contains(categoryName))) {
                this.consignmentList
            } else {
                // categoryName decides that this branch runs. The grouped consignments come
                // from categoryName.
                val consignments = mutableListOf<Consignment>()
                val mList = this.consignmentList.filter {
                    if (it is OfflineConsignment) {
                        it.isInvalid
                    } else {
                        false
                    }
                }
                // Invalid offline consignments always come first, followed by the group.
                consignments.addAll(mList)
                consignments.addAll(
                    this.groupedList[categoryName] ?: listOf()
                )
                return consignments
            }
        }
        return this.consignmentList
    }

    /**
     * To fetch the category names, headed by the all-items or the no-items entry
     *
     * @return [List<String>] returns the category names
     */
    fun getCategoryNameList(): List<String> {
        val list = groupedList.keys.toMutableList()
        // With no groups, the only entry is the no-items label. Otherwise the all-items label
        // heads the list.
        if (list.size == 0) {
            list.add(0, noItemText)
        } else {
            list.add(0, trackAllText)
        }
        return list
    }

    private fun getInProgressConsignments(consignmentList: List<Consignment>?): List<Consignment> {
        return consignmentList?.filter(this::isInProgressConsignment) ?: listOf()
    }

    /**
     * Offline consignments are never in progress. Others are in progress unless their status is
     * exactly "Delivered", compared case-sensitively, and a null status counts as in progress.
     */
    private fun isInProgressConsignment(consignment: Consignment): Boolean {
        if (consignment !is OfflineConsignment) {
            return consignment.milestoneStatus != "Delivered"
        }
        return false
    }
}
