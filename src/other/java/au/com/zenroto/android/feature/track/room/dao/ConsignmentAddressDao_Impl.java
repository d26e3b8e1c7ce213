/*
 * Writes ConsignmentAddress entities to the database through one shared insertion adapter, each
 * call in its own transaction. insert and insertAll take the same path: check the calling context,
 * begin a transaction, run the adapter, mark success, and end the transaction in finally so that a
 * failure rolls back.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress;

import java.util.ArrayList;

public final class ConsignmentAddressDao_Impl implements ConsignmentAddressDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ConsignmentAddress> __insertionAdapterOfConsignmentAddress;

    public ConsignmentAddressDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter is created once per DAO and reused for every insert.
        this.__insertionAdapterOfConsignmentAddress = new ConsignmentAddressDao_Impl$1(roomDatabase);
        new ConsignmentAddressDao_Impl$2(roomDatabase);
        new ConsignmentAddressDao_Impl$3(roomDatabase);
    }

    @Override
    public final void insert(ConsignmentAddress o) {
        ConsignmentAddress consignmentAddress = (ConsignmentAddress) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfConsignmentAddress.insert(consignmentAddress);
            // Reached only if the insert did not throw; without this call endTransaction rolls the
            // insert back.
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
            // The whole list is written in one transaction, so if any element fails none of the
            // list is kept; elements must be ConsignmentAddress objects, since the list is raw.
            this.__insertionAdapterOfConsignmentAddress.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
