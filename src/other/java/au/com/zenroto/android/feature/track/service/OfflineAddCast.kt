/*
 * Unchecked cast to OfflineAddConsignment; any other operation type throws ClassCastException, so
 * filter first, for example with OfflineAddNotUntrackable.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.Operation

object OfflineAddCast : (Operation<*>) -> OfflineAddConsignment {
    override fun invoke(operation: Operation<*>): OfflineAddConsignment = operation as OfflineAddConsignment
}
