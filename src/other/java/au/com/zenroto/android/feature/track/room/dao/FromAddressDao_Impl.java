/*
 * Saves FromAddress rows in a Room database, one row or a whole list per call. Each insert method
 * opens a transaction, hands the object or list to the insertion adapter, and commits only if the
 * adapter returned without throwing. The adapter's INSERT OR REPLACE query means a row whose key
 * clashes with a stored one overwrites it rather than failing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.FromAddress;

import java.util.ArrayList;

public final class FromAddressDao_Impl implements FromAddressDao {
    public final RoomDatabase __db;
    /**
     * Both insert methods write through this adapter.
     */
    public final EntityInsertionAdapter<FromAddress> __insertionAdapterOfFromAddress;

    public FromAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFromAddress = new FromAddressInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new FromAddressDeletionAdapter(__db);
    new FromAddressUpdateAdapter(__db);
  }

    @Override
    public final void insert(final FromAddress fromAddress) {
        // Throws if this thread is already inside a suspending Room transaction, instead of
        // opening a blocking one there.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFromAddress.insert(fromAddress);
            __db.setTransactionSuccessful();
        } finally {
            // Commits only when setTransactionSuccessful ran; if the adapter threw, the row is
            // rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList fromAddresses) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list overload runs the statement once per element inside this one transaction,
            // so one failing element undoes every row before it.
            __insertionAdapterOfFromAddress.insert(fromAddresses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
