/*
 * Removes a tracked consignment as an RxJava Action along one of two paths chosen by kind. Kind 0
 * queues a DeleteConsignment operation built from the tracking id and local id on the manager's
 * OperationManager and then executes pending operations; any other kind hands the same two ids to
 * queueOfflineDelete.
 */
package app.track.actions;

import au.com.zenroto.android.feature.track.data.BaseTrackManager;
import au.com.zenroto.android.feature.track.data.OperationManager;
import au.com.zenroto.android.feature.track.data.SimpleTrackManager;
import au.com.zenroto.android.feature.track.model.DeleteConsignment;
import au.com.zenroto.android.feature.track.model.Operation;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConsignmentRemovalAction implements Action {
    // Selects which deletion path run() takes.
    public final int kind;
    public final SimpleTrackManager trackManager;
    public final String trackingId;
    /**
     * Boxed, so it may be null; neither path checks it.
     */
    public final Long localId;

    public ConsignmentRemovalAction(SimpleTrackManager simpleTrackManager, String trackingId, Long localId, int kind) {
        this.kind = kind;
        this.trackManager = simpleTrackManager;
        this.trackingId = trackingId;
        this.localId = localId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseTrackManager track = this.trackManager;
                OperationManager operationManager = track.getOperationManager();
                List<Operation> deleteIds = CollectionsKt.O(new DeleteConsignment(this.trackingId, this.localId));
                operationManager.addOperations(deleteIds);
                Operation operation = (Operation) CollectionsKt.B(deleteIds);
                // Runs after addOperations so the new delete is among the pending operations
                // executed.
                track.getOperationManager().executePending();
                return;
            default:
                SimpleTrackManager manager = this.trackManager;
                // Argument order here is local id first, the reverse of the DeleteConsignment
                // constructor.
                manager.queueOfflineDelete(this.localId, this.trackingId);
        }
    }
}
