/*
 * Writes milestones to the track database, one at a time or as a list, by passing them to the
 * insert-or-replace adapter inside a transaction. The constructor sets up the database and the
 * adapter that both methods share.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;

import java.util.ArrayList;

public final class MilestoneDao_Impl implements MilestoneDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<MilestoneEntity> insertionAdapter;

    @Override
    public final void insert(MilestoneEntity milestoneEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(milestoneEntity);
            // Reached only when the insert did not throw. endTransaction() sits in the finally block and runs
            // on both paths.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<MilestoneEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list runs in one transaction. If the insert of any element throws,
            // setTransactionSuccessful is skipped and the rows already written in this call are
            // rolled back. An empty list commits with no change.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public MilestoneDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new MilestoneDao_Impl$1(trackDataBase_Impl);
        new MilestoneDao_Impl$2(trackDataBase_Impl);
        new MilestoneDao_Impl$3(trackDataBase_Impl);
        new MilestoneDao_Impl$4(trackDataBase_Impl);
    }
}
