/*
 * Runs after the gateway list is saved. When the list is empty, it first runs a TrackDbCallable
 * with the repository and the current getApcn() value, then emits that same empty list. A
 * non-empty list passes straight through.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import app.track.data.TrackDbCallable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class EnsureNonEmptyFunction(
    private val manager: LoggedInTrackManager
) : Function<List<Consignment>, SingleSource<List<Consignment>>> {

    override fun apply(t: List<Consignment>): SingleSource<List<Consignment>> {
        val list = t
        return when {
            // Any failure of the callable is swallowed by onErrorComplete, so the caller still
            // receives the empty list rather than an error.
            list.isEmpty() ->
                Completable.fromCallable(
                    TrackDbCallable(
                        manager.trackRepoManager,
                        manager.credentialStore.getApcn(),
                        3
                    )
                )
                    .onErrorComplete()
                    .andThen(Single.just(list))
            else -> Single.just(list)
        }
    }
}
