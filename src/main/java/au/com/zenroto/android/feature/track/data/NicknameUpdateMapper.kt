/*
 * Applied to the stored consignment after the remote nickname patch. It sets the nickname on that
 * same object, publishes it on consignmentUpdates, and returns its repository save for the caller
 * to subscribe.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class NicknameUpdateMapper(
    private val nickname: String,
    private val manager: LoggedInTrackManager
) : Function<Consignment, CompletableSource> {

    override fun apply(consignment: Consignment): CompletableSource {
        val result = consignment
        result.nickname = nickname
        manager.consignmentUpdates.onNext(result)
        return manager.trackRepoManager
            .saveConsignment(result)
    }
}
