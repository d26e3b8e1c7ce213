package au.com.zenroto.android.feature.track.data;

import lambdas.IndexedLambda;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

/**
 * get() only builds a Completable. The sequence is iterated when that Completable is subscribed.
 */
public final class DeletedTracksSupplier implements Supplier {
    public final ConsignmentOperationManager operationManager;
    public final TransformingSequence sequence;
    public final BaseTrackManager trackManager;

    public DeletedTracksSupplier(ConsignmentOperationManager consignmentOperationManager, TransformingSequence transformingSequence, BaseTrackManager baseTrackManager) {
        this.operationManager = consignmentOperationManager;
        this.sequence = transformingSequence;
        this.trackManager = baseTrackManager;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException here if operationManager is null, before anything is built.
        this.operationManager.getClass();
        // Each element becomes a Completable and they run merged. An empty sequence completes at
        // once, and the first inner error fails the whole.
        return Observable.fromIterable(SequencesKt.u(SequencesKt.q(SequencesKt.g(this.sequence, new IndexedLambda(28)), new IndexedLambda(29))))
                .flatMapCompletable(new ConsignmentOperationManager$deletedBy$1$1(this.trackManager, this.operationManager));
    }
}
