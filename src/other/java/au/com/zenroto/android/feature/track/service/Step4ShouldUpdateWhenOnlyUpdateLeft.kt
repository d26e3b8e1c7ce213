/*
 * Collapses a list to its last Update, given the last element's obj, and returns it as a
 * one-element list. A list with no Update, including an empty one, is returned unchanged. For
 * example, [Update(a), Add(b)] becomes [Update(b)], with the Update object mutated in place.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.model.Update

object Step4ShouldUpdateWhenOnlyUpdateLeft : OperationMergeRule {
    override fun <T : Identifiable> apply(list: List<Operation<T>>): List<Operation<T>> {
        val lastUpdate = list.listIterator(list.size).run {
            while (hasPrevious()) {
                val previous = previous()
                // Skips null entries while scanning backwards for the most recent Update.
                if (previous != null && previous is Update) {
                    return@run previous
                }
            }
            null
        } ?: return list

        return lastUpdate.apply {
            this.obj = list.last().obj
        }.let(::listOf)
    }
}
