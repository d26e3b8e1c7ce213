/*
 * Applied to the stored consignment after the remote subscribe or unsubscribe call. It changes
 * that object's notification preference in place, publishes it on consignmentUpdates, and returns
 * its repository save as the completion to wait on.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.updateNotificationPreference

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class NotificationPreferenceMapper(
    private val notify: Boolean,
    private val manager: LoggedInTrackManager
) : Function<Consignment, CompletableSource> {

    override fun apply(consignment: Consignment): CompletableSource {
        val result = consignment
        result.updateNotificationPreference(notify)
        manager.consignmentUpdates.onNext(result)
        return manager.trackRepoManager.saveConsignment(result)
    }
}
