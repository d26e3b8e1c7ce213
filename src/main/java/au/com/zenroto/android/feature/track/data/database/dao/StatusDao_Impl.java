/*
 * Writes status records to the track database, one at a time or as a list, through the
 * insert-or-replace adapter the constructor creates. Each call wraps its work in a transaction.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity;

import java.util.ArrayList;

public final class StatusDao_Impl implements StatusDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<StatusEntity> insertionAdapter;

    @Override
    public final void insert(StatusEntity statusEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(statusEntity);
            // Reached only when the insert did not throw. endTransaction() in the finally block always runs.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<StatusEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The list goes through one transaction, so either all of its records are written or,
            // if one insert throws, endTransaction rolls back the whole call. An empty list
            // commits with no change.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The adapter receives the same database that insert and insertAll open transactions on, so
     * its statements run inside those transactions.
     */
    public StatusDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new StatusDao_Impl$1(trackDataBase_Impl);
        new StatusDao_Impl$2(trackDataBase_Impl);
        new StatusDao_Impl$3(trackDataBase_Impl);
    }
}
