/*
 * Builds the Room database that stores geofences and upgrades its version-1 schema to version 2.
 * Each call to get creates a builder on the application context for one named database file,
 * registers MIGRATION_1_2, enables destructive fallback and then builds the database. The
 * migration creates the geoFence table and copies rows from geo_fence, renaming awarenessActivity
 * to awareness_activity. It then drops the old table and the other tables listed in DB. The
 * injected context must be set before get is called.
 */
package au.com.zenroto.android.feature.smartnotification.service

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GeoFenceDatabaseProvider : Provider<GeoFenceDatabase> {

    companion object {
        /**
         * The drop statements are joined by semicolons because execSQL runs a single statement.
         * The migration splits this string on ';' and skips blank pieces, which gives nine
         * statements that each run alone.
         */
        private const val DB = "DROP TABLE IF EXISTS geo_fence;\n" +
                "DROP TABLE IF EXISTS branch_location;\n" +
                "DROP TABLE IF EXISTS saved_bills;\n" +
                "DROP TABLE IF EXISTS Event;\n" +
                "DROP TABLE IF EXISTS Detail;\n" +
                "DROP TABLE IF EXISTS Milestone;\n" +
                "DROP TABLE IF EXISTS Article;\n" +
                "DROP TABLE IF EXISTS ArticleInfo;\n" +
                "DROP TABLE IF EXISTS Consignment;"

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("GeoFence migration: started")

                database.execSQL("CREATE TABLE IF NOT EXISTS geoFence (\n" +
                        "    id TEXT NOT NULL,\n" +
                        "    latitude REAL NOT NULL,\n" +
                        "    longitude REAL NOT NULL,\n" +
                        "    radius INTEGER NOT NULL,\n" +
                        "    awareness_activity TEXT NOT NULL,\n" +
                        "    PRIMARY KEY(id)\n" +
                        ")")
                Timber.d("GeoFence migration: new geoFence table created")

                // This copy must run before the drops below, because it reads from geo_fence.
                database.execSQL("INSERT INTO geoFence (\n" +
                        "    id,\n" +
                        "    latitude,\n" +
                        "    longitude,\n" +
                        "    radius,\n" +
                        "    awareness_activity\n" +
                        ")\n" +
                        "SELECT\n" +
                        "    id,\n" +
                        "    latitude,\n" +
                        "    longitude,\n" +
                        "    radius,\n" +
                        "    awarenessActivity\n" +
                        "FROM geo_fence")
                Timber.d("GeoFence migration: data from old db copied")

                // With no scheduler, fromIterable emits synchronously, so each drop runs in order
                // inside this migration.
                Observable.fromIterable(DB.split(";").filter { it.isNotBlank() }).subscribe {
                    database.execSQL(it)
                }

                Timber.d("GeoFence migration: all unused tables dropped")
            }
        }
    }

    @Inject
    lateinit var context: Context

    /**
     * Creates a new database instance on every call, and nothing here caches it.
     */
    override fun get(): GeoFenceDatabase {

        val appContext = context.applicationContext
        val builder = Room.databaseBuilder(
                appContext,
                GeoFenceDatabase::class.java,
                "zenroto_geo_fence_db"
        )

        builder.addMigrations(GeoFenceDatabaseProvider.MIGRATION_1_2)
        // When no migration path fits the on-disk version, Room deletes and recreates the database
        // instead of failing.
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
