/*
 * Stores Delegate records through a Room database, pairing each entity field with a positional
 * parameter of an SQL statement. The constructor builds an insert-or-replace adapter, plus a
 * delete-by-id and an update-by-id statement bound to the same database. insert and insertAll each
 * begin a transaction, hand the single entity or the whole list to the insertion adapter, and mark
 * success only after it returns, so a throw leaves nothing from that call written. Nullable text
 * and boolean fields are written as SQL NULL when absent.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Delegate;

import java.util.ArrayList;

public final class DelegateDao_Impl implements DelegateDao {

    /**
     * Database whose transactions insert and insertAll open and close, and to which every
     * statement adapter is attached.
     */
    public final RoomDatabase database;

    /**
     * Holds the insert statement both insert methods reuse; the adapter binds one entity at a time
     * and runs the statement.
     */
    public final EntityInsertionAdapter<Delegate> insertionAdapter;

    public DelegateDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Delegate>(database) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, while any other id, say 42, is written as is,
                // and OR REPLACE then replaces a row that already holds 42 instead of failing.
                return "INSERT OR REPLACE INTO `Delegate` (`id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Delegate value) {
                // Positions 1 to 6 must match the column order in the statement above; swapping
                // two bind calls would write values into the wrong columns.
                stmt.bindLong(1, value.id);
                if (value.consignmentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.consignmentId);
                }
                if (value.articleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.articleId);
                }
                if (value.apcn == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.apcn);
                }
                final Integer _tmp;
                // A null allowed stays NULL, true becomes 1 and false becomes 0, so all three
                // states reach the column.
                if (value.allowed == null) {
                    _tmp = null;
                } else {
                    _tmp = value.allowed ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.reason == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.reason);
                }
            }
        };
        // Builds a statement that deletes the row whose id equals the entity's id; only the key is
        // bound.
        new EntityDeletionOrUpdateAdapter<Delegate>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Delegate` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Delegate value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<Delegate>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Delegate` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`allowed` = ?,`reason` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Delegate value) {
                stmt.bindLong(1, value.id);
                if (value.consignmentId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.consignmentId);
                }
                if (value.articleId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.articleId);
                }
                if (value.apcn == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.apcn);
                }
                final Integer _tmp;
                if (value.allowed == null) {
                    _tmp = null;
                } else {
                    _tmp = value.allowed ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.reason == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.reason);
                }
                // The id is bound again for the WHERE clause; since SET id takes the same value,
                // an update never moves a row to another key, and OR ABORT stops the statement on
                // a constraint conflict.
                stmt.bindLong(7, value.id);
            }
        };
    }

    @Override
    public void insert(Delegate delegate) {
        // Throws before any transaction begins if called from within a suspending Room
        // transaction's context.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(delegate);
            // Reached only when the insert returned normally; if it throws, this line is skipped
            // and endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<Delegate> delegates) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every row goes in under one transaction, so if the third of five rows fails the
            // first two are rolled back as well; an empty list commits with no rows written.
            insertionAdapter.insert(delegates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
