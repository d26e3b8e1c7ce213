/*
 * Writes ArticleMeasurement rows, singly or as a list, by running the insert-or-replace adapter
 * inside a transaction on the shared RoomDatabase. Each call commits only if every insert
 * succeeds.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement;

import java.util.ArrayList;

public final class ArticleMeasurementsDao_Impl implements ArticleMeasurementsDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ArticleMeasurement> __insertionAdapterOfArticleMeasurement;

    public ArticleMeasurementsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfArticleMeasurement = new ArticleMeasurementsDao_Impl$1(__db);
        // The deletion and update adapters are created but not kept or used by this DAO.
        new ArticleMeasurementsDao_Impl$2(__db);
        new ArticleMeasurementsDao_Impl$3(__db);
    }

    @Override
    public final void insert(ArticleMeasurement articleMeasurement) {
        // Fails fast when called from inside a suspending (coroutine) transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfArticleMeasurement.insert(articleMeasurement);
            __db.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<ArticleMeasurement> articleMeasurement) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items share one transaction, so a failure on any item rolls back the whole list;
            // an empty list writes nothing.
            __insertionAdapterOfArticleMeasurement.insert(articleMeasurement);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
