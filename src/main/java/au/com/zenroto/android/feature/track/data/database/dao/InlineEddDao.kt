/*
 * Reads and writes InlineEddEntity rows in the inline_edd table, one per consignment_id, without
 * extending BaseDao. Both methods return RxJava callable-backed types, so the database work runs
 * only when a caller subscribes.
 */
package au.com.zenroto.android.feature.track.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable

@Dao
interface InlineEddDao {

    /**
     * Looks up the stored estimate for a single consignment_id.
     */
    @Query("SELECT * FROM inline_edd where consignment_id = :consignmentId")
    fun findInlineEdd(consignmentId: String): MaybeFromCallable<InlineEddEntity>

    /**
     * The returned CompletableFromCallable does its work when subscribed; until then nothing is
     * written.
     */
    fun saveInlineEdd(inlineEdd: InlineEddEntity): CompletableFromCallable
}
