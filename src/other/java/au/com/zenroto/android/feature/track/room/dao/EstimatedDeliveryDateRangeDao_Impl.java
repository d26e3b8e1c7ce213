/*
 * Stores EstimatedDeliveryDateRange entities through Room. An insertion adapter is built in the
 * constructor with its SQL and field binding, and both write methods hand entities to it inside a
 * transaction on the shared database. Dates go in as text exactly as held on the entity; no
 * parsing or checking happens here.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange;

import java.util.ArrayList;

public final class EstimatedDeliveryDateRangeDao_Impl implements EstimatedDeliveryDateRangeDao {
    /**
     * Transaction source for insert and insertAll; the adapter writes through this same database.
     */
    public final RoomDatabase __db;
    /**
     * Created once and reused for every call, so its statement and column order hold for all
     * writes.
     */
    public final EntityInsertionAdapter<EstimatedDeliveryDateRange> __insertionAdapterOfEstimatedDeliveryDateRange;

    public EstimatedDeliveryDateRangeDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEstimatedDeliveryDateRange = new EntityInsertionAdapter<EstimatedDeliveryDateRange>(database) {
            @Override
            public final String createQuery() {
                // An id of 0 reaches the table as NULL through nullif, so a fresh key is taken. A
                // nonzero id keeps its value, and OR REPLACE then swaps out any row already
                // holding that id or clashing on another unique column. Example: id 0 adds a row;
                // id 3 overwrites row 3.
                return "INSERT OR REPLACE INTO `EstimatedDeliveryDateRange` (`id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, EstimatedDeliveryDateRange value) {
                // Indices 1 to 6 match id, consignmentId, articleId, apcn, fromDate and toDate in
                // the query, and they must stay in step with it.
                stmt.bindLong(1, value.id);
                // Each optional string becomes SQL NULL when missing, because bindString is only
                // given real text.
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
                if (value.fromDate == null) {
                    stmt.bindNull(5);
                } else {
                    // fromDate and toDate are written as the strings given, so the column holds
                    // whatever format the entity carries.
                    stmt.bindString(5, value.fromDate);
                }
                if (value.toDate == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.toDate);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<EstimatedDeliveryDateRange>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `EstimatedDeliveryDateRange` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, EstimatedDeliveryDateRange value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<EstimatedDeliveryDateRange>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `EstimatedDeliveryDateRange` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`fromDate` = ?,`toDate` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, EstimatedDeliveryDateRange value) {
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
                if (value.fromDate == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.fromDate);
                }
                if (value.toDate == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.toDate);
                }
                stmt.bindLong(7, value.id);
            }
        };
    }

    @Override
    public final void insert(EstimatedDeliveryDateRange o) {
        EstimatedDeliveryDateRange estimatedDeliveryDateRange = (EstimatedDeliveryDateRange) o;
        // Stops a blocking transaction from starting inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEstimatedDeliveryDateRange.insert(estimatedDeliveryDateRange);
            // Reached only if the insert did not throw; otherwise endTransaction below ends
            // without success and the row is rolled back.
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
            this.__insertionAdapterOfEstimatedDeliveryDateRange.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
