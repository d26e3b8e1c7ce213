package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Add
import au.com.zenroto.android.feature.track.model.Delete
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

/**
 * Step 1 in detail :
 * When no Add operation comes after the last Delete operation, only that Delete is kept.
 * Otherwise the list is left unchanged.
 */
object Step1ShouldDeleteWhenNoAddAfterDelete : OperationMergeRule {
    override fun <T : Identifiable> merge(list: List<Operation<T>>): List<Operation<T>> {
        // A kind that is absent gives -1. With no Add, the last Delete alone is kept, and with no
        // Delete the list is unchanged. For example, [Add, Delete, Update] gives [Delete], and
        // [Delete, Add] stays as it is.
        val lastAdd = list.indexOfLast { it is Add }
        val lastDelete = list.indexOfLast { it is Delete }

        return if (lastAdd < lastDelete) {
            listOf(list[lastDelete])
        } else {
            list
        }
    }
}
