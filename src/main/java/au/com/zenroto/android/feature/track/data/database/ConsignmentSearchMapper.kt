/*
 * Turns a ConsignmentEntity found by searchConsignment into a Consignment through
 * DBMapper.toConsignment, the same conversion as ConsignmentEntityMapper, and emits it as a
 * one-item Maybe.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

object ConsignmentSearchMapper : Function<ConsignmentEntity, Maybe<Consignment>> {
    override fun apply(t: ConsignmentEntity): Maybe<Consignment> {
        return Maybe.just(DBMapper.toConsignment(t))
    }
}
