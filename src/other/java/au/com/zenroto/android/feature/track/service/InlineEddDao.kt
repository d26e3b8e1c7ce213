/*
 * Declares lookup by id and saving of InlineEdd records, returning RxJava callable-based sources
 * for the calls.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.room.entity.InlineEdd

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable

interface InlineEddDao {
    fun findInlineEdd(id: String): MaybeFromCallable<InlineEdd>

    fun saveInlineEdd(inlineEdd: InlineEdd): CompletableFromCallable
}
