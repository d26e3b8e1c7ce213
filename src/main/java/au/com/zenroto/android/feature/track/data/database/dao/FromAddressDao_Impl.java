/*
 * Stores FromAddressEntity rows through FromAddressInsertAdapter, running each single insert or
 * list insert in its own transaction on the TrackDataBase_Impl passed in.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity;

import java.util.ArrayList;

public final class FromAddressDao_Impl implements FromAddressDao {
    /**
     * Both methods begin and end their transactions on this database.
     */
    public final TrackDataBase_Impl __db;
    /**
     * Both insert methods go through this one adapter. Its OR REPLACE statement means a row that
     * clashes on a unique key is replaced rather than the insert failing.
     */
    public final EntityInsertionAdapter<FromAddressEntity> __insertionAdapterOfFromAddressEntity;

    public FromAddressDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.__db = trackDataBase_Impl;
        this.__insertionAdapterOfFromAddressEntity = new FromAddressInsertAdapter(trackDataBase_Impl);
        new FromAddressDeleteAdapter(trackDataBase_Impl);
        new FromAddressUpdateAdapter(trackDataBase_Impl);
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.FromAddressDao
    public final void insert(FromAddressEntity fromAddressEntity) {
        RoomDatabase roomDatabase = this.__db;
        // Throws before beginTransaction if called from within a suspending transaction, so the
        // check leaves no transaction open.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        // endTransaction() is in finally, so it runs even when the insert throws. setTransactionSuccessful() is reached only after the
        // insert succeeded.
        try {
            this.__insertionAdapterOfFromAddressEntity.insert(fromAddressEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.FromAddressDao
    public final void insertAll(ArrayList<FromAddressEntity> list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // All elements share one try. If one of them throws, setTransactionSuccessful() is skipped for the whole
            // list.
            this.__insertionAdapterOfFromAddressEntity.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
