/*
 * Predicate that keeps operations whose id is non-null, for use ahead of OperationIdOf.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Operation

object OperationHasId : (Operation<*>) -> Boolean {
    override fun invoke(operation: Operation<*>): Boolean = operation.id != null
}
