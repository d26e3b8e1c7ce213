/*
 * Drops offline-add operations once a later update exists in the list. Position in the list
 * decides which came later.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.model.Update

object OfflineAddShouldBeOverwrittenByUpdate : OperationMergeRule {
    override fun <T : Identifiable> apply(operations: List<Operation<T>>): List<Operation<T>> {

        // Returns the list unchanged when it holds no offline add.
        val latestOfflineAdd =
            operations.indexOfLast { operation ->
                operation is OfflineAddConsignment
            }
        if (latestOfflineAdd == -1) return operations

        val latestUpdate =
            operations.indexOfLast { operation ->
                operation is Update
            }

        // For example, [OfflineAdd, Update] gives 1 > 0, so every OfflineAddConsignment is
        // removed, not just the latest; [Update, OfflineAdd] keeps all. With no Update,
        // latestUpdate is -1 and the list is kept.
        return if (latestUpdate > latestOfflineAdd) {
            operations
                .filterNot {
                    it is OfflineAddConsignment
                }
        } else operations
    }
}
