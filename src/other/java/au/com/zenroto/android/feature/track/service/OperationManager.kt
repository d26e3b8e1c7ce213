/*
 * Keeps a queue of pending operations on Identifiable items, together with an ordered list of
 * merge rules that can reduce one item's operation sequence. Callers append through addOperations,
 * which holds the instance lock while adding. The companion logOperations prints a sorted snapshot
 * of any operation list for debugging.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation
import timber.log.Timber

open class OperationManager<T : Identifiable> {
    val operations: ArrayList<Operation<T>> = ArrayList()
    /**
     * Rules are listed in step order, Step1 to Step4, and can be replaced as a whole through the
     * var.
     */
    var mergeRules: List<OperationMergeRule> = listOf(
            Step1ShouldDeleteWhenNoAddAfterDelete,
            Step2ShouldRemoveAllDeleteWhenAddAfterLastDelete,
            Step3ShouldAddWhenOnlyUpdateAndAddLeft,
            Step4ShouldUpdateWhenOnlyUpdateLeft)

    @Synchronized
    fun addOperations(operations: List<Operation<T>>) {
        operations.let {
            this.operations.addAll(it)
        }
    }

    companion object {
        @JvmStatic
        fun logOperations(operations: ArrayList<Operation<*>>) {
            Timber.d("---------------")
            // sorted() uses Operation's natural ordering, so the log order may differ from
            // insertion order.
            operations.asSequence().sorted().forEach { operation ->
                Timber.d("id : %s , type : %s, createdAt : %s", operation.id, operation::class.java.simpleName, operation.createdAt)
            }
            Timber.d("---------------")

        }
    }
}
