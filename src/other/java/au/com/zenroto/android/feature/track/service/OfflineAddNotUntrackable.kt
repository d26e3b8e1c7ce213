/*
 * Predicate that is true only for offline add operations whose status is not UNTRACKABLE; every
 * other operation type yields false, so a following OfflineAddCast cannot fail.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.Operation

object OfflineAddNotUntrackable : (Operation<*>) -> Boolean {
    override fun invoke(operation: Operation<*>): Boolean =
        operation is OfflineAddConsignment && operation.executionStatus != "UNTRACKABLE"
}
