/*
 * Binds an ArticleMeasurementEntity to an UPDATE that rewrites every column of the
 * ArticleMeasurement row whose id matches the entity's id. Room compiles createQuery once and
 * calls bind for each entity before executing. Placeholders 1 to 14 use the same layout as the
 * insert adapter: id, externalId, then three columns each for height, length, width and weight.
 * Placeholder 15 repeats the id for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MeasurementEntity;

class ArticleMeasurementsDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ArticleMeasurementEntity> {
    public ArticleMeasurementsDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArticleMeasurementEntity articleMeasurementEntity) {
        supportSQLiteStatement.bindLong(1, articleMeasurementEntity.getId());
        supportSQLiteStatement.bindString(2, articleMeasurementEntity.getExternalId());
        MeasurementEntity height = articleMeasurementEntity.getHeight();
        // A null measurement sets its id, unit and value columns to NULL. A present one
        // null-checks unit and value separately; for example, a width with id 4 and unit "m" but
        // no value binds 9=4, 10='m', 11=NULL.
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
            } else {
                supportSQLiteStatement.bindDouble(14, weight.getValue().floatValue());
            }
        } else {
            supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
            supportSQLiteStatement.bindNull(14);
        }
        // Placeholder 15 is the WHERE key. It is the same id as placeholder 1, so the update never
        // moves a row to a different id.
        supportSQLiteStatement.bindLong(15, articleMeasurementEntity.getId());
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its change. An id
        // that matches no row updates nothing; it does not insert.
        return "UPDATE OR ABORT `ArticleMeasurement` SET `id` = ?,`externalId` = ?,`heightid` = ?,`heightunit` = ?,`heightvalue` = ?,`lengthid` = ?,`lengthunit` = ?,`lengthvalue` = ?,`widthid` = ?,`widthunit` = ?,`widthvalue` = ?,`weightid` = ?,`weightunit` = ?,`weightvalue` = ? WHERE `id` = ?";
    }
}
