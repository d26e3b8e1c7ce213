/*
 * Saves one consignment inside a Room database transaction: call hands a ConsignmentSaveRunnable
 * to runInTransaction on the repository's track database and returns Unit once that run finishes.
 */
package app.track.data;

import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository;
import au.com.zenroto.android.feature.track.model.Consignment;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConsignmentSaveCallable implements Callable {
    public final Consignment consignment;
    public final RoomLocalRepository repository;
    // Passed on to the runnable executed in the transaction.
    public final int kind;

    public ConsignmentSaveCallable(RoomLocalRepository roomLocalRepository, Consignment consignment, int kind) {
        this.kind = kind;
        this.repository = roomLocalRepository;
        this.consignment = consignment;
    }

    @Override
    public final Object call() {
        // Kind 0 builds a runnable with kind 0 and any other kind one with kind 1; both runnables
        // save the same way.
        switch (this.kind) {
            case 0:
                RoomLocalRepository localRepository = this.repository;
                // runInTransaction runs the body on the calling thread and commits only if it
                // returns without throwing, so a failed save is rolled back.
                localRepository.getTrackDataBase().runInTransaction(new ConsignmentSaveRunnable(localRepository, this.consignment, 0));
                return Unit.INSTANCE;
            default:
                RoomLocalRepository roomRepository = this.repository;
                roomRepository.getTrackDataBase().runInTransaction(new ConsignmentSaveRunnable(roomRepository, this.consignment, 1));
                return Unit.INSTANCE;
        }
    }
}
