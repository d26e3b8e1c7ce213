/*
 * Writes CollectionInstructionEntity rows through the insertion adapter, either one entity or a
 * list per call, on the shared TrackDataBase_Impl. Each write runs inside its own transaction:
 * begin, insert, mark successful, then end in a finally block. Only a normally returning insert is
 * committed.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;

import java.util.ArrayList;

public final class CollectionInstructionDao_Impl implements CollectionInstructionDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<CollectionInstructionEntity> insertionAdapter;

    public CollectionInstructionDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new CollectionInstructionDao_Impl$1(trackDataBase_Impl);
        new CollectionInstructionDao_Impl$2(trackDataBase_Impl);
        new CollectionInstructionDao_Impl$3(trackDataBase_Impl);
    }

    @Override
    public final void insert(CollectionInstructionEntity collectionInstructionEntity) {
        RoomDatabase database = this.database;
        // Room's check throws if this blocking call comes from a context tied to a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(collectionInstructionEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<CollectionInstructionEntity> arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes its statement once per element inside this single
            // transaction. If the third of five rows throws, the first two are rolled back as
            // well.
            this.insertionAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
