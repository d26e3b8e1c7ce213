/*
 * Defines one merge step, which takes an ordered operation list for an item and returns a reduced
 * list.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.Operation

interface OperationMergeRule {
    fun <T: Identifiable>apply(list: List<Operation<T>>): List<Operation<T>>
}
