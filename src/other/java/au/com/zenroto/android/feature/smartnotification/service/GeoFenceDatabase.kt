/*
 * Room database holding only the GeoFence entity at schema version 2, with schema export on.
 * Changing GeoFence's columns needs a version increase and a migration.
 */
package au.com.zenroto.android.feature.smartnotification.service

import androidx.room.Database
import androidx.room.RoomDatabase

import au.com.zenroto.android.feature.smartnotification.model.GeoFence

@Database(
        entities = [GeoFence::class],
        version = 2,
        exportSchema = true)
abstract class GeoFenceDatabase : RoomDatabase(), IGeoFenceDaoProvider
