/*
 * Writes ConsignmentPreviousAddress entities through one shared insertion adapter, each call
 * inside its own transaction. Both insert and insertAll run the same steps: check the calling
 * context, begin a transaction, let the adapter insert, mark the transaction successful, and end
 * it in finally, so an exception skips the success mark and the write is rolled back.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress;

import java.util.ArrayList;

public final class ConsignmentPreviousAddressDao_Impl implements ConsignmentPreviousAddressDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ConsignmentPreviousAddress> __insertionAdapterOfConsignmentPreviousAddress;

    public ConsignmentPreviousAddressDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // One adapter per DAO, reused by every insert call.
        this.__insertionAdapterOfConsignmentPreviousAddress = new ConsignmentPreviousAddressDao_Impl$1(roomDatabase);
        new ConsignmentPreviousAddressDao_Impl$2(roomDatabase);
        new ConsignmentPreviousAddressDao_Impl$3(roomDatabase);
    }

    @Override
    public final void insert(ConsignmentPreviousAddress o) {
        ConsignmentPreviousAddress consignmentPreviousAddress = (ConsignmentPreviousAddress) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfConsignmentPreviousAddress.insert(consignmentPreviousAddress);
            // Reached only when the insert did not throw; without it endTransaction discards the
            // write.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All elements are inserted inside one transaction, so a failure on any element keeps
            // none of them; the raw list must hold only ConsignmentPreviousAddress objects.
            this.__insertionAdapterOfConsignmentPreviousAddress.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
