package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

/**
 * A rule that reduces a list of pending operations to the ones that still need to be consumed.
 */
interface OperationMergeRule {
    /**
     * The list is expected in the order the operations were queued. Rules pick by position, so a
     * reordered list gives another result.
     */
    fun <T : Identifiable> merge(list : List<Operation<T>>): List<Operation<T>>
}
