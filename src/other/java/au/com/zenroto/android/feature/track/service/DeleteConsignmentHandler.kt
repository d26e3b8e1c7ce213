/*
 * Maps a consignment id to a Completable that marks it delivered through trackManager on the io
 * scheduler, combined via g with an action.
 */
package au.com.zenroto.android.feature.track.service

import actions.ConsignmentDeleteAction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers

class DeleteConsignmentHandler(
    private val trackManager: BaseTrackManager,
    private val manager: ConsignmentOperationManager
) : Function<String, Completable> {

    /**
     * The action runs ConsignmentDeleteAction(0, manager, id) for the same id.
     */
    override fun apply(id: String): Completable =
            trackManager.markAsDelivered(id, null)
                .subscribeOn(Schedulers.io())
                .g(CompletableFromAction(ConsignmentDeleteAction(0, manager, id)))
}
