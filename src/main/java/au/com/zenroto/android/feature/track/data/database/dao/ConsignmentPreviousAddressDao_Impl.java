/*
 * Implements ConsignmentPreviousAddressDao over TrackDataBase_Impl by passing entities to the
 * stored insertion adapter. Both insert and insertAll wrap the adapter call in a database
 * transaction. A failure part way through a batch therefore rolls back every row of that call.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity;

import java.util.ArrayList;

public final class ConsignmentPreviousAddressDao_Impl implements ConsignmentPreviousAddressDao {

    public final TrackDataBase_Impl database;

    public final EntityInsertionAdapter<ConsignmentPreviousAddressEntity> insertionAdapter;

    public ConsignmentPreviousAddressDao_Impl(TrackDataBase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ConsignmentPreviousAddressDao_Impl$1(database);
        new ConsignmentPreviousAddressDao_Impl$2(database);
        new ConsignmentPreviousAddressDao_Impl$3(database);
    }

    @Override
    public void insert(final ConsignmentPreviousAddressEntity articlePreviousAddressEntity) {
        // This is Room's guard against running this blocking method while a suspending transaction
        // is open in a way it cannot join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(articlePreviousAddressEntity);
            // Success is marked before endTransaction runs. If insert throws, this line is skipped
            // and the finally block ends the transaction without committing it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList<ConsignmentPreviousAddressEntity> consignmentPreviousAddressEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The Iterable overload runs the one compiled statement once per element, in list
            // order. An empty list simply commits an empty transaction.
            insertionAdapter.insert(consignmentPreviousAddressEntities);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction always runs, so the transaction is closed even when binding or
            // executing fails.
            database.endTransaction();
        }
    }
}
