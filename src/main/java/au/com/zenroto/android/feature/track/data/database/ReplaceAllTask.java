/*
 * RxJava Action that blocks the calling thread until the stored consignments from observeAll have
 * been turned into single items through ConsignmentListIdentity.INSTANCE. Each item is then passed
 * to a MissingConsignmentRemover, which is built with the repository and the incoming list.
 */
package au.com.zenroto.android.feature.track.data.database;

import io.reactivex.rxjava3.functions.Action;

import java.util.List;

public final class ReplaceAllTask implements Action {

    public final RoomLocalRepository repository;
    public final List consignments;

    public ReplaceAllTask(RoomLocalRepository roomLocalRepository, List list) {
        this.repository = roomLocalRepository;
        this.consignments = list;
    }

    @Override
    public final void run() {
        RoomLocalRepository roomLocalRepository = this.repository;
        roomLocalRepository.observeAll().flatMapIterable(ConsignmentListIdentity.INSTANCE)
                .flatMapCompletable(new MissingConsignmentRemover(roomLocalRepository, consignments)).blockingAwait();
    }
}
