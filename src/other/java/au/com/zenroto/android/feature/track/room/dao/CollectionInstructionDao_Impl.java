/*
 * Writes CollectionInstruction rows, singly or as a list, by running the insert-or-replace adapter
 * inside a transaction on the shared RoomDatabase. The adapter field holds the one adapter this
 * DAO uses.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction;

import java.util.ArrayList;

public final class CollectionInstructionDao_Impl implements CollectionInstructionDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CollectionInstruction> __insertionAdapterOfCollectionInstruction;

    public CollectionInstructionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectionInstruction = new CollectionInstructionDao_Impl$1(__db);
        // The deletion and update adapters are created but not kept or used by this DAO.
        new CollectionInstructionDao_Impl$2(__db);
        new CollectionInstructionDao_Impl$3(__db);
    }

    @Override
    public final void insert(CollectionInstruction collectionInstruction) {
        // Guards against being called from inside a suspending (coroutine) transaction, which this
        // blocking call would not be part of.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectionInstruction.insert(collectionInstruction);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception from the
            // insert skips it and the transaction rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<CollectionInstruction> collectionInstruction) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list begins and commits a transaction with no writes.
            __insertionAdapterOfCollectionInstruction.insert(collectionInstruction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
