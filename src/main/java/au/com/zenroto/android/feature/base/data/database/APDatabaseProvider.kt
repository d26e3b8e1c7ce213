package au.com.zenroto.android.feature.base.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class APDatabaseProvider : Provider<APDatabase> {

    @Inject
    lateinit var context: Context

    override fun get(): APDatabase = database

    // One database for every injection, so each observer sees the writes made through the others.
    private val database: APDatabase by lazy {
        // The application context keeps the database from holding on to an activity.
        val applicationContext = context.applicationContext
        val builder = Room.databaseBuilder(
            applicationContext,
            APDatabase::class.java,
            DB_NAME
        )
        builder.createFromAsset(DB_NAME)
        builder.addMigrations(MIGRATION_1_2)
        builder.fallbackToDestructiveMigration()
        builder.build()
    }

    private companion object {
        /**
         * Moves schema 1 to 2. It cleans saved_bills, rebuilds both tables with NOT NULL primary
         * keys and adds a unique index on bill pay code plus reference number.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The first block runs in order. It deletes reference numbers that look like
                // exponent notation (e.g. '1.5E+10' or '1.2e5'). It then keeps only the lowest
                // rowid for each bill pay code and reference pair, colons ignored. Last, it copies
                // the rows into a table whose _id is NOT NULL.
                Timber.d("Start Migration 1 - 2")
                // Migration saved_bills table
                listOf(
                    "DELETE FROM saved_bills WHERE INSTR(LOWER(reference_number), 'e+') > 0 OR " +
                        "(INSTR(LOWER(reference_number), 'e') > 0 AND INSTR(LOWER(reference_number), '.'))",
                    "DELETE from saved_bills where rowid NOT IN (SELECT MIN(rowid) FROM " +
                        "saved_bills GROUP BY bill_pay_code, REPLACE(reference_number, ':', ''))",
                    " CREATE TABLE saved_bills_copy(\n" +
                        "_id INTEGER PRIMARY KEY NOT NULL,\n" +
                        "biller_name TEXT,\n" +
                        "reference_number TEXT,\n" +
                        "barcode TEXT,\n" +
                        "bill_pay_code TEXT,\n" +
                        "alias TEXT) ",
                    " INSERT INTO saved_bills_copy (_id, biller_name, reference_number, barcode, " +
                        "bill_pay_code, alias)\n" +
                        "                                       SELECT _id, biller_name, reference_number, barcode, " +
                        "bill_pay_code, alias FROM saved_bills "
                ).forEach { database.execSQL(it) }
                // The original table is dropped only after the copy is filled. The unique index
                // comes last, after deduplication and the colon strip.
                listOf(
                    "DROP TABLE saved_bills",
                    "ALTER TABLE saved_bills_copy RENAME TO saved_bills",
                    "UPDATE saved_bills SET reference_number = REPLACE(reference_number, ':', '')",
                    "CREATE UNIQUE INDEX index_saved_bills_bill_pay_code_reference_number on " +
                        "saved_bills(bill_pay_code, reference_number)"
                ).forEach { database.execSQL(it) }
                Timber.d("migrated saved_bills")

                // Migration branch_location table
                listOf(
                    " CREATE TABLE branch_location_copy(\n" +
                        "id INTEGER PRIMARY KEY NOT NULL,\n" +
                        "postcode TEXT,\n" +
                        "locality TEXT,\n" +
                        "state TEXT,\n" +
                        "comments TEXT,\n" +
                        "delivery TEXT,\n" +
                        "presort TEXT,\n" +
                        "parcelzone TEXT,\n" +
                        "bspnumber TEXT,\n" +
                        "bspname TEXT,\n" +
                        "category TEXT,\n" +
                        "longitude TEXT,\n" +
                        "latitude TEXT,\n" +
                        "revision TEXT) ",
                    " INSERT INTO branch_location_copy (id, postcode, locality, state, comments, " +
                        "delivery, presort, parcelzone, bspnumber, bspname, category, longitude, latitude, revision)\n" +
                        "                                       SELECT id, postcode, locality, state, comments, delivery," +
                        " presort, parcelzone, bspnumber, bspname, category, longitude, latitude, revision FROM " +
                        "branch_location ",
                    "DROP TABLE branch_location",
                    "ALTER TABLE branch_location_copy RENAME TO branch_location"
                ).forEach { database.execSQL(it) }
                // branch_location is rebuilt the same way, by copying, dropping and renaming. No
                // rows are filtered here.
                Timber.d("migrated branch_location")

                Timber.d("End Migration 1 - 2")
            }
        }

        /**
         * Used for both name arguments in get, so the two cannot drift apart.
         */
        const val DB_NAME = "zenroto_db"
    }
}
