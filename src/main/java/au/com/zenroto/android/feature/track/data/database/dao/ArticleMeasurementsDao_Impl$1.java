/*
 * Turns one ArticleMeasurementEntity into the fourteen placeholder values of an insert-or-replace
 * on the ArticleMeasurement table. The owning DAO keeps one instance as its insertion adapter.
 * Room compiles createQuery once, then calls bind for each entity just before executing the
 * statement. Each of the four nested measurements (height, length, width, weight) is flattened
 * into three columns (id, unit, value), so each one takes a fixed block of placeholders.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MeasurementEntity;

class ArticleMeasurementsDao_Impl$1 extends EntityInsertionAdapter<ArticleMeasurementEntity> {
    public ArticleMeasurementsDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArticleMeasurementEntity articleMeasurementEntity) {
        supportSQLiteStatement.bindLong(1, articleMeasurementEntity.getId());
        // externalId is bound with no null check, so the entity must carry a non-null value here.
        supportSQLiteStatement.bindString(2, articleMeasurementEntity.getExternalId());
        MeasurementEntity height = articleMeasurementEntity.getHeight();
        // A missing measurement sets all three of its columns to NULL. A present one binds its id,
        // then null-checks unit and value separately. For example, a height with unit "cm" and no
        // value gives 3=id, 4='cm', 5=NULL.
        if (height != null) {
            supportSQLiteStatement.bindLong(3, height.getId());
            if (height.getUnit() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, height.getUnit());
            }
            if (height.getValue() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindDouble(5, height.getValue().floatValue());
            }
        } else {
            supportSQLiteStatement.bindNull(3);
            supportSQLiteStatement.bindNull(4);
            supportSQLiteStatement.bindNull(5);
        }
        MeasurementEntity length = articleMeasurementEntity.getLength();
        if (length != null) {
            supportSQLiteStatement.bindLong(6, length.getId());
            if (length.getUnit() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, length.getUnit());
            }
            if (length.getValue() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindDouble(8, length.getValue().floatValue());
            }
        } else {
            supportSQLiteStatement.bindNull(6);
            supportSQLiteStatement.bindNull(7);
            supportSQLiteStatement.bindNull(8);
        }
        MeasurementEntity width = articleMeasurementEntity.getWidth();
        if (width != null) {
            supportSQLiteStatement.bindLong(9, width.getId());
            if (width.getUnit() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, width.getUnit());
            }
            if (width.getValue() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindDouble(11, width.getValue().floatValue());
            }
        } else {
            supportSQLiteStatement.bindNull(9);
            supportSQLiteStatement.bindNull(10);
            supportSQLiteStatement.bindNull(11);
        }
        MeasurementEntity weight = articleMeasurementEntity.getWeight();
        if (weight != null) {
            supportSQLiteStatement.bindLong(12, weight.getId());
            if (weight.getUnit() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, weight.getUnit());
            }
            if (weight.getValue() == null) {
                supportSQLiteStatement.bindNull(14);
                // Weight is the last block, so both branches return once placeholder 14 is bound.
                // Without these returns, control would fall through to the NULL binds below and
                // overwrite 12-14.
                return;
            } else {
                supportSQLiteStatement.bindDouble(14, weight.getValue().floatValue());
                return;
            }
        }
        // Reached only when the entity has no weight.
        supportSQLiteStatement.bindNull(12);
        supportSQLiteStatement.bindNull(13);
        supportSQLiteStatement.bindNull(14);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes a row that clashes on the key or another unique constraint, then
        // writes the new one. nullif(?, 0) stores an id of 0 as NULL, so SQLite chooses the key if
        // id is the integer primary key. A nonzero id such as 7 instead replaces any existing row
        // 7.
        return "INSERT OR REPLACE INTO `ArticleMeasurement` (`id`,`externalId`,`heightid`,`heightunit`,`heightvalue`,`lengthid`,`lengthunit`,`lengthvalue`,`widthid`,`widthunit`,`widthvalue`,`weightid`,`weightunit`,`weightvalue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
