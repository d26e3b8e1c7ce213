/*
 * A merge rule where a later update cancels offline adds for the same id.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.model.Update

/**
 * Drops offline adds when an update follows the last offline add.
 * */
object OfflineAddShouldBeOverwrittenByUpdate : OperationMergeRule {
    override fun <T : Identifiable> merge(operations: List<Operation<T>>): List<Operation<T>> {
        val lastIndexOfOfflineAdd = operations.indexOfLast { it.isOfflineAdd() }
        // With no offline add in the list, the list is returned unchanged.
        if (lastIndexOfOfflineAdd == -1) return operations

        val lastIndexOfUpdate = operations.indexOfLast { it is Update }

        // With no Update the index is -1, so this is false. For example, [offline add, update]
        // becomes [update], and [update, offline add] stays as it is.
        if (lastIndexOfUpdate > lastIndexOfOfflineAdd) {
            return operations.filter{ it !is OfflineAddConsignment }
        }

        return operations
    }

}
