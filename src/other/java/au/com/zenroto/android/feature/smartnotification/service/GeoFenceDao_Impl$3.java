/*
 * Update adapter for the geoFence table: bind fills the five SET columns from a GeoFence and then
 * the WHERE placeholder with the same id, so a row is found and rewritten under an unchanged key.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.smartnotification.model.GeoFence;

class GeoFenceDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and backs out its changes
        // instead of replacing or ignoring rows.
        return "UPDATE OR ABORT `geoFence` SET `id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`awareness_activity` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        GeoFence value = (GeoFence) entity;
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getRadius());
        stmt.bindString(5, value.getAwarenessActivity());
        stmt.bindString(6, value.getId());
    }

    public GeoFenceDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
