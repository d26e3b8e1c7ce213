/*
 * Unchecked cast to OfflineDeleteConsignment that throws ClassCastException for any other type, so
 * pair it with OfflineDeleteFilter.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation

object OfflineDeleteCast : (Operation<*>) -> OfflineDeleteConsignment {
    override fun invoke(operation: Operation<*>): OfflineDeleteConsignment = operation as OfflineDeleteConsignment
}
