/*
 * Returns the given consignment list itself, unchanged, wherever an RxJava Function over
 * consignment lists is required.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.functions.Function

object ConsignmentListIdentity : Function<List<Consignment>, List<Consignment>> {
    override fun apply(t: List<Consignment>): List<Consignment> {
        return t
    }
}
