/*
 * Room migration for the track database that adds nullable columns to Article and Event, adds a
 * carbonNeutral flag to Consignment, and creates a Merchant table. The start and end versions come
 * from the caller, not from this class.
 */
package au.com.zenroto.android.feature.track.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.helpers.UtilityHelpers;

final class TrackDataBase_AutoMigration_16_21_Impl extends Migration {

    public TrackDataBase_AutoMigration_16_21_Impl(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The eight ALTER statements are sent four at a time. The NOT NULL carbonNeutral column
        // needs its DEFAULT 0, because SQLite refuses to add a NOT NULL column without a non-null
        // default, and existing rows read as 0.
        UtilityHelpers.executeFourStatements(
            database,
            "ALTER TABLE `Article` ADD COLUMN `serviceCode` TEXT DEFAULT NULL",
            "ALTER TABLE `Article` ADD COLUMN `attemptedDeliveryImageExists` INTEGER DEFAULT NULL",
            "ALTER TABLE `Consignment` ADD COLUMN `carbonNeutral` INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE `Event` ADD COLUMN `wcid` TEXT DEFAULT NULL"
        );
        UtilityHelpers.executeFourStatements(
            database,
            "ALTER TABLE `Event` ADD COLUMN `toWcid` TEXT DEFAULT NULL",
            "ALTER TABLE `Event` ADD COLUMN `milestone` TEXT DEFAULT NULL",
            "ALTER TABLE `Event` ADD COLUMN `hasLocationDualName` INTEGER DEFAULT NULL",
            "ALTER TABLE `Event` ADD COLUMN `readyToCollectDateTime` TEXT DEFAULT NULL"
        );
        // Merchant rows point to a Consignment through the pair consignmentId and apcn, and to an
        // Article through articleId. ON DELETE CASCADE removes them with their parent wherever
        // SQLite enforces foreign keys.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Merchant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `logoUrl` TEXT, `displayName` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
}
