/*
 * Base model for a timestamped operation on an identifiable object. It orders operations by
 * creation time and checks expiry and elapsed days against that time. Equality compares class, id,
 * timestamps and status, while the hash uses only the id, so equal operations always hash alike.
 */
package au.com.zenroto.android.feature.track.model

abstract class Operation<T : Identifiable> constructor(
    var obj: T? = null,
    override var id: String? = obj?.id,
    var createdAt:Long? = System.currentTimeMillis(),
    var executedAt:Long? = null,
    var executionStatus: String? = null,
    var expireIn: Long? = null
): Identifiable, Comparable<Operation<T>> {

    init {
        // An explicit null argument would skip the default, leaving compareTo and expired without
        // a time.
        if(createdAt == null) {
            createdAt = System.currentTimeMillis()
        }
    }


    override fun compareTo(other: Operation<T>): Int {
        // Stays 0 when either creation time is null, so such operations sort as equal.
        var result = 0

        createdAt?.let {
            other.createdAt?.let {
                result = if (createdAt!! > it) 1 else if (createdAt!! < it) -1 else result
            }
        }

        return result
    }

    override fun equals(other: Any?): Boolean {

        if(other !is Operation<*> ||
            javaClass != other.javaClass ||
            id != other.id ||
            createdAt != other.createdAt ||
            executedAt != other.executedAt ||
            executionStatus != other.executionStatus
        ) return false


        return true
    }

    fun expired(): Boolean {
        // expireIn is in milliseconds. With EXPIRED_DAYS, an operation created 8 days ago is
        // expired, and a null time or expiry gives false.
        return createdAt?.let { createdAt ->
            expireIn?.let { expireIn ->
                System.currentTimeMillis() - createdAt > expireIn
            }
        } ?: false
    }

    fun isOfflineAdd(): Boolean = this is OfflineAddConsignment

    /**
     * Set by [undo] on an operation that was called off before it ran.
     */
    @Transient
    var undone: Boolean = false

    fun undo() {
        undone = true
    }

    fun getElapsedDays(): String {
        return Operation.getElapsedDays(createdAt)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object {
        const val EXPIRED_DAYS: Long = 1000L * 60 * 60 * 24 * 7

        fun getElapsedDays(createdAt: Long?, lessThanOneDay: String = "<1"): String {

            if (createdAt != null) {
                // Whole days by truncation: 47 hours gives 1, while under 24 hours returns
                // lessThanOneDay.
                val days = ((System.currentTimeMillis() - createdAt) / (1000 * 60 * 60 * 24)).toInt()
                if (days >= 1) return days.toString()
            }

            return lessThanOneDay
        }
    }

}
