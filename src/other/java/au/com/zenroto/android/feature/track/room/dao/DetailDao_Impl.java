/*
 * Persists Detail rows into a Room database, turning each entity into sixteen positional SQL
 * parameters. The constructor creates an insert-or-replace adapter and, on the same database,
 * delete and update statements keyed on detailId; a RoomConverters instance turns the
 * deliveredByDate value into a nullable Long before binding. Booleans become 1 or 0, with boxed
 * ones bound as NULL when absent, and absent strings become NULL, except articleId, which is bound
 * without a null check. insert and insertAll run the insertion adapter inside a transaction
 * committed only when it returns without throwing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.RoomConverters;
import au.com.zenroto.android.feature.track.room.entity.Detail;

import java.util.ArrayList;

public final class DetailDao_Impl implements DetailDao {

    /**
     * Database the adapters are attached to and whose transactions the insert methods begin and
     * end.
     */
    public final RoomDatabase database;

    /**
     * Single insert statement reused for every entity passed to insert or insertAll.
     */
    public final EntityInsertionAdapter<Detail> insertionAdapter;

    /**
     * One converter instance per DAO, shared by the insert and update bind methods for the date
     * column.
     */
    public final RoomConverters converters = new RoomConverters();

    public DetailDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Detail>(database) {
            @Override
            public String createQuery() {
                // With nullif, a detailId of 0 is written as NULL, while a value such as 15 is
                // written unchanged; OR REPLACE lets a row already keyed 15 be replaced instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `Detail` (`detailId`,`articleId`,`consignmentId`,`articleType`,`sender`,`accessCode`,`deliveredByDate`,`deliveredByDateISO`,`estimatedDeliveryDateEligible`,`collectByDateISO`,`dateRevised`,`redirectStatus`,`displayEstimatorLink`,`extendedDescription`,`toolTipText`,`hasNotification`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Detail value) {
                // Positions 1 to 16 must track the column list above in the same order; adding or
                // moving a column means renumbering every later bind.
                stmt.bindLong(1, value.detailId);
                // articleId has no null branch, unlike the fields around it, so callers must
                // supply a non-null value before inserting.
                stmt.bindString(2, value.articleId);
                if (value.consignmentId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.consignmentId);
                }
                if (value.articleType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.articleType);
                }
                if (value.sender == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sender);
                }
                if (value.accessCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.accessCode);
                }
                final Long _tmp;
                // The converter yields the Long to store; when it returns null the column gets
                // NULL rather than a number.
                _tmp = converters.dateToTimestamp(value.deliveredByDate);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.deliveredByDateIso == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.deliveredByDateIso);
                }
                final Integer _tmp_1;
                // Three-state flag: null is kept as NULL, true is stored as 1 and false as 0.
                if (value.estimatedDeliveryDateEligible == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.estimatedDeliveryDateEligible ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.collectByDateIso == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.collectByDateIso);
                }
                final int _tmp_2;
                // dateRevised is a primitive boolean, so it is always bound as 1 or 0 and this
                // column never receives NULL from here.
                _tmp_2 = value.dateRevised ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.redirectStatus == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.redirectStatus);
                }
                final Integer _tmp_3;
                // Same three-state mapping as above: absent stays NULL, otherwise 1 or 0.
                if (value.displayEstimatorLink == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.displayEstimatorLink ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_3);
                }
                if (value.extendedDescription == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.extendedDescription);
                }
                if (value.toolTipText == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.toolTipText);
                }
                final Integer _tmp_4;
                // hasNotification follows the same rule, so a null flag is not collapsed to 0 when
                // stored.
                if (value.hasNotification == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.hasNotification ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_4);
                }
            }
        };
        // Builds a statement that deletes the Detail whose detailId matches; only the key is
        // bound.
        new EntityDeletionOrUpdateAdapter<Detail>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Detail` WHERE `detailId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Detail value) {
                stmt.bindLong(1, value.detailId);
            }
        };
        new EntityDeletionOrUpdateAdapter<Detail>(database) {
            @Override
            public String createQuery() {
                // OR ABORT stops this statement if a constraint is violated, instead of replacing
                // the conflicting row as the insert does.
                return "UPDATE OR ABORT `Detail` SET `detailId` = ?,`articleId` = ?,`consignmentId` = ?,`articleType` = ?,`sender` = ?,`accessCode` = ?,`deliveredByDate` = ?,`deliveredByDateISO` = ?,`estimatedDeliveryDateEligible` = ?,`collectByDateISO` = ?,`dateRevised` = ?,`redirectStatus` = ?,`displayEstimatorLink` = ?,`extendedDescription` = ?,`toolTipText` = ?,`hasNotification` = ? WHERE `detailId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Detail value) {
                stmt.bindLong(1, value.detailId);
                // As on insert, articleId is bound with no null check, so a null articleId is not
                // turned into SQL NULL here.
                stmt.bindString(2, value.articleId);
                if (value.consignmentId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.consignmentId);
                }
                if (value.articleType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.articleType);
                }
                if (value.sender == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sender);
                }
                if (value.accessCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.accessCode);
                }
                final Long _tmp;
                // Uses the shared converter, so the stored number is the same whether the row is
                // inserted or updated.
                _tmp = converters.dateToTimestamp(value.deliveredByDate);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.deliveredByDateIso == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.deliveredByDateIso);
                }
                final Integer _tmp_1;
                if (value.estimatedDeliveryDateEligible == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.estimatedDeliveryDateEligible ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.collectByDateIso == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.collectByDateIso);
                }
                final int _tmp_2;
                _tmp_2 = value.dateRevised ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.redirectStatus == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.redirectStatus);
                }
                final Integer _tmp_3;
                if (value.displayEstimatorLink == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.displayEstimatorLink ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_3);
                }
                if (value.extendedDescription == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.extendedDescription);
                }
                if (value.toolTipText == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.toolTipText);
                }
                final Integer _tmp_4;
                if (value.hasNotification == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.hasNotification ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_4);
                }
                // Parameter 17 is the WHERE key and repeats detailId, so the SET clause rewrites
                // the key to the value it already has and the row never changes identity.
                stmt.bindLong(17, value.detailId);
            }
        };
    }

    @Override
    public void insert(Detail detail) {
        // Throws before any transaction starts when invoked from within a suspending Room
        // transaction's context.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every bind call above runs here; an exception from any of them skips the success
            // mark below.
            insertionAdapter.insert(detail);
            // Reached only after the insert returns; otherwise endTransaction rolls the row back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<Detail> details) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list shares one transaction: if the fourth of ten details fails, the first
            // three are undone too; an empty list commits with no rows changed.
            insertionAdapter.insert(details);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
