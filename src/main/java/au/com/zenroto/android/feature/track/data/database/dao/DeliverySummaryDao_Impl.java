/*
 * Implements DeliverySummaryDao over TrackDataBase_Impl. insert and insertAll each run the stored
 * insertion adapter inside a database transaction. A single summary or a list is written with
 * INSERT OR REPLACE, and an exception part way through undoes the whole call.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity;

import java.util.ArrayList;

public final class DeliverySummaryDao_Impl implements DeliverySummaryDao {

    public final TrackDataBase_Impl database;

    public final EntityInsertionAdapter<DeliverySummaryEntity> insertionAdapter;

    public DeliverySummaryDao_Impl(TrackDataBase_Impl database) {
        this.database = database;
        this.insertionAdapter = new DeliverySummaryDao_Impl$1(database);
        new DeliverySummaryDao_Impl$2(database);
        new DeliverySummaryDao_Impl$3(database);
    }

    @Override
    public void insert(final DeliverySummaryEntity deliverySummaryEntity) {
        // This guards against using this blocking method while a suspending transaction is open in
        // a way it cannot join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(deliverySummaryEntity);
            // Runs only after the insert succeeds. If it throws, the finally block ends the
            // transaction uncommitted.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList<DeliverySummaryEntity> deliverySummaryEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The one compiled statement runs once per list element. An empty list commits without
            // writing anything.
            insertionAdapter.insert(deliverySummaryEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
