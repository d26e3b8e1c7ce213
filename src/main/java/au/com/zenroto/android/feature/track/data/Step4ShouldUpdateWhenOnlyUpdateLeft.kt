/*
 * Keeps only the last Update, set in place to the final operation's object, so [Update(a), Add(b)]
 * becomes one Update carrying b. Without an Update the list comes back unchanged.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.model.Update

object Step4ShouldUpdateWhenOnlyUpdateLeft : OperationMergeRule {
    override fun <T : Identifiable> merge(list: List<Operation<T>>): List<Operation<T>> {
        val updateOp = list.lastOrNull { it is Update } ?: return list
        updateOp.obj = list.last().obj
        return listOf(updateOp)
    }
}
