/*
 * Copies markedAsDeliveredTimestamp from each applied consignment onto the one given at
 * construction, changing that object in place and returning Unit.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.functions.Function

class DeliveredTimestampCopier(
    private val consignment: Consignment
) : Function<Consignment, Unit> {
    override fun apply(t: Consignment) {
        consignment.markedAsDeliveredTimestamp = t.markedAsDeliveredTimestamp
    }
}
