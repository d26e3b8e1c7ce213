/*
 * Writes AddressEntity rows into the Address table through the database passed in at construction.
 * Each public method checks the transaction state, opens a transaction, hands the entity or list
 * to the shared insert adapter, and commits only if the adapter returns without throwing. Because
 * that adapter uses INSERT OR REPLACE, writing an entity whose key already exists overwrites the
 * stored row.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

import java.util.ArrayList;

public final class AddressDao_Impl implements AddressDao {
    public final TrackDataBase_Impl __db;

    public final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

    public AddressDao_Impl(TrackDataBase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAddressEntity = new AddressInsertAdapter(roomDatabase);
        // The delete and update adapters are created but not kept.
        new AddressDeleteAdapter(roomDatabase);
        new AddressUpdateAdapter(roomDatabase);
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.AddressDao
    public void insert(AddressEntity addressEntity) {
        // Runs before beginTransaction, so a call from inside a suspending transaction is reported
        // before any new transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAddressEntity.insert(addressEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.AddressDao
    public void insertAll(ArrayList<AddressEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes into one transaction. If any row fails, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row already written. An empty list
            // commits with nothing written.
            this.__insertionAdapterOfAddressEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
