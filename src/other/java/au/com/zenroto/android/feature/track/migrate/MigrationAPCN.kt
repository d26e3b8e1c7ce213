/*
 * Room Migration between the given versions whose overridden a passes two SQL statements to
 * database.s: one creates a TempConsignmentId table keyed by id, the other fills it with each
 * distinct Consignment id whose apcn equals the constructor value.
 */
package au.com.zenroto.android.feature.track.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class MigrationAPCN(private val apcn: String,
    startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun a(database: FrameworkSQLiteDatabase) {
        database.s(
            "CREATE TABLE `TempConsignmentId` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        // quotes are doubled so the value stays a single SQL string literal
        val escapedApcn = apcn.replace("'", "''")
        database.s(
            "INSERT INTO `TempConsignmentId` " +
                    "SELECT DISTINCT id FROM `Consignment` WHERE apcn='$escapedApcn'"
        )
    }
}
