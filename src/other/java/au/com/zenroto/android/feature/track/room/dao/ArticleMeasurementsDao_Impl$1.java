/*
 * Turns one ArticleMeasurement into the fourteen parameters of an insert-or-replace statement,
 * spreading its four optional Measurement parts over three columns each. The adapter compiles the
 * SQL from createQuery, and ArticleMeasurementsDao_Impl calls it inside a transaction, which binds
 * and runs it once per entity.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement;
import au.com.zenroto.android.feature.track.room.entity.Measurement;

class ArticleMeasurementsDao_Impl$1 extends EntityInsertionAdapter<ArticleMeasurement> {
    public ArticleMeasurementsDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes and rewrites a row that clashes on a unique key instead of failing.
        // nullif stores an id of 0 as NULL, which for an INTEGER PRIMARY KEY makes SQLite assign a
        // new key.
        return "INSERT OR REPLACE INTO `ArticleMeasurement` (`id`,`externalId`,`heightid`,`heightunit`,`heightvalue`,`lengthid`,`lengthunit`,`lengthvalue`,`widthid`,`widthunit`,`widthvalue`,`weightid`,`weightunit`,`weightvalue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ArticleMeasurement value) {
        // Slot layout: 1 is id, 2 is externalId, then three slots per part in the order height,
        // length, width, weight, so part k (from 0) uses slots 3+3k to 5+3k; width (k=2) uses 9 to
        // 11.
        stmt.bindLong(1, value.getId());
        // externalId has no null check, so it must be non-null.
        stmt.bindString(2, value.getExternalId());
        Measurement _tmpHeight = value.getHeight();
        if (_tmpHeight != null) {
            stmt.bindLong(3, _tmpHeight.getId());
            if (_tmpHeight.getUnit() == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, _tmpHeight.getUnit());
            }
            if (_tmpHeight.getValue() == null) {
                stmt.bindNull(5);
            } else {
                // The value passes through floatValue before being bound as a double, so a double
                // 0.1 is stored as about 0.10000000149.
                stmt.bindDouble(5, _tmpHeight.getValue().floatValue());
            }
        } else {
            // A missing part still binds all three of its slots to NULL, because one statement is
            // reused across a batch and would otherwise keep the previous entity's values.
            stmt.bindNull(3);
            stmt.bindNull(4);
            stmt.bindNull(5);
        }
        Measurement _tmpLength = value.getLength();
        if (_tmpLength != null) {
            stmt.bindLong(6, _tmpLength.getId());
            if (_tmpLength.getUnit() == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, _tmpLength.getUnit());
            }
            if (_tmpLength.getValue() == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindDouble(8, _tmpLength.getValue().floatValue());
            }
        } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
        }
        Measurement _tmpWidth = value.getWidth();
        if (_tmpWidth != null) {
            stmt.bindLong(9, _tmpWidth.getId());
            if (_tmpWidth.getUnit() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, _tmpWidth.getUnit());
            }
            if (_tmpWidth.getValue() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindDouble(11, _tmpWidth.getValue().floatValue());
            }
        } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
        }
        Measurement _tmpWeight = value.getWeight();
        if (_tmpWeight != null) {
            stmt.bindLong(12, _tmpWeight.getId());
            if (_tmpWeight.getUnit() == null) {
                stmt.bindNull(13);
            } else {
                stmt.bindString(13, _tmpWeight.getUnit());
            }
            if (_tmpWeight.getValue() == null) {
                stmt.bindNull(14);
            } else {
                stmt.bindDouble(14, _tmpWeight.getValue().floatValue());
            }
            // Weight is the last group, so this return only skips its null branch.
            return;
        }
        stmt.bindNull(12);
        stmt.bindNull(13);
        stmt.bindNull(14);
    }
}
