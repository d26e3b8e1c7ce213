/*
 * Stores DetailEntity rows in the Detail table. Both insert methods run the insertion adapter
 * inside one database transaction, marking it successful only after the adapter returns, so a
 * thrown error rolls the work back.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.RoomConverters;
import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity;

import java.util.ArrayList;

public final class DetailDao_Impl implements DetailDao {
    public final TrackDataBase_Impl __db;

    public final EntityInsertionAdapter<DetailEntity> __insertionAdapterOfDetailEntity;

    /**
     * Field initializers run before the constructor body, so this exists before the insertion
     * adapter, which reaches it through the DAO, is built.
     */
    public final RoomConverters __roomConverters = new RoomConverters();

    public DetailDao_Impl(TrackDataBase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfDetailEntity = new DetailDao_Impl$1(this, __db);
        // the deletion and update adapters are built but not kept
        new DetailDao_Impl$2(__db);
        new DetailDao_Impl$3(this, __db);
    }

    @Override
    public final void insert(DetailEntity detailEntity) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDetailEntity.insert(detailEntity);
            // Skipped when insert throws, so endTransaction below rolls back instead of
            // committing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<DetailEntity> detailEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity shares this one transaction, so all rows commit together or none do.
            __insertionAdapterOfDetailEntity.insert(detailEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
