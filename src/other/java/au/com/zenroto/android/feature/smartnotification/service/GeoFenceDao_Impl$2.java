/*
 * Delete adapter that removes one geoFence row by primary key; bind places the entity's id in the
 * only placeholder, so no other field of the passed GeoFence matters.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.smartnotification.model.GeoFence;

class GeoFenceDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `geoFence` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        stmt.bindString(1, ((GeoFence) entity).getId());
    }

    public GeoFenceDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
