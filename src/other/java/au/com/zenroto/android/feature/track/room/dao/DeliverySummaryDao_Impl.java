/*
 * Writes DeliverySummary rows into a Room database. An insert-or-replace adapter, created in the
 * constructor, turns each entity into five positional parameters, and delete and update statements
 * keyed on id are built against the same database. insert and insertAll wrap a call to that
 * adapter in a transaction that is committed only when the call completes, so any failure undoes
 * everything that call wrote. Absent strings and an absent imageExists flag are stored as NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.DeliverySummary;

import java.util.ArrayList;

public final class DeliverySummaryDao_Impl implements DeliverySummaryDao {

    /**
     * Shared database handle; the adapters run their statements on it and the insert methods
     * manage its transactions.
     */
    public final RoomDatabase database;

    /**
     * Reused by insert and insertAll; binds the fields of each summary and executes the insert
     * statement.
     */
    public final EntityInsertionAdapter<DeliverySummary> insertionAdapter;

    public DeliverySummaryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DeliverySummary>(database) {
            @Override
            public String createQuery() {
                // A summary whose id is 0 is written with a NULL id through nullif; an id such as
                // 7 is kept, and OR REPLACE overwrites an existing row with that key rather than
                // raising a conflict.
                return "INSERT OR REPLACE INTO `DeliverySummary` (`id`,`consignmentId`,`apcn`,`articleId`,`imageExists`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeliverySummary value) {
                // The order of these bindings, 1 through 5, follows the column list in the query
                // and must change with it.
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
                if (value.articleId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.articleId);
                }
                final Integer _tmp;
                // Boxed flag: null is bound as NULL, true as 1, false as 0.
                if (value.imageExists == null) {
                    _tmp = null;
                } else {
                    _tmp = value.imageExists ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
            }
        };
        // Statement that removes the summary whose id matches; nothing but the key is bound.
        new EntityDeletionOrUpdateAdapter<DeliverySummary>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DeliverySummary` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeliverySummary value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<DeliverySummary>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DeliverySummary` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`imageExists` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeliverySummary value) {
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
                if (value.articleId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.articleId);
                }
                final Integer _tmp;
                if (value.imageExists == null) {
                    _tmp = null;
                } else {
                    _tmp = value.imageExists ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                // The sixth parameter repeats the id for WHERE, so the row keeps its key; OR ABORT
                // ends the statement if a constraint is broken.
                stmt.bindLong(6, value.id);
            }
        };
    }

    @Override
    public void insert(DeliverySummary summary) {
        // Fails fast before opening a transaction when called from a suspending Room transaction's
        // context.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(summary);
            // Skipped if the insert throws, in which case endTransaction discards the write.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<DeliverySummary> summaries) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One transaction for the whole list: a failure on any element rolls back those
            // written before it; an empty list simply commits.
            insertionAdapter.insert(summaries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
