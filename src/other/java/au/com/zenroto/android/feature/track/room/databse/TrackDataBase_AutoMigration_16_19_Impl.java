/*
 * Migration that changes the track database schema by passing SQL to the database object; the SQL
 * adds columns to Consignment and Event and creates a Merchant table.
 */
package au.com.zenroto.android.feature.track.room.databse;

import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.google.android.gms.internal.contextmanager.a_2;

final class TrackDataBase_AutoMigration_16_19_Impl extends Migration {
    public TrackDataBase_AutoMigration_16_19_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(FrameworkSQLiteDatabase database) {
        // carbonNeutral is NOT NULL, so it needs DEFAULT 0 to fill existing Consignment rows; the
        // new Event columns default to NULL.
        a_2.t(database, "ALTER TABLE `Consignment` ADD COLUMN `carbonNeutral` INTEGER NOT NULL DEFAULT 0", "ALTER TABLE `Event` ADD COLUMN `wcid` TEXT DEFAULT NULL", "ALTER TABLE `Event` ADD COLUMN `toWcid` TEXT DEFAULT NULL", "ALTER TABLE `Event` ADD COLUMN `milestone` TEXT DEFAULT NULL");
        database.s("ALTER TABLE `Event` ADD COLUMN `hasLocationDualName` INTEGER DEFAULT NULL");
        database.s("ALTER TABLE `Event` ADD COLUMN `readyToCollectDateTime` TEXT DEFAULT NULL");
        // IF NOT EXISTS leaves an existing Merchant table in place; a Merchant row is removed when
        // its referenced Consignment row (by consignmentId and apcn) or Article row is deleted.
        database.s("CREATE TABLE IF NOT EXISTS `Merchant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `logoUrl` TEXT, `displayName` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
}
