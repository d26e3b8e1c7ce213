/*
 * Insert adapter for the geoFence table: createQuery supplies a statement with five placeholders,
 * and bind fills them from one GeoFence in column order, id first.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.smartnotification.model.GeoFence;

class GeoFenceDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE means inserting a fence whose id already exists overwrites that row instead
        // of failing on the primary key.
        return "INSERT OR REPLACE INTO `geoFence` (`id`,`latitude`,`longitude`,`radius`,`awareness_activity`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        GeoFence value = (GeoFence) entity;
        stmt.bindString(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getRadius());
        stmt.bindString(5, value.getAwarenessActivity());
    }

    public GeoFenceDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
