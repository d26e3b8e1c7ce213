package au.com.zenroto.android.feature.track.model

/**
 * Progress and status report of an operation on a number of consignments.
 */
class OperationReport {

    companion object {

        /**
         * Every consignment starts as pending, with the actioned and failed counts at zero.
         */
        fun start(totalConsignments: Int): OperationReport {
            val operationReport = OperationReport()
            operationReport.totalConsignments = totalConsignments
            operationReport.actionedConsignments = 0
            operationReport.failedConsignments = 0
            operationReport.pendingConsignments = totalConsignments
            return operationReport
        }
    }

    var status: Int = 0

    var multiOperationType: String? = null

    /**
     * A total amount of the consignments that have been requested.
     */
    var totalConsignments: Int = 0

    /**
     * A number of the consignments that are not actioned or failed yet.
     */
    var pendingConsignments: Int = 0

    /**
     * A number of the consignments that have been actioned successfully.
     */
    var actionedConsignments: Int = 0

    /**
     * A number of the consignments that are failed.
     */
    var failedConsignments: Int = 0


    /**
     * True once no consignments are pending and at least one has been actioned. For example,
     * total 5, actioned 1, pending 4 makes isInProgress true and isCompleted false.
     */
    val isCompleted: Boolean
        get() = pendingConsignments == 0 && actionedConsignments != 0

    val isInProgress: Boolean
        get() = pendingConsignments != 0

}
