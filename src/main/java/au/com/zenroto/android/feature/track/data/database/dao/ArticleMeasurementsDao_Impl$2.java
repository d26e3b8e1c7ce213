/*
 * Binds only the id of an ArticleMeasurementEntity to a delete-by-id statement on the
 * ArticleMeasurement table. Room compiles createQuery once and calls bind per entity, so every
 * other field is ignored and an id matching no row deletes nothing.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity;

class ArticleMeasurementsDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ArticleMeasurementEntity> {
    public ArticleMeasurementsDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ArticleMeasurementEntity articleMeasurementEntity) {
        supportSQLiteStatement.bindLong(1, articleMeasurementEntity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ArticleMeasurement` WHERE `id` = ?";
    }
}
