/*
 * Counts how many consignments of an operation are pending, actioned or failed; start seeds every
 * consignment as pending, and the two checks below read those counts.
 */
package au.com.zenroto.android.feature.track.model.domain

class OperationReport {
    var totalConsignments: Int = 0
    var pendingConsignments: Int = 0
    var actionedConsignments: Int = 0
    var failedConsignments: Int = 0
    var multiOperationType: String? = null
    var status: Int = 0

    /**
     * True once nothing is pending and at least one consignment has been actioned.
     */
    fun isCompleted() = pendingConsignments == 0 && actionedConsignments != 0

    /**
     * After start(0), pending and actioned are both 0, so the report is neither in progress nor
     * completed.
     */
    fun isInProgress() = pendingConsignments != 0

    companion object {

        fun start(totalConsignments: Int): OperationReport {
            val operationReport = OperationReport()
            operationReport.totalConsignments = totalConsignments
            operationReport.actionedConsignments = 0
            operationReport.failedConsignments = 0
            operationReport.pendingConsignments = operationReport.totalConsignments
            return operationReport
        }

    }
}
