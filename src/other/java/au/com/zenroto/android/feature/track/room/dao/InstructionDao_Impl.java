/*
 * Saves Instruction rows to a Room database, one transaction per call. insert handles one object
 * and insertAll a whole list, and each call commits only if every row was written. A row whose id
 * is 0 gets a new id from SQLite through the insertion adapter's query.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.Instruction;

import java.util.ArrayList;

public final class InstructionDao_Impl implements InstructionDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Instruction> __insertionAdapterOfInstruction;

    public InstructionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstruction = new InstructionInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new InstructionDeletionAdapter(__db);
    new InstructionUpdateAdapter(__db);
  }

    @Override
    public final void insert(final Instruction instruction) {
        // Refuses to run on a thread that holds a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInstruction.insert(instruction);
            __db.setTransactionSuccessful();
        } finally {
            // If the adapter threw, setTransactionSuccessful was skipped and this call rolls the
            // write back.
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(final ArrayList instructions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list runs no statements and commits an empty transaction. One failing
            // element rolls back the whole list.
            __insertionAdapterOfInstruction.insert(instructions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
