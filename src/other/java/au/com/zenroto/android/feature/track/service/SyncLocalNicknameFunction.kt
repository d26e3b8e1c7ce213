/*
 * Copies a stored consignment's nickname onto a freshly loaded one and saves the merged result.
 * deferSingle uses it as a flatMap step: cachedConsignment is the stored copy, and
 * localConsignment is the fresh gateway data.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.domain.Consignment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal class SyncLocalNicknameFunction(
    private val localConsignment: Consignment,
    private val manager: AnonymousTrackManager
) : Function<Consignment, Maybe<Consignment>> {
    override fun apply(cachedConsignment: Consignment): Maybe<Consignment> {
        // A null or blank stored nickname leaves the fresh consignment's own nickname in place.
        if (cachedConsignment.nickname.orEmpty().isNotEmpty()) {
            localConsignment.nickname = cachedConsignment.nickname
        }
        return manager.trackRepoManager.saveConsignment(localConsignment)
            .andThen(Maybe.just(localConsignment))
    }
}
