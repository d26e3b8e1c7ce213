/*
 * Used by search(): syncLocalValue runs first, then the repository save, and the same consignment
 * is emitted only after both complete. An error in either step ends the Maybe with that error.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class SaveAndMarkFunction(private val manager: LoggedInTrackManager ) : Function<Consignment, MaybeSource<Consignment>> {

    override fun apply(consignment: Consignment): MaybeSource<Consignment> {
        return consignment.let {
            manager.syncLocalValue(it)
                .andThen(manager.trackRepoManager.saveConsignment(it))
                .andThen(Maybe.just(it))
        }

    }
}
