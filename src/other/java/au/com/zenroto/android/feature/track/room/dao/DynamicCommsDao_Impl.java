/*
 * Writes DynamicComms rows into a Room database. The constructor builds an insertion adapter that
 * holds the INSERT OR REPLACE statement and the code that binds an entity's fields to its
 * placeholders. insert and insertAll run that adapter inside a transaction on the same database,
 * always in this order: assert, begin, insert, mark successful, end. A write that throws therefore
 * leaves the table as it was.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.DynamicComms;

import java.util.ArrayList;

public final class DynamicCommsDao_Impl implements DynamicCommsDao {
    /**
     * Database shared by both write methods for their transaction calls; the adapter is tied to
     * the same instance.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert, so the SQL text and the bind order
     * stay fixed for the life of this object.
     */
    public final EntityInsertionAdapter<DynamicComms> __insertionAdapterOfDynamicComms;

    public DynamicCommsDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDynamicComms = new EntityInsertionAdapter<DynamicComms>(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to the table (an
                // integer primary key gets a new rowid), while a nonzero id is written as given.
                // Example: id 0 adds a new row; id 7 replaces the existing row 7, because OR
                // REPLACE deletes whatever row clashes on a unique key.
                return "INSERT OR REPLACE INTO `DynamicComms` (`id`,`consignmentId`,`apcn`,`content`,`messageId`,`buttonText`,`buttonLink`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, DynamicComms value) {
                // Placeholder numbers follow the column list in createQuery (1 is id, 2
                // consignmentId, up to 7 buttonLink); changing one side without the other writes
                // values into the wrong columns.
                stmt.bindLong(1, value.id);
                // bindString gets only non-null text, so each absent field is written as SQL NULL
                // instead.
                if (value.consignmentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.consignmentId);
                }
                if (value.apcn == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.apcn);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.messageId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.messageId);
                }
                if (value.buttonText == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.buttonText);
                }
                if (value.buttonLink == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.buttonLink);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DynamicComms>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `DynamicComms` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, DynamicComms value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<DynamicComms>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `DynamicComms` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`content` = ?,`messageId` = ?,`buttonText` = ?,`buttonLink` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, DynamicComms value) {
                stmt.bindLong(1, value.id);
                if (value.consignmentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.consignmentId);
                }
                if (value.apcn == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.apcn);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.messageId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.messageId);
                }
                if (value.buttonText == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.buttonText);
                }
                if (value.buttonLink == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.buttonLink);
                }
                stmt.bindLong(8, value.id);
            }
        };
    }

    @Override
    public final void insert(DynamicComms o) {
        DynamicComms dynamicComms = (DynamicComms) o;
        // Fails fast if the caller is already inside a suspending Room transaction, which this
        // blocking transaction must not nest in.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDynamicComms.insert(dynamicComms);
            // Success is marked only after the insert returns; if the insert throws,
            // endTransaction in finally rolls the write back.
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
            this.__insertionAdapterOfDynamicComms.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
