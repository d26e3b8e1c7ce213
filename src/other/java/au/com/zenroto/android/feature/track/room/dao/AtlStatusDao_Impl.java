/*
 * Writes AtlStatus rows, singly or as a list, through the insert-or-replace adapter, wrapping each
 * call in a transaction on the shared RoomDatabase.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.AtlStatus;

import java.util.ArrayList;

public final class AtlStatusDao_Impl implements AtlStatusDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AtlStatus> __insertionAdapterOfAtlStatus;

    public AtlStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAtlStatus = new AtlStatusDao_Impl$1(__db);
        // The deletion and update adapters are created but not kept or used by this DAO.
        new AtlStatusDao_Impl$2(__db);
        new AtlStatusDao_Impl$3(__db);
    }

    @Override
    public final void insert(AtlStatus atlStatus) {
        // Fails fast when called inside a suspending (coroutine) transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAtlStatus.insert(atlStatus);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran, so a failed insert
            // leaves no partial write.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<AtlStatus> statusList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list commits or none of it does, and the adapter reuses one compiled
            // statement across the items.
            __insertionAdapterOfAtlStatus.insert(statusList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
