/*
 * Turns a list of consignments into migration requests. Each request has a descending priority and
 * copies the consignment's id and nickname.
 */
package au.com.zenroto.android.feature.track.model.domain

class Operation private constructor(var requests: List<MigrationRequest>) {

    private val multiOperationType = "ADD"

    class MigrationRequest(consignment: Consignment, var priority: Int) {
        /**
         * Copies the id and nickname when the request is built, so later edits to the consignment
         * do not reach it.
         */
        var consignmentId: String? = consignment.id
        var nickname: String = consignment.nickname
    }

    companion object {

        private const val OPERATION_ADD = "ADD"

        fun add(consignments: List<Consignment>): Operation {
            val list: MutableList<MigrationRequest> = ArrayList()
            // earlier consignments get a higher priority
            var size = consignments.size
            for (hit in consignments) {
                // Post-decrement assigns the value before it drops. With three consignments the
                // priorities are 3, 2 and 1. An empty list gives no requests.
                list.add(MigrationRequest(hit, size--))
            }
            return Operation(list)
        }
    }
}
