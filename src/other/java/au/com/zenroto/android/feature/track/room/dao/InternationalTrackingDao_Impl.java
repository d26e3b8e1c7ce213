/*
 * Saves InternationalTracking rows in a Room database through the insertion adapter. insert writes
 * a single object and insertAll a list, each in its own transaction. Because the adapter's query
 * replaces on a key clash, inserting an articleId that is already stored overwrites its href
 * rather than failing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.InternationalTracking;

import java.util.ArrayList;

public final class InternationalTrackingDao_Impl implements InternationalTrackingDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<InternationalTracking> __insertionAdapterOfInternationalTracking;

    public InternationalTrackingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInternationalTracking = new InternationalTrackingInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new InternationalTrackingDeletionAdapter(__db);
    new InternationalTrackingUpdateAdapter(__db);
  }

    @Override
    public final void insert(final InternationalTracking internationalTracking) {
        // Throws if called while this thread is inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInternationalTracking.insert(internationalTracking);
            __db.setTransactionSuccessful();
        } finally {
            // A throw from the adapter skips setTransactionSuccessful, so ending here discards the
            // write.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList internationalTrackings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All elements share one transaction. If one fails, none of them is saved.
            __insertionAdapterOfInternationalTracking.insert(internationalTrackings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
