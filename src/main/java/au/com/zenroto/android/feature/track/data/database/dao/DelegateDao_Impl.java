/*
 * Implements DelegateDao over TrackDataBase_Impl by running the stored insertion adapter inside a
 * transaction. A single entity or a whole list is written with the INSERT OR REPLACE of
 * DelegateDao_Impl$1, and a failure rolls back the entire call.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity;

import java.util.ArrayList;

public final class DelegateDao_Impl implements DelegateDao {

    public final TrackDataBase_Impl database;

    public final EntityInsertionAdapter<DelegateEntity> insertionAdapter;

    public DelegateDao_Impl(TrackDataBase_Impl database) {
        this.database = database;
        this.insertionAdapter = new DelegateDao_Impl$1(database);
        new DelegateDao_Impl$2(database);
        new DelegateDao_Impl$3(database);
    }

    @Override
    public void insert(final DelegateEntity delegateEntity) {
        // Room rejects this blocking call while it would conflict with an open suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(delegateEntity);
            // Reached only if insert returns normally. Otherwise endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList<DelegateEntity> delegateEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element is bound and executed in turn within this one transaction. Elements
            // with id 0 each get a NULL id through nullif.
            insertionAdapter.insert(delegateEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
