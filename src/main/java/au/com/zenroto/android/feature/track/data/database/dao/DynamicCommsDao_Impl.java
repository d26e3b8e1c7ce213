/*
 * Stores DynamicCommsEntity rows. insert and insertAll both wrap the insertion adapter in one
 * transaction that is marked successful only after the adapter returns, so a failure rolls the
 * work back.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity;

import java.util.ArrayList;

public final class DynamicCommsDao_Impl implements DynamicCommsDao {
    public final TrackDataBase_Impl __db;

    public final EntityInsertionAdapter<DynamicCommsEntity> __insertionAdapterOfDynamicCommsEntity;

    public DynamicCommsDao_Impl(TrackDataBase_Impl __db) {
        this.__db = __db;
        // This adapter binds only a long and strings, so it is given the database and not this
        // DAO.
        this.__insertionAdapterOfDynamicCommsEntity = new DynamicCommsDao_Impl$1(__db);
        // the deletion and update adapters are built but not kept
        new DynamicCommsDao_Impl$2(__db);
        new DynamicCommsDao_Impl$3(__db);
    }

    @Override
    public final void insert(DynamicCommsEntity dynamicCommsEntity) {
        // Room's guard, run before the blocking transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDynamicCommsEntity.insert(dynamicCommsEntity);
            // Not reached if insert throws, so endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<DynamicCommsEntity> dynamicCommsEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list shares one transaction: all rows land or none do.
            __insertionAdapterOfDynamicCommsEntity.insert(dynamicCommsEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
