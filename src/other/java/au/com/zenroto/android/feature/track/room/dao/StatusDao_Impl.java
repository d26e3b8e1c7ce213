/*
 * Implements the StatusDao writes through the insert-or-replace adapter, wrapping each call in a
 * transaction. The steps run in this order: assert that no suspending transaction is active,
 * begin, insert, mark success, and end in finally. An exception skips the success mark, so
 * endTransaction rolls the call's writes back.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.Status;

import java.util.ArrayList;

public final class StatusDao_Impl implements StatusDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Status> __insertionAdapterOfStatus;

    public StatusDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStatus = new StatusDao_Impl$1(roomDatabase);
        // The delete and update adapters are created but not kept.
        new StatusDao_Impl$2(roomDatabase);
        new StatusDao_Impl$3(roomDatabase);
    }

    @Override
    public final void insert(Status o) {
        Status status = (Status) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert does not write the assigned uid back, so a Status inserted with uid 0
            // still holds 0 in its field afterwards.
            this.__insertionAdapterOfStatus.insert(status);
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
            // The list goes in as one transaction. A row failing partway rolls back the earlier
            // rows too, and an empty list writes nothing.
            this.__insertionAdapterOfStatus.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}
