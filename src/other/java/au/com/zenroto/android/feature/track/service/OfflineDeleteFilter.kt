/*
 * Predicate that selects only offline delete operations, so OfflineDeleteCast applied after it
 * cannot throw.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation

object OfflineDeleteFilter : (Operation<*>) -> Boolean {
    override fun invoke(operation: Operation<*>): Boolean = operation is OfflineDeleteConsignment
}
