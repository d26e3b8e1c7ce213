/*
 * Keeps only the last Add, first giving it the final operation's object in place, so [Add(a),
 * Update(b)] becomes one Add carrying b. Empty lists and lists without an Add come back unchanged.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Add
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

object Step3ShouldAddWhenOnlyUpdateAndAddLeft : OperationMergeRule {

    override fun <T : Identifiable> merge(list: List<Operation<T>>): List<Operation<T>> {
        val operation = list.lastOrNull() ?: return list
        val lastAddIndex = list.indexOfLast { it is Add }
        if (lastAddIndex != -1) {
            list[lastAddIndex].obj = operation.obj
            return listOf(list[lastAddIndex])
        }
        return list
    }
}
