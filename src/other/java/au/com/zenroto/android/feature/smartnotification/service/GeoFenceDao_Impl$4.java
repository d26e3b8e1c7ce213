/*
 * Reusable delete-by-id statement with a single id placeholder; GeoFenceDao_Impl.delete acquires
 * it and releases it after each use.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class GeoFenceDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from geoFence where id = ?";
    }

    public GeoFenceDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
