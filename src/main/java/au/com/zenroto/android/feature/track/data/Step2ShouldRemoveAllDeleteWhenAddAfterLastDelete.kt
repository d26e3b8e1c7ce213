/*
 * Drops every Delete wherever it sits and returns a new list of the other operations in their
 * original order. An empty input gives an empty list.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Delete
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

object Step2ShouldRemoveAllDeleteWhenAddAfterLastDelete : OperationMergeRule {
    override fun <T : Identifiable> merge(list: List<Operation<T>>): List<Operation<T>> {
         val filteredList = mutableListOf<Operation<T>>()
        list.forEach { operation ->
            if (operation !is Delete) {
                filteredList.add(operation)
            }
        }
        return filteredList
    }
}
