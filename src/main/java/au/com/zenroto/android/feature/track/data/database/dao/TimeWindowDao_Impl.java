/*
 * Writes TimeWindow rows through Room. A single insertion adapter turns a TimeWindowEntity into an
 * INSERT OR REPLACE of its eleven columns, and a shared statement deletes the rows of one
 * consignment. insert and insertAll hand entities to that adapter inside a transaction.
 * deleteByConsignmentId acquires the shared statement, binds the id, runs it in its own
 * transaction and hands the statement back. The constructor also builds an update adapter and a
 * delete-by-id adapter.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity;

import java.util.ArrayList;

/**
 * Room data access for the TimeWindow table. Each write method wraps its work in try/finally, so
 * __db.endTransaction() is still reached when the insert or delete throws.
 */
public final class TimeWindowDao_Impl implements TimeWindowDao {
    /**
     * Every write runs against this database, and its begin, set-successful and end transaction
     * calls wrap each write.
     */
    public final TrackDataBase_Impl __db;

    public final EntityInsertionAdapter<TimeWindowEntity> __insertionAdapterOfTimeWindowEntity;

    /**
     * One compiled statement that Room can reuse across calls; each use must pair acquire with
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConsignment;

    public TimeWindowDao_Impl(TrackDataBase_Impl __db) {
        this.__db = __db;
        // One adapter serves both the single and the list insert, so a change to this SQL or these
        // bindings affects insert and insertAll alike.
        this.__insertionAdapterOfTimeWindowEntity = new EntityInsertionAdapter<TimeWindowEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so id 0 inserts with a NULL id and id 7
                // inserts as 7. OR REPLACE means a row that conflicts on a unique or primary key
                // is removed and this one written in its place.
                return "INSERT OR REPLACE INTO `TimeWindow` (`id`,`articleId`,`consignmentId`,`apcn`,`start`,`end`,`stopsAway`,`minutesAway`,`timeZone`,`onTimeStatus`,`passedWindow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeWindowEntity value) {
                // The id is a primitive long and is never bound as NULL here; the nullif in the
                // query handles the 0 case.
                stmt.bindLong(1, value.getId());

                // Every nullable column binds SQL NULL when its getter returns null. Positions 2
                // to 11 follow the column order in createQuery, so reordering columns there needs
                // the same change to these indexes.
                if (value.getArticleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArticleId());
                }

                if (value.getConsignmentId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConsignmentId());
                }

                if (value.getApcn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getApcn());
                }

                if (value.getStart() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStart());
                }

                if (value.getEnd() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEnd());
                }

                // stopsAway and minutesAway are bound with bindLong, so these numbers are stored
                // as SQL integers.
                if (value.getStopsAway() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStopsAway());
                }

                if (value.getMinutesAway() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getMinutesAway());
                }

                if (value.getTimeZone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTimeZone());
                }

                if (value.getOnTimeStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOnTimeStatus());
                }

                // passedWindow keeps three states as an integer column: true becomes 1, false
                // becomes 0 and null becomes NULL.
                final Integer _tmp;
                if (value.getPassedWindow() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getPassedWindow() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
            }
        };
        // Delete by id binds only the entity's id to the single placeholder.
        new EntityDeletionOrUpdateAdapter<TimeWindowEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TimeWindow` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeWindowEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<TimeWindowEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement and raise an error
                // instead of replacing or skipping rows.
                return "UPDATE OR ABORT `TimeWindow` SET `id` = ?,`articleId` = ?,`consignmentId` = ?,`apcn` = ?,`start` = ?,`end` = ?,`stopsAway` = ?,`minutesAway` = ?,`timeZone` = ?,`onTimeStatus` = ?,`passedWindow` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeWindowEntity value) {
                // These bindings match the insert adapter's, but there is no nullif here, so an id
                // of 0 is written as 0.
                stmt.bindLong(1, value.getId());

                if (value.getArticleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArticleId());
                }

                if (value.getConsignmentId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getConsignmentId());
                }

                if (value.getApcn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getApcn());
                }

                if (value.getStart() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStart());
                }

                if (value.getEnd() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEnd());
                }

                if (value.getStopsAway() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStopsAway());
                }

                if (value.getMinutesAway() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getMinutesAway());
                }

                if (value.getTimeZone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTimeZone());
                }

                if (value.getOnTimeStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOnTimeStatus());
                }

                final Integer _tmp;
                if (value.getPassedWindow() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getPassedWindow() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }

                // Position 12 is the WHERE id and uses the same value as position 1, so the row
                // keeps its id while the other columns are overwritten.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByConsignment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose consignmentId matches. When no row matches, nothing is
                // deleted and no error is raised.
                return "DELETE from TimeWindow where consignmentId = ?";
            }
        };
    }

    /**
     * Inserts or replaces one window. setTransactionSuccessful() follows the insert inside try, so it is skipped when the
     * insert throws, while endTransaction() always runs.
     */
    @Override
    public void insert(final TimeWindowEntity timeWindow) {
        // Checks that no suspending Room transaction is active before this blocking write opens
        // its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTimeWindowEntity.insert(timeWindow);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same as insert for a list. All rows go through one insert call between the same __db calls, so a
     * throw part-way through skips setTransactionSuccessful().
     */
    @Override
    public void insertAll(final ArrayList<TimeWindowEntity> timeWindows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list inserts nothing, yet the transaction still commits.
            __insertionAdapterOfTimeWindowEntity.insert(timeWindows);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The statement is bound before the transaction opens. The outer finally hands it back to the
     * shared pool even when the delete or the transaction calls throw, so later calls can acquire
     * it again.
     */
    @Override
    public void deleteByConsignmentId(final String consignmentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConsignment.acquire();
        // consignmentId is bound with bindString alone, without the null branch the insert
        // bindings use.
        _stmt.bindString(1, consignmentId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // This is reached only when executeUpdateDelete returns normally. A throw ends the
                // transaction without marking it successful.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByConsignment.release(_stmt);
        }
    }
}
