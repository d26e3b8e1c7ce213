/*
 * Implements the MilestoneDao writes by passing each call to the insert-or-replace adapter inside
 * a database transaction. Both methods follow the same order: assert that no suspending
 * transaction is active, begin, insert, mark the transaction successful, and end it in finally. If
 * the adapter throws, the success mark is skipped and endTransaction rolls back everything written
 * in that call.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.Milestone;

import java.util.ArrayList;

public final class MilestoneDao_Impl implements MilestoneDao {
    public final RoomDatabase  __db;
    /**
     * The single adapter that both insert and insertAll write through. It reuses one prepared
     * insert-or-replace statement.
     */
    public final EntityInsertionAdapter<Milestone> __insertionAdapterOfMilestone;

    public MilestoneDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMilestone = new MilestoneDao_Impl$1(roomDatabase);
        // The delete, update and shared statements are created but not kept.
        new MilestoneDao_Impl$2(roomDatabase);
        new MilestoneDao_Impl$3(roomDatabase);
        new MilestoneDao_Impl$4(roomDatabase);
    }

    @Override
    public final void insert(Milestone o) {
        Milestone milestone = (Milestone) o;
        // Room throws here if the current thread is inside a suspending transaction. This check
        // runs before a blocking transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMilestone.insert(milestone);
            // Without this mark, the endTransaction in finally would roll the insert back.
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
            // The whole list is written in one transaction, so if any element fails, every row of
            // the batch is rolled back. An empty list commits a transaction with no writes.
            this.__insertionAdapterOfMilestone.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}
