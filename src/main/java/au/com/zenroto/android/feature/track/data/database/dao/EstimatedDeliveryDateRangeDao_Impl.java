/*
 * Stores EstimatedDeliveryDateRangeEntity rows. insert and insertAll run the insertion adapter
 * inside one transaction each, marked successful only once the adapter returns, so an exception
 * leaves endTransaction to roll back.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity;

import java.util.ArrayList;

public final class EstimatedDeliveryDateRangeDao_Impl implements EstimatedDeliveryDateRangeDao {
    public final TrackDataBase_Impl __db;

    public final EntityInsertionAdapter<EstimatedDeliveryDateRangeEntity> __insertionAdapterOfEstimatedDeliveryDateRangeEntity;

    public EstimatedDeliveryDateRangeDao_Impl(TrackDataBase_Impl __db) {
        this.__db = __db;
        // The adapter binds only a long and strings, so it needs the database but not this DAO.
        this.__insertionAdapterOfEstimatedDeliveryDateRangeEntity = new EstimatedDeliveryDateRangeDao_Impl$1(__db);
        // the deletion and update adapters are built but not kept
        new EstimatedDeliveryDateRangeDao_Impl$2(__db);
        new EstimatedDeliveryDateRangeDao_Impl$3(__db);
    }

    @Override
    public final void insert(EstimatedDeliveryDateRangeEntity estimatedDeliveryDateRangeEntity) {
        // Room's guard, run before the blocking transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEstimatedDeliveryDateRangeEntity.insert(estimatedDeliveryDateRangeEntity);
            // Skipped when insert throws, so nothing from this call is committed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<EstimatedDeliveryDateRangeEntity> estimatedDeliveryDateRangeEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list: every row commits together or none does.
            __insertionAdapterOfEstimatedDeliveryDateRangeEntity.insert(estimatedDeliveryDateRangeEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
