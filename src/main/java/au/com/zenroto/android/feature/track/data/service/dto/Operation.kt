/*
 * Builds the request body for a bulk watchlist add. Each consignment becomes a MigrationRequest
 * carrying its ID, nickname and a priority, and the private constructor means instances come only
 * from the add factory.
 */
package au.com.zenroto.android.feature.track.data.service.dto

import au.com.zenroto.android.feature.track.model.Consignment

class Operation private constructor(var requests: List<MigrationRequest>) {

    private val multiOperationType: String = OPERATION_ADD

    class MigrationRequest(
        consignment: Consignment,
        priority: Int,
    ) {
        var consignmentId: String? = consignment.id
        var nickname: String? = consignment.nickname
        var priority: Int = priority
    }

    companion object {

        private const val OPERATION_ADD: String = "ADD"

        fun add(consignments: List<Consignment>): Operation {
            val requests = mutableListOf<MigrationRequest>()
            // Priorities count down from the list size, so the first consignment gets the highest:
            // three consignments get 3, 2 and 1.
            var priority = consignments.size
            for (consignment in consignments) {
                requests.add(MigrationRequest(consignment, priority))
                priority--
            }
            return Operation(requests)
        }

    }

}
