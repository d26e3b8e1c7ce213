package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity;

import java.util.ArrayList;

/**
 * Both insert methods wrap the adapter call in the same sequence: assertNotSuspendingTransaction(), then beginTransaction(), then the insert
 * followed by setTransactionSuccessful(), with endTransaction() in a finally block.
 */
public final class ConsignmentAddressDao_Impl implements ConsignmentAddressDao {
    public final TrackDataBase_Impl database;

    public final EntityInsertionAdapter<ConsignmentAddressEntity> insertionAdapter;

    public ConsignmentAddressDao_Impl(TrackDataBase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ConsignmentAddressInsertionAdapter(database);
        // The deletion and update adapters are created but never kept or used.
        new ConsignmentAddressDeletionAdapter(database);
        new ConsignmentAddressUpdateAdapter(database);
    }

    @Override
    public final void insert(ConsignmentAddressEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            // setTransactionSuccessful() is reached only if the insert returns without throwing. endTransaction() runs on every path,
            // including a failed insert, so it must stay in the finally block.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<ConsignmentAddressEntity> addresses) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes through one insert call, so if any row throws, setTransactionSuccessful() is skipped
            // for all of them.
            this.insertionAdapter.insert(addresses);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
