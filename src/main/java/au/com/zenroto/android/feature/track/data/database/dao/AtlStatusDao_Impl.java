/*
 * Writes AtlStatusEntity rows through the insertion adapter, either one entity or a list per call,
 * on the shared TrackDataBase_Impl. Each method runs begin, insert, mark successful, and end in
 * that order, with end in a finally block. A throwing insert therefore leaves the transaction
 * unmarked and nothing is committed.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity;

import java.util.ArrayList;

public final class AtlStatusDao_Impl implements AtlStatusDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<AtlStatusEntity> insertionAdapter;

    public AtlStatusDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new AtlStatusDao_Impl$1(trackDataBase_Impl);
        new AtlStatusDao_Impl$2(trackDataBase_Impl);
        new AtlStatusDao_Impl$3(trackDataBase_Impl);
    }

    @Override
    public final void insert(AtlStatusEntity atlStatusEntity) {
        RoomDatabase database = this.database;
        // Room's check throws if this blocking call comes from a context tied to a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(atlStatusEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<AtlStatusEntity> arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows share one transaction, so a failure on any row discards the rows already
            // written. An empty list commits nothing.
            this.insertionAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
