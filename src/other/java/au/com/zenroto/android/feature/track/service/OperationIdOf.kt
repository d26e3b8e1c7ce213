/*
 * Returns an operation's id as a String; a null id throws, so filter with OperationHasId first.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.Operation

object OperationIdOf : (Operation<*>) -> String {
    override fun invoke(operation: Operation<*>): String = operation.id as String
}
