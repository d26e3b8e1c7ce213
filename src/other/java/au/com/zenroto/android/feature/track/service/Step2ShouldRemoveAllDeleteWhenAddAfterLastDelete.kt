package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Delete
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

// -------------------------------------------------------------------------
// We shouldn't keep delete if there's a add lastly.
// All the delete should be removed.
// He we use the previous optimised list [step 1] so we don't need to
// compare their dates anymore
// -------------------------------------------------------------------------
object Step2ShouldRemoveAllDeleteWhenAddAfterLastDelete : OperationMergeRule {
    /**
     * Drops every Delete whatever its position: [Delete, Add, Update] gives [Add, Update].
     */
    override fun <T : Identifiable> apply(list: List<Operation<T>>) = list.filter { it !is Delete }
}
