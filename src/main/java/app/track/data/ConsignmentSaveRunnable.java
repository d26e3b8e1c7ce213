/*
 * Maps a Consignment to its database entity with DBMapper and writes it through
 * RoomDBHelper.saveConsignment on the repository's track database. ConsignmentSaveCallable runs it
 * inside a transaction, and both kind values perform the same save.
 */
package app.track.data;

import au.com.zenroto.android.feature.track.data.database.DBMapper;
import au.com.zenroto.android.feature.track.data.database.RoomDBHelper;
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository;
import au.com.zenroto.android.feature.track.model.Consignment;

public final class ConsignmentSaveRunnable implements Runnable {
    public final Consignment consignment;
    public final RoomLocalRepository repository;
    // Both variants do the same work.
    public final int kind;

    public ConsignmentSaveRunnable(RoomLocalRepository roomLocalRepository, Consignment consignment, int kind) {
        this.kind = kind;
        this.repository = roomLocalRepository;
        this.consignment = consignment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The entity is mapped before saveConsignment is called, so a mapping failure ends
                // the run before anything is written.
                RoomDBHelper.INSTANCE.saveConsignment(this.repository.getTrackDataBase(), DBMapper.INSTANCE.toConsignmentEntity(this.consignment));
                return;
            default:
                RoomDBHelper.INSTANCE.saveConsignment(this.repository.getTrackDataBase(), DBMapper.INSTANCE.toConsignmentEntity(this.consignment));
        }
    }
}
