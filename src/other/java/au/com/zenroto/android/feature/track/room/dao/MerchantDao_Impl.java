/*
 * Saves Merchant rows in a Room database. Each insert method runs the insertion adapter inside its
 * own transaction, so one object or a whole list is either written completely or not at all. A
 * Merchant with id 0 gets a key assigned by SQLite through the adapter's query.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.Merchant;

import java.util.ArrayList;

public final class MerchantDao_Impl implements MerchantDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Merchant> __insertionAdapterOfMerchant;

    public MerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchant = new MerchantInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new MerchantDeletionAdapter(__db);
    new MerchantUpdateAdapter(__db);
  }

    @Override
    public final void insert(final Merchant merchant) {
        // Rejects a call made inside a suspending Room transaction on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMerchant.insert(merchant);
            __db.setTransactionSuccessful();
        } finally {
            // The transaction commits here only if setTransactionSuccessful ran; otherwise it
            // rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList merchants) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The statement runs once per list element within this transaction, so a failure
            // partway undoes the earlier rows.
            __insertionAdapterOfMerchant.insert(merchants);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
