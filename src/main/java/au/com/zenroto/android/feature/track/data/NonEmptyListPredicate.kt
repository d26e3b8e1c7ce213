/*
 * Filter test that passes only non-empty consignment lists; all() applies it to the local stream.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<List<Consignment>> {

    override fun test(t: List<Consignment>): Boolean {
        return t.isNotEmpty()
    }
}
