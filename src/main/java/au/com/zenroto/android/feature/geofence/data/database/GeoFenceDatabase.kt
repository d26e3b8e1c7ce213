/*
 * Room database at schema version 2 whose only table is the geofence table; its DAO is exposed
 * through IGeoFenceDaoProvider.
 */
package au.com.zenroto.android.feature.geofence.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity

@Database(
    entities = [GeoFenceEntity::class],
    version = 2,
    exportSchema = true
)
abstract class GeoFenceDatabase : RoomDatabase(), IGeoFenceDaoProvider
