/*
 * Copies a stored nickname onto a freshly fetched consignment and saves it, so remote data does
 * not overwrite a nickname set locally.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * function to sync nickname from local storage to remote response
 */
private class SyncLocalNicknameFunction(
    private val consignment: Consignment,
    private val manager: AnonymousTrackManager
) :
    Function<Consignment, MaybeSource<Consignment>> {
    override fun apply(cachedConsignment: Consignment): MaybeSource<Consignment> {
        val localValue = cachedConsignment.nickname
        // A null or empty local nickname leaves the incoming value as it is.
        if (!localValue.isNullOrEmpty()) {
            consignment.nickname = localValue
        }
        // Saves and returns the incoming consignment, not the cached one.
        return manager.trackRepoManager.saveConsignment(consignment).andThen(
            Maybe.just(consignment)
        )
    }
}
