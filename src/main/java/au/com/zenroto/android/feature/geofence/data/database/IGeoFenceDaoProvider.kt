package au.com.zenroto.android.feature.geofence.data.database

import au.com.zenroto.android.feature.geofence.data.database.dao.GeoFenceDao

/**
 * A type-safe way to provide access to GeoFence Dao
 */
interface IGeoFenceDaoProvider {
    /**
     * GeoFenceDatabase inherits this method, so Room supplies the DAO implementation.
     */
    fun getGeoFenceDao(): GeoFenceDao
}
