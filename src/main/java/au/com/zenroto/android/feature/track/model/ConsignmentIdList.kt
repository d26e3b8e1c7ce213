/*
 * Holds a list of possibly null consignment ids that compares as an unordered group.
 */
package au.com.zenroto.android.feature.track.model

data class ConsignmentIdList(val idList: List<String?> = ArrayList()) {

    constructor(id: String?) : this(mutableListOf(id))

    constructor(list: Collection<Consignment>) : this(list.map { it.id }.toMutableList())

    /**
     * Requires equal sizes and a union of distinct ids that is no larger than one list, so [a, b]
     * equals [b, a].
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ConsignmentIdList) return false
        if (idList.size != other.idList.size) return false
        val distinctCount = LinkedHashSet<String?>().also { set ->
            set.addAll(idList)
            set.addAll(other.idList)
        }.count()
        return idList.size == distinctCount
    }

    override fun hashCode(): Int {
        // Hashing the set keeps the hash independent of order, in line with equals.
        return idList.toSet().hashCode()
    }

    override fun toString(): String {
        return idList.asSequence().filter { it != null }.joinToString(",")
    }
}
