/*
 * Binds only an ArticleMeasurement's id to a delete-by-id statement; other fields are ignored, and
 * an id that matches no row deletes nothing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement;

class ArticleMeasurementsDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ArticleMeasurement> {
    public ArticleMeasurementsDao_Impl$2(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ArticleMeasurement` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ArticleMeasurement value) {
        stmt.bindLong(1, value.getId());
    }
}
