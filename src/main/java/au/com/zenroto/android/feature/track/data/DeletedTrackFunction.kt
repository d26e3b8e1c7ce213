/*
 * Removes a tracked item by its identifier on the io scheduler, then drops that identifier's
 * queued delete operations from the manager.
 */
package au.com.zenroto.android.feature.track.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Delete track Function
 */
internal class DeletedTrackFunction(private val trackManager: BaseTrackManager,private val manager: ConsignmentOperationManager)
    : Function<String, CompletableSource> {
    @Throws(Exception::class)
    override fun apply(t: String): CompletableSource {
        // The queued deletes are dropped only after the removal completes; if the removal errors,
        // they stay queued.
        return trackManager.removeByIdentifier(id = null, identifier = t)
            .subscribeOn(Schedulers.io())
            .andThen(Completable.fromAction { manager.deleteOperations(t) })
    }
}
