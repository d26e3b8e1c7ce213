/*
 * Defers building a Completable that runs DeletedTrackFunction on each string in the Kotlin
 * sequence, using the given track and operation managers. get walks the sequence as an Iterable
 * only when called. It merges the resulting completables and completes once all of them complete,
 * so an empty sequence completes at once.
 */
package au.com.zenroto.android.feature.track.data;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DeletedTracksSupplier implements Supplier<CompletableSource> {
    public final ConsignmentOperationManager operationManager;
    public final Sequence<String> sequence;
    public final BaseTrackManager trackManager;

    public DeletedTracksSupplier(ConsignmentOperationManager consignmentOperationManager, Sequence<String> transformingSequence, BaseTrackManager baseTrackManager) {
        this.operationManager = consignmentOperationManager;
        this.sequence = transformingSequence;
        this.trackManager = baseTrackManager;
    }

    @Override
    public final CompletableSource get() {
        // Dereferences operationManager, so a null manager throws NullPointerException here rather
        // than inside the stream.
        this.operationManager.getClass();
        return Observable.fromIterable(SequencesKt.asIterable(this.sequence))
                .flatMapCompletable(new DeletedTrackFunction(this.trackManager, this.operationManager));
    }
}
