/*
 * Represents a consignment add held for later execution. It passes the id and status to the
 * generic add operation, with the expiry falling back to Operation.EXPIRED_DAYS. It refines
 * sorting only against other offline adds.
 */
package au.com.zenroto.android.feature.track.model

class OfflineAddConsignment constructor(
    consignmentId: String,
    executeStatus: String? = null,
    expireIn: Long? = null
) : Add<Consignment>(id = consignmentId,
                    executeStatus = executeStatus,
                    expireIn = expireIn ?: Operation.EXPIRED_DAYS,
), OfflineOperation {



    /**
     * Statuses are matched against executionStatus by their name strings, so stored values must
     * use these exact spellings.
     */
    enum class Status {
        OFFLINE, UNCONFIRMED, INVALID, UNTRACKABLE
    }

    var shouldBeRemoved = false

    override fun compareTo(other: Operation<Consignment>): Int {
        // When both are offline adds with different statuses, UNCONFIRMED sorts before INVALID.
        // Every other pair uses the default ordering.
        if(other is OfflineAddConsignment && executionStatus != other.executionStatus){
            if (executionStatus == Status.UNCONFIRMED.name && other.executionStatus == Status.INVALID.name) return -1
            if (executionStatus == Status.INVALID.name && other.executionStatus == Status.UNCONFIRMED.name) return 1
        }

        // Other status pairs, such as OFFLINE against INVALID, are ordered by creation time here.
        return super.compareTo(other)
    }


}
