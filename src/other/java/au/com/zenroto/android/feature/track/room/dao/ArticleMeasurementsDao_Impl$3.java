/*
 * Binds an ArticleMeasurement to an update that rewrites all fourteen columns of the row whose id
 * matches the entity's id. Slots 1 to 14 follow the insert adapter's layout, with each of the four
 * Measurement parts spread over three columns, and slot 15 repeats the id for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement;
import au.com.zenroto.android.feature.track.room.entity.Measurement;

class ArticleMeasurementsDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ArticleMeasurement> {
    public ArticleMeasurementsDao_Impl$3(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint clash fail the statement and undo its changes. There is no
        // nullif here, so an id of 0 only matches a row stored with id 0.
        return "UPDATE OR ABORT `ArticleMeasurement` SET `id` = ?,`externalId` = ?,`heightid` = ?,`heightunit` = ?,`heightvalue` = ?,`lengthid` = ?,`lengthunit` = ?,`lengthvalue` = ?,`widthid` = ?,`widthunit` = ?,`widthvalue` = ?,`weightid` = ?,`weightunit` = ?,`weightvalue` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ArticleMeasurement value) {
        // Slot 1 sets id to the same value the WHERE clause matches, so the key is rewritten
        // unchanged.
        stmt.bindLong(1, value.getId());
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
                // Going through floatValue limits the stored value to float precision.
                stmt.bindDouble(5, _tmpHeight.getValue().floatValue());
            }
        } else {
            // A null measurement sets all three of its columns to NULL, clearing any earlier
            // values in the row.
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
        } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
        }
        // The WHERE id comes from the same getter as slot 1, so an entity whose id matches no row
        // updates nothing.
        stmt.bindLong(15, value.getId());
    }
}
