/*
 * Gathers pending operations in one shared list and carries the ordered merge rules that reduce
 * them. addOperations appends under the instance lock, and logOperations prints any operation list
 * in creation order between two separator lines.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation
import timber.log.Timber

/**
 * Collects pending operations and holds the merge rules used to reduce them
 */
open class OperationManager<T : Identifiable> {

    /**
     * Rules are kept in step order, and the var lets the whole list be swapped.
     */
    var mergeRules: List<OperationMergeRule> = listOf(
        Step1ShouldDeleteWhenNoAddAfterDelete,
        Step2ShouldRemoveAllDeleteWhenAddAfterLastDelete,
        Step3ShouldAddWhenOnlyUpdateAndAddLeft,
        Step4ShouldUpdateWhenOnlyUpdateLeft
    )

    val operations: ArrayList<Operation<T>> = ArrayList()

    @Synchronized
    fun addOperations(operations: List<Operation<T>>) {
        this.operations.addAll(operations)
    }

    companion object {

        @JvmStatic
        @Suppress("unused")
        fun logOperations(operations: List<Operation<*>>) {
            Timber.d("---------------")
            // The sorted sequence is used only for output, so the caller's list keeps its own
            // order.
            operations.asSequence()
                .sortedBy { it.createdAt }
                .forEach {
                    Timber.d("id : %s , type : %s, createdAt : %s",
                        it.id,
                        it.javaClass.simpleName,
                        it.createdAt
                    )
                }
            Timber.d("---------------")
        }
    }
}
