/*
 * Persists Facility entities through Room. The constructor creates an insertion adapter with the
 * INSERT OR REPLACE statement and its binder, and insert and insertAll pass entities to it within
 * a transaction on the shared database. Every column other than id is optional text and is stored
 * as NULL when missing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Facility;

import java.util.ArrayList;

public final class FacilityDao_Impl implements FacilityDao {
    /**
     * Shared by both write methods to begin, mark and end their transactions; the adapter uses it
     * as well.
     */
    public final RoomDatabase __db;
    /**
     * Single adapter made in the constructor; every write uses its statement, so the column order
     * cannot differ between calls.
     */
    public final EntityInsertionAdapter<Facility> __insertionAdapterOfFacility;

    public FacilityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFacility = new EntityInsertionAdapter<Facility>(database) {
            @Override
            public final String createQuery() {
                // Binding id 0 yields NULL through nullif, letting the table choose a new key,
                // while a nonzero id is stored unchanged. OR REPLACE makes a repeated id, for
                // example 9, overwrite row 9 instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `Facility` (`id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Facility value) {
                // Positions 1 to 7 line up with id, consignmentId, articleId, apcn, type,
                // workCentreId and deliveryPointId in the insert query.
                stmt.bindLong(1, value.id);
                // A missing value is written as SQL NULL, since bindString is called only with
                // real text.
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
                if (value.type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.type);
                }
                if (value.workCentreId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.workCentreId);
                }
                if (value.deliveryPointId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.deliveryPointId);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Facility>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `Facility` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Facility value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<Facility>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `Facility` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`type` = ?,`workCentreId` = ?,`deliveryPointId` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Facility value) {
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
                if (value.type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.type);
                }
                if (value.workCentreId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.workCentreId);
                }
                if (value.deliveryPointId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.deliveryPointId);
                }
                stmt.bindLong(8, value.id);
            }
        };
    }

    @Override
    public final void insert(Facility o) {
        Facility facility = (Facility) o;
        // Aborts early if the call comes from within a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFacility.insert(facility);
            // Only a completed insert reaches this line; if the insert throws, the transaction
            // ends without success and is rolled back.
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
            this.__insertionAdapterOfFacility.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
