/*
 * Builds the app's Room database on first request and gives the same instance to every later
 * caller of get(). The database is first seeded from a packaged asset. It is upgraded from schema
 * 1 to 2 by a hand-written migration, and Room recreates it from scratch when no migration path
 * exists. The injected context must be set before get() is first called, because the lazy builder
 * reads it then. The migration cleans and deduplicates saved bills, then rebuilds both tables with
 * fixed column lists.
 */
package au.com.zenroto.android.feature.base.database

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class APDatabaseProvider : Provider<APDatabase>
{

    /**
     * Only its applicationContext is used, so an activity injected here is not held by the
     * database.
     */
    @Inject
    lateinit var context: Context

    companion object
    {
        // Registered with the builder below; Room runs it when it opens an existing database file
        // at version 1.
        private val MIGRATION_1_2 = object : Migration(1, 2)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // Duplicates are removed by comparing the colon-stripped reference before colons
                // are actually stripped and before the unique index is built. For example, rows
                // '12:34' and '1234' with the same bill_pay_code are reduced to the one with the
                // lowest rowid. Done in the other order, the UPDATE would turn them into equal
                // pairs and the unique index creation would fail.
                Timber.d("Start Migration 1 - 2")

                // Remove bills whose reference number is in exponent notation
                database.execSQL("DELETE FROM saved_bills " +
                        "WHERE INSTR(LOWER(reference_number), 'e+') > 0 OR (INSTR(LOWER(reference_number), 'e') > 0 AND INSTR(LOWER(reference_number), '.'))")

                // Remove duplicate data from saved_bills table
                database.execSQL("DELETE from saved_bills where rowid NOT IN (SELECT MIN(rowid) FROM saved_bills GROUP BY bill_pay_code, REPLACE(reference_number, ':', ''))")

                // Create new table with only the columns required to retain as existing data
                database.execSQL("CREATE TABLE saved_bills_copy(\n" +
                                "                                       _id INTEGER PRIMARY KEY NOT NULL,\n" +
                                "                                       biller_name TEXT,\n" +
                                "                                       reference_number TEXT,\n" +
                                "                                       barcode TEXT,\n" +
                                "                                       bill_pay_code TEXT,\n" +
                                "                                       alias TEXT) ")

                // Copy data from existing table into new table
                database.execSQL(" INSERT INTO saved_bills_copy (_id, biller_name, reference_number, barcode, bill_pay_code, alias)\n" +
                                "                                       SELECT _id, biller_name, reference_number, barcode, bill_pay_code, alias FROM saved_bills ")

                // Rename table
                database.execSQL("DROP TABLE saved_bills")
                // Once renamed, saved_bills has only the six listed columns, with _id as the
                // non-null primary key; any other columns of the old table are gone.
                database.execSQL("ALTER TABLE saved_bills_copy RENAME TO saved_bills")

                // Strip ':' from reference numbers
                database.execSQL("UPDATE saved_bills SET reference_number = REPLACE(reference_number, ':', '')")

                // create the unique index
                database.execSQL("CREATE UNIQUE INDEX index_saved_bills_bill_pay_code_reference_number on saved_bills(bill_pay_code, reference_number)")
                Timber.d("migrated saved_bills")

                // branch_location is rebuilt the same way. Only these fourteen columns are kept,
                // all TEXT except the non-null integer primary key id, and every row is copied
                // with no filtering.
                database.execSQL("CREATE TABLE branch_location_copy(\n" +
                                "                                       id INTEGER PRIMARY KEY NOT NULL,\n" +
                                "                                       postcode TEXT,\n" +
                                "                                       locality TEXT,\n" +
                                "                                       state TEXT,\n" +
                                "                                       comments TEXT,\n" +
                                "                                       delivery TEXT,\n" +
                                "                                       presort TEXT,\n" +
                                "                                       parcelzone TEXT,\n" +
                                "                                       bspnumber TEXT,\n" +
                                "                                       bspname TEXT,\n" +
                                "                                       category TEXT,\n" +
                                "                                       longitude TEXT,\n" +
                                "                                       latitude TEXT,\n" +
                                "                                       revision TEXT) ")

                // Copy data from existing table into new table
                database.execSQL(" INSERT INTO branch_location_copy (id, postcode, locality, state, comments, delivery, presort, parcelzone, bspnumber, bspname, category, longitude, latitude, revision)\n" +
                                "                                       SELECT id, postcode, locality, state, comments, delivery, presort, parcelzone, bspnumber, bspname, category, longitude, latitude, revision FROM branch_location ")

                // Rename table
                database.execSQL("DROP TABLE branch_location")
                database.execSQL("ALTER TABLE branch_location_copy RENAME TO branch_location")
                Timber.d("migrated branch_location")

                Timber.d("End Migration 1 - 2")
            }
        }
    }

    /**
     * The first call triggers the lazy build below; later calls return the same object.
     */
    override fun get(): APDatabase
    {
        return database
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * database per provider instance.
     */
    private val database: APDatabase by lazy {
        // On first creation Room copies the 'zenroto_db' asset into the database file.
        // MIGRATION_1_2 covers version 1 to 2, and any other missing path makes Room drop and
        // recreate the tables, losing stored data.
        Room.databaseBuilder(context.applicationContext, APDatabase::class.java, "zenroto_db")
            .createFromAsset("zenroto_db")
            .addMigrations(MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }
}
