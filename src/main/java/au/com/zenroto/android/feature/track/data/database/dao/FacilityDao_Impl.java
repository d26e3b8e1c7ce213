/*
 * Stores FacilityEntity rows through FacilityInsertAdapter, running each single insert or list
 * insert in its own transaction on the TrackDataBase_Impl given to the constructor.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity;

import java.util.ArrayList;

public final class FacilityDao_Impl implements FacilityDao {
    /**
     * Both methods open and close their transactions on this database, and the adapters are built
     * on it as well.
     */
    public final TrackDataBase_Impl __db;
    /**
     * One instance serves both insert and insertAll, so single and list inserts run the same
     * statement text.
     */
    public final EntityInsertionAdapter<FacilityEntity> __insertionAdapterOfFacilityEntity;

    public FacilityDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.__db = trackDataBase_Impl;
        this.__insertionAdapterOfFacilityEntity = new FacilityInsertAdapter(trackDataBase_Impl);
        new FacilityDeleteAdapter(trackDataBase_Impl);
        new FacilityUpdateAdapter(trackDataBase_Impl);
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.FacilityDao
    public final void insert(FacilityEntity facilityEntity) {
        RoomDatabase roomDatabase = this.__db;
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before beginTransaction, so nothing is left open when it throws.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        // endTransaction() is in finally, so it runs even when the insert throws. setTransactionSuccessful() is reached only on
        // success.
        try {
            this.__insertionAdapterOfFacilityEntity.insert(facilityEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.FacilityDao
    public final void insertAll(ArrayList<FacilityEntity> list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list shares one try. A failure on any element skips setTransactionSuccessful() for all of them.
            this.__insertionAdapterOfFacilityEntity.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
