/*
 * Builds the Room geofence database and holds its single migration, from version 1 to 2. The
 * migration creates the geoFence table, copies rows over from the old geo_fence table, then drops
 * that table and several others. Any version gap without a migration makes Room rebuild the schema
 * empty, losing stored rows.
 */
package au.com.zenroto.android.feature.geofence.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GeoFenceDatabaseProvider : Provider<GeoFenceDatabase> {

    /**
     * Must be injected before get() runs, or reading this lateinit property throws.
     */
    @Inject
    lateinit var context: Context

    /**
     * Each call builds a new database instance from the application context, so the database holds
     * no shorter-lived activity or service context.
     */
    override fun get(): GeoFenceDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            GeoFenceDatabase::class.java,
            "zenroto_geo_fence_db"
        )
            .addMigrations(MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("GeoFence migration: started")
                // Column types and NOT NULL flags must match GeoFenceEntity, because Room checks
                // the migrated schema against the entity and fails to open if they differ.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS ${GeoFenceEntity.TABLE_NAME} (
                        ${GeoFenceEntity.COLUMN_ID} TEXT NOT NULL,
                        ${GeoFenceEntity.COLUMN_LATITUDE} REAL NOT NULL,
                        ${GeoFenceEntity.COLUMN_LONGITUDE} REAL NOT NULL,
                        ${GeoFenceEntity.COLUMN_RADIUS} INTEGER NOT NULL,
                        ${GeoFenceEntity.COLUMN_AWARENESS_ACTIVITY} TEXT NOT NULL,
                        PRIMARY KEY(id)
                    )
                    """.trimIndent()
                )
                Timber.d("GeoFence migration: new geoFence table created")
                // The old awarenessActivity column feeds the new awareness_activity column; a null
                // in any copied column breaks a NOT NULL constraint and fails the migration.
                database.execSQL(
                    """
                    INSERT INTO ${GeoFenceEntity.TABLE_NAME} (
                        ${GeoFenceEntity.COLUMN_ID},
                        ${GeoFenceEntity.COLUMN_LATITUDE},
                        ${GeoFenceEntity.COLUMN_LONGITUDE},
                        ${GeoFenceEntity.COLUMN_RADIUS},
                        ${GeoFenceEntity.COLUMN_AWARENESS_ACTIVITY}
                    )
                    SELECT
                        id,
                        latitude,
                        longitude,
                        radius,
                        awarenessActivity
                    FROM geo_fence
                    """.trimIndent()
                )
                Timber.d("GeoFence migration: data from old db copied")
                // execSQL runs one statement, so the script is split on semicolons and blank
                // pieces, such as the one after the last semicolon, are dropped; fromIterable
                // emits on the calling thread, so every drop finishes before migrate returns.
                Observable.fromIterable(
                    """
                    DROP TABLE IF EXISTS geo_fence;
                    DROP TABLE IF EXISTS branch_location;
                    DROP TABLE IF EXISTS saved_bills;
                    DROP TABLE IF EXISTS Event;
                    DROP TABLE IF EXISTS Detail;
                    DROP TABLE IF EXISTS Milestone;
                    DROP TABLE IF EXISTS Article;
                    DROP TABLE IF EXISTS ArticleInfo;
                    DROP TABLE IF EXISTS Consignment;
                    """.trimIndent().split(";").filter { it.isNotBlank() }
                )
                    .subscribe {
                        database.execSQL(it)
                    }
                Timber.d("GeoFence migration: all unused tables dropped")
            }
        }
    }
}
