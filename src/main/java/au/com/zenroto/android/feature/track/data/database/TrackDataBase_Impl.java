/*
 * Implements the Room database for a schema of 28 SQLite tables, most of them children of two
 * parent tables through cascading foreign keys. createOpenHelper wraps a schema delegate in
 * RoomOpenHelper and registers it as the callback of the platform helper made from the
 * configuration. That helper then calls the delegate to create, drop, validate and open the file.
 * Each DAO accessor builds its implementation at most once under a lock on this object and
 * afterwards returns the cached, volatile instance. clearAllTables and createInvalidationTracker
 * both work from the same table names the delegate creates.
 */
package au.com.zenroto.android.feature.track.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.util.helpers.UtilityHelpers;

import au.com.zenroto.android.feature.track.data.database.dao.AddressDao;
import au.com.zenroto.android.feature.track.data.database.dao.AddressDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleDao;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleInfoDao;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleInfoDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleMeasurementsDao;
import au.com.zenroto.android.feature.track.data.database.dao.ArticleMeasurementsDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.AtlStatusDao;
import au.com.zenroto.android.feature.track.data.database.dao.AtlStatusDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.CollectionInstructionDao;
import au.com.zenroto.android.feature.track.data.database.dao.CollectionInstructionDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentAddressDao;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentAddressDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentDao;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentPreviousAddressDao;
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentPreviousAddressDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.DelegateDao;
import au.com.zenroto.android.feature.track.data.database.dao.DelegateDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.DeliverySummaryDao;
import au.com.zenroto.android.feature.track.data.database.dao.DeliverySummaryDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.DetailDao;
import au.com.zenroto.android.feature.track.data.database.dao.DetailDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.DynamicCommsDao;
import au.com.zenroto.android.feature.track.data.database.dao.DynamicCommsDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.EstimatedDeliveryDateRangeDao;
import au.com.zenroto.android.feature.track.data.database.dao.EstimatedDeliveryDateRangeDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.EventDao;
import au.com.zenroto.android.feature.track.data.database.dao.EventDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.FacilityDao;
import au.com.zenroto.android.feature.track.data.database.dao.FacilityDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.FromAddressDao;
import au.com.zenroto.android.feature.track.data.database.dao.FromAddressDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.InstructionDao;
import au.com.zenroto.android.feature.track.data.database.dao.InstructionDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.InternationalTrackingDao;
import au.com.zenroto.android.feature.track.data.database.dao.InternationalTrackingDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.MerchantDao;
import au.com.zenroto.android.feature.track.data.database.dao.MerchantDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.MilestoneDao;
import au.com.zenroto.android.feature.track.data.database.dao.MilestoneDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.PreviousAddressDao;
import au.com.zenroto.android.feature.track.data.database.dao.SignatureOnDeliveryDao;
import au.com.zenroto.android.feature.track.data.database.dao.SignatureOnDeliveryDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.StatusDao;
import au.com.zenroto.android.feature.track.data.database.dao.StatusDao_Impl;
import au.com.zenroto.android.feature.track.data.database.dao.TimeWindowDao;
import au.com.zenroto.android.feature.track.data.database.dao.TimeWindowDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TrackDataBase_Impl binds the 28 tables of this schema to their DAO implementations. Every table
 * name must agree across five places: the CREATE batches in createAllTables, the DROP batches in
 * dropAllTables, the expected descriptions in onValidateSchema, the DELETE list in clearAllTables
 * and the table list in createInvalidationTracker. Adding, renaming or removing a
 * table means editing all five. Changing a column means editing both the CREATE text and its
 * description in onValidateSchema. The identity hash written in createAllTables must stay equal to the first hash string given
 * to RoomOpenHelper.
 */
public final class TrackDataBase_Impl extends TrackDataBase {
  /**
   * Each DAO field starts null and is set at most once, by its accessor further down. volatile is
   * what lets that accessor's unlocked null check see either null or a fully constructed instance,
   * and never a half-built one.
   */
  public volatile ConsignmentDao_Impl _consignmentDao;

  public volatile AddressDao_Impl _addressDao;

  public volatile ArticleDao_Impl _articleDao;

  public volatile ArticleInfoDao_Impl _articleInfoDao;

  public volatile DetailDao_Impl _detailDao;

  public volatile MilestoneDao_Impl _milestoneDao;

  public volatile EventDao_Impl _eventDao;

  public volatile StatusDao_Impl _statusDao;

  public volatile AtlStatusDao_Impl _atlStatusDao;

  public volatile ConsignmentAddressDao_Impl _consignmentAddressDao;

  public volatile ConsignmentPreviousAddressDao_Impl _consignmentPreviousAddressDao;

  public volatile FromAddressDao_Impl _fromAddressDao;

  public volatile ArticleMeasurementsDao_Impl _articleMeasurementsDao;

  public volatile EstimatedDeliveryDateRangeDao_Impl _estimatedDeliveryDateRangeDao;

  public volatile SignatureOnDeliveryDao_Impl _signatureOnDeliveryDao;

  public volatile DeliverySummaryDao_Impl _deliverySummaryDao;

  public volatile InstructionDao_Impl _instructionDao;

  public volatile InternationalTrackingDao_Impl _internationalTrackingDao;

  public volatile DynamicCommsDao_Impl _dynamicCommsDao;

  public volatile MerchantDao_Impl _merchantDao;

  public volatile CollectionInstructionDao_Impl _collectionInstructionDao;

  public volatile FacilityDao_Impl _facilityDao;

  public volatile DelegateDao_Impl _delegateDao;

  public volatile TimeWindowDao_Impl _timeWindowDao;

  /**
   * createOpenHelper wires the schema delegate below into an open helper. It builds a new RoomOpenHelper and a
   * new builder on every call, so two calls give two separate helpers over the same configuration.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version is 21. It must equal the end version of the auto-migration listed in getAutoMigrations.
    // Raising it needs a matching migration, or a file at 21 has no declared route to the new
    // number.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // createAllTables creates every table and then writes the identity row. Each statement uses IF NOT EXISTS,
      // so on a file that already holds one of these tables, that table and its rows are left as
      // they are, even if its shape differs. That difference is what onValidateSchema compares for.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // This first batch creates Address, Article, ConsignmentAddress and
        // ConsignmentPreviousAddress. Address names Article as its parent before Article exists.
        // SQLite accepts this because a foreign key's parent table is looked up only when rows are
        // written, not when the child table is created. In Address the primary key externalId is
        // also the foreign key to Article, so an article owns at most one Address row. Article is
        // keyed by articleId alone, and its NOT NULL pair (consignmentId, apcn) points at
        // Consignment.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `Address` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Article` (`articleId` TEXT NOT NULL, `consignmentId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `trackStatusOfArticle` TEXT, `statusColour` TEXT, `serviceCode` TEXT, `nickname` TEXT, `articleRedirect` INTEGER, `userOwnership` INTEGER, `attemptedDeliveryImageExists` INTEGER, `atlEligible` INTEGER, `atlLocation` TEXT, `barcode` TEXT, `awaitingCollectionWorkCentreId` TEXT, `awaitingCollectionDeliveryPointId` TEXT, `redirectIneligibilityuid` INTEGER, `redirectIneligibilityredirectInEligibility_code` TEXT, `redirectIneligibilityredirectInEligibility_reason` TEXT, `velveRixIneligibilityuid` INTEGER, `velveRixIneligibilitycode` TEXT, `velveRixIneligibilityreason` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ConsignmentAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ConsignmentPreviousAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // FromAddress and PreviousAddress follow the Address pattern: one row per article, removed
        // with the article. ArticleInfo has no foreign key, so its rows outlive the Article and
        // Consignment rows they name; only an explicit delete or the clear-out in clearAllTables removes them.
        // CollectionInstruction has two nullable parents. SQLite skips a foreign key check
        // whenever any column of that key is NULL, so a row with a NULL articleId is tied only to
        // its consignment. Likewise, a row with a NULL consignmentId or apcn is tied only to its
        // article.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `FromAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `PreviousAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ArticleInfo` (`articleId` TEXT NOT NULL, `accessCode` TEXT, `consignmentId` TEXT, PRIMARY KEY(`articleId`))", "CREATE TABLE IF NOT EXISTS `CollectionInstruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Consignment is the root of the cascade tree: it has no foreign keys, and its key is the
        // pair (consignmentId, apcn), so the same consignmentId may appear once per apcn. Deleting
        // a consignment removes its Article rows, and each of those deletions reaches every
        // article-level row beneath. carbonNeutral is the only NOT NULL column here outside the
        // key. Its DEFAULT 0 lets an insert leave it out, and SQLite also needs a non-null default
        // before it will add a NOT NULL column to a table that already has rows. The milestone*,
        // redirectIneligibility* and velveRixIneligibility* columns hold those values inline on
        // the row. No key links them to the Milestone, RedirectIneligibility or
        // VelveRixIneligibility tables. In Detail, dateRevised is required and has no default, so
        // every insert must supply it.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `Consignment` (`consignmentId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `redirectId` TEXT, `trackStatus` TEXT, `atlStatus` TEXT, `redirectStatus` TEXT, `statusColour` TEXT, `nickname` TEXT, `deliveredByDate` INTEGER, `deliveredByDateISO` TEXT, `collectByDateISO` TEXT, `location` TEXT, `sender` TEXT, `dateTime` INTEGER, `localeDateTime` TEXT, `articleRedirect` INTEGER, `userOwnership` INTEGER, `atlEligible` INTEGER, `markAsDeleted` INTEGER, `awaitingCollectionWorkCentreId` TEXT, `awaitingCollectionDeliveryPointId` TEXT, `size` INTEGER, `pending` INTEGER, `markedAsDeliveredTimestamp` INTEGER, `carbonNeutral` INTEGER NOT NULL DEFAULT 0, `milestonearticleId` TEXT, `milestonename` TEXT, `milestonedescription` TEXT, `milestonecolour` TEXT, `milestonestatus` TEXT, `milestoneprogressPercentage` REAL, `milestonepreviousProgressPercentage` REAL, `milestoneeventCode` TEXT, `redirectIneligibilityuid` INTEGER, `redirectIneligibilityredirectInEligibility_code` TEXT, `redirectIneligibilityredirectInEligibility_reason` TEXT, `velveRixIneligibilityuid` INTEGER, `velveRixIneligibilitycode` TEXT, `velveRixIneligibilityreason` TEXT, PRIMARY KEY(`consignmentId`, `apcn`))", "CREATE TABLE IF NOT EXISTS `Detail` (`detailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `consignmentId` TEXT, `articleType` TEXT, `sender` TEXT, `accessCode` TEXT, `deliveredByDate` INTEGER, `deliveredByDateISO` TEXT, `estimatedDeliveryDateEligible` INTEGER, `collectByDateISO` TEXT, `dateRevised` INTEGER NOT NULL, `redirectStatus` TEXT, `displayEstimatorLink` INTEGER, `extendedDescription` TEXT, `toolTipText` TEXT, `hasNotification` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `DynamicComms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `content` TEXT, `messageId` TEXT, `buttonText` TEXT, `buttonLink` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Merchant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `logoUrl` TEXT, `displayName` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ArticleMeasurement holds height, length, width and weight inline, as id, unit and value
        // triples in twelve nullable columns. It is keyed by its own AUTOINCREMENT id, so unlike
        // Address an article may own several rows, and all of them go when the article is deleted.
        // Event likewise allows many rows per article, and its articleId is NOT NULL, so under
        // enforcement every event must name an existing article. EstimatedDeliveryDateRange
        // follows the two-parent layout with nullable parent columns.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `EstimatedDeliveryDateRange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `fromDate` TEXT, `toDate` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ArticleMeasurement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT NOT NULL, `heightid` INTEGER, `heightunit` TEXT, `heightvalue` REAL, `lengthid` INTEGER, `lengthunit` TEXT, `lengthvalue` REAL, `widthid` INTEGER, `widthunit` TEXT, `widthvalue` REAL, `weightid` INTEGER, `weightunit` TEXT, `weightvalue` REAL, FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Measurement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit` TEXT, `value` REAL)", "CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `dateTime` INTEGER, `localeDateTime` TEXT, `description` TEXT, `wcid` TEXT, `toWcid` TEXT, `milestone` TEXT, `hasLocationDualName` INTEGER, `readyToCollectDateTime` TEXT, `location` TEXT, `eventCode` TEXT, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // InternationalTracking and Milestone use articleId as both primary key and foreign key,
        // so each article has at most one row in each and loses it when the article is deleted.
        // Facility and Delegate carry an AUTOINCREMENT id and two nullable parents: Consignment
        // through (consignmentId, apcn) and Article through articleId. A row with every parent
        // column NULL is tied to neither, and no cascade removes it.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `InternationalTracking` (`articleId` TEXT NOT NULL, `href` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Milestone` (`articleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `colour` TEXT, `status` TEXT, `progressPercentage` REAL, `previousProgressPercentage` REAL, `eventCode` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Facility` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `type` TEXT, `workCentreId` TEXT, `deliveryPointId` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Delegate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `allowed` INTEGER, `reason` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // RedirectIneligibility and VelveRixIneligibility have no foreign keys, so a cascade never
        // reaches them. Their uid is a plain integer key without AUTOINCREMENT. In tables declared
        // with AUTOINCREMENT, such as AtlStatus and DeliverySummary, SQLite never reuses an id,
        // even after the highest row is deleted. Tables without it may hand a freed highest id out
        // again.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `AtlStatus` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `statusAttributeName` TEXT, `statusAttributeValue` TEXT, `statusModificationDateTime` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `DeliverySummary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `imageExists` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `RedirectIneligibility` (`uid` INTEGER NOT NULL, `redirectInEligibility_code` TEXT, `redirectInEligibility_reason` TEXT, PRIMARY KEY(`uid`))", "CREATE TABLE IF NOT EXISTS `VelveRixIneligibility` (`uid` INTEGER NOT NULL, `code` TEXT, `reason` TEXT, PRIMARY KEY(`uid`))");
        // Status repeats AtlStatus column for column, including the NOT NULL articleId, so each
        // status row belongs to exactly one article and many rows may share it. TimeWindow stores
        // start and end as TEXT, so any ordering by them follows string order, not a parsed time.
        // The backtick quoting around every name keeps names that are also SQL keywords, such as
        // end, from being read as keywords. SignatureOnDelivery and Instruction use the same
        // two-parent layout as Facility.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `SignatureOnDelivery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `required` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Instruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `code` TEXT, `description` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `Status` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `statusAttributeName` TEXT, `statusAttributeValue` TEXT, `statusModificationDateTime` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `TimeWindow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `start` TEXT, `end` TEXT, `stopsAway` INTEGER, `minutesAway` INTEGER, `timeZone` TEXT, `onTimeStatus` TEXT, `passedWindow` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table sits outside the 28 data tables. dropAllTables, clearAllTables and the
        // invalidation tracker list all leave it out, so the identity row survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row. A second run of
        // createAllTables replaces the row with id 42; it neither fails on the duplicate primary
        // key nor adds a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '587df27ded0a17ab74518c89631087ab')");
      }

      // dropAllTables drops all 28 tables, and IF EXISTS lets it run on a file where some of them are missing.
      // It must list the same tables as createAllTables. A table left out here would survive, and if that runs
      // afterwards its IF NOT EXISTS create would keep the old shape, which onValidateSchema would then reject.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops run in the same four-table groups and order as the creates. Every foreign key in
        // this schema is ON DELETE CASCADE. So even with enforcement on, the implicit delete that
        // DROP TABLE performs on a parent such as Article removes the matching child rows rather
        // than failing. Children like Detail and Event, dropped in later groups, therefore do not
        // block it.
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `Address`", "DROP TABLE IF EXISTS `Article`", "DROP TABLE IF EXISTS `ConsignmentAddress`", "DROP TABLE IF EXISTS `ConsignmentPreviousAddress`");
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `FromAddress`", "DROP TABLE IF EXISTS `PreviousAddress`", "DROP TABLE IF EXISTS `ArticleInfo`", "DROP TABLE IF EXISTS `CollectionInstruction`");
        // Consignment goes in the third group. By then Article and its address tables are gone,
        // but DynamicComms, Merchant and the other consignment children still exist. Under
        // enforcement they lose their matching rows through the cascade before they are dropped
        // themselves.
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `Consignment`", "DROP TABLE IF EXISTS `Detail`", "DROP TABLE IF EXISTS `DynamicComms`", "DROP TABLE IF EXISTS `Merchant`");
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `EstimatedDeliveryDateRange`", "DROP TABLE IF EXISTS `ArticleMeasurement`", "DROP TABLE IF EXISTS `Measurement`", "DROP TABLE IF EXISTS `Event`");
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `InternationalTracking`", "DROP TABLE IF EXISTS `Milestone`", "DROP TABLE IF EXISTS `Facility`", "DROP TABLE IF EXISTS `Delegate`");
        // RedirectIneligibility and VelveRixIneligibility have no foreign keys in either
        // direction, so where they sit in the drop order has no effect on any other table.
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `AtlStatus`", "DROP TABLE IF EXISTS `DeliverySummary`", "DROP TABLE IF EXISTS `RedirectIneligibility`", "DROP TABLE IF EXISTS `VelveRixIneligibility`");
        // This last group completes the 28 drops. room_master_table is not dropped, so the
        // identity row stays, and a later createAllTables replaces it through INSERT OR REPLACE.
        UtilityHelpers.executeFourStatements(_db, "DROP TABLE IF EXISTS `SignatureOnDelivery`", "DROP TABLE IF EXISTS `Instruction`", "DROP TABLE IF EXISTS `Status`", "DROP TABLE IF EXISTS `TimeWindow`");
        // When mCallbacks is null, the method ends after the drops.
        if (TrackDataBase_Impl.this.mCallbacks != null) {
          // The callbacks run only after all drops, so each onDestructiveMigration sees a file
          // with none of the 28 tables. _size is read once before the loop, so an entry added to
          // mCallbacks during the loop is not called in this pass.
          for (int _i = 0, _size = TrackDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are called in list order, and each receives the same _db that the drops
            // ran on.
            TrackDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // onCreate does nothing with _db itself; its only work is the loop below, and a null
      // mCallbacks skips even that.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (TrackDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TrackDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // As in dropAllTables, the size is taken once, and the entries are called in order
            // with the same _db.
            TrackDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so internalInitInvalidationTracker and any callback that
        // reaches the database through this object work with this same _db.
        TrackDataBase_Impl.this.mDatabase = _db;
        // SQLite starts each new connection with foreign key enforcement off. Without this
        // statement none of the ON DELETE CASCADE clauses in the schema take effect, and deleting
        // a Consignment or Article row would leave its child rows behind. It runs before internalInitInvalidationTracker and the
        // callbacks, so any writes they make are already checked against the keys.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up here on each open, using the table list returned by
        // createInvalidationTracker, before the callbacks below get the connection.
        TrackDataBase_Impl.this.internalInitInvalidationTracker(_db);
        // Unlike the loops in dropAllTables and onCreate, this loop casts each entry of mCallbacks to RoomDatabase.Callback
        // and passes it _db. An entry of any other type throws ClassCastException here, after
        // foreign keys are already on.
        if (TrackDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TrackDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TrackDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls onPreMigrate before it runs migrations on an existing file.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil.dropFtsSyncTriggers removes the triggers Room keeps to sync FTS tables, so that a
        // migration can change those tables. This schema declares no FTS table, so a file made by
        // this class has no such triggers for it to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // onValidateSchema compares each table's expected shape with _existing* in the same order as the CREATE
      // list and returns at the first mismatch. A file with several differing tables therefore
      // reports only the first one. A passing result needs all 28 tables to match in columns,
      // declared types, nullability, primary key positions, defaults and foreign keys. Every index
      // set is empty because the schema declares no indices.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 19 matches Address's column count and only sizes the map, so a wrong number
        // would affect speed, not the comparison. Keys are column names, so two put calls with the
        // same name would keep only the later column.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(19);
        // The boolean mirrors NOT NULL. The number after it is the column's place in the PRIMARY
        // KEY clause, with 0 for columns outside it, and the string after that is the declared
        // default, null when there is none. In Consignment, for example, consignmentId gets 1,
        // apcn gets 2 and carbonNeutral gets the default "0". Editing a column in the CREATE text
        // without the same edit here makes validation fail on every open.
        _columnsAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, 1));
        // apcn is NOT NULL but has key position 0. The column is required, yet it sits outside
        // Address's primary key, which is externalId alone.
        _columnsAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, 1));
        _columnsAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, 1));
        _columnsAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, 1));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, 1));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        _columnsAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, 1));
        // TableInfo.Column derives an affinity from the type string and compares that. A declared
        // type is therefore checked by its affinity, not by its exact spelling.
        _columnsAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, 1));
        _columnsAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, 1));
        _columnsAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, 1));
        _columnsAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        // The set is sized for one entry, because Address has exactly one foreign key, the one to
        // Article.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and then the parent columns. They match FOREIGN KEY(`externalId`)
        // REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE. With the two
        // actions swapped, this would describe ON DELETE NO ACTION and never match the file.
        _foreignKeysAddress.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")));
        // The index set must stay empty. An index added to the file by other means would make this
        // description unequal to what TableInfo.read finds.
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        // The description bundles the table name with its columns, foreign keys and indices, and
        // the equality test below compares all of them.
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        // TableInfo.read queries the open file for this table's columns, foreign keys and indices.
        // A table that is absent reads back with no columns, so the comparison below fails for it.
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          // The message names the table and its entity class and passes both descriptions to
          // UtilityHelpers.concatTableInfos, expected first and found second. Returning false is
          // how RoomOpenHelper learns that the file does not have the shape this class expects.
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Address(au.com.zenroto.android.feature.track.data.database.entity.AddressEntity).\n"
                  + " Expected:\n", _infoAddress, "\n"
                  + " Found:\n", _existingAddress));
        }
        // Capacity 21 is Article's column count. consignmentId and apcn are both NOT NULL, so
        // neither can be NULL to skip the foreign key check. Under enforcement, every Article row
        // must therefore match an existing Consignment row, unlike the two-parent tables.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(21);
        // articleId is the only column with a key position. One articleId can therefore sit under
        // only one (consignmentId, apcn) pair.
        _columnsArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsArticle.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 0, null, 1));
        _columnsArticle.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsArticle.put("trackStatusOfArticle", new TableInfo.Column("trackStatusOfArticle", "TEXT", false, 0, null, 1));
        _columnsArticle.put("statusColour", new TableInfo.Column("statusColour", "TEXT", false, 0, null, 1));
        _columnsArticle.put("serviceCode", new TableInfo.Column("serviceCode", "TEXT", false, 0, null, 1));
        _columnsArticle.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsArticle.put("articleRedirect", new TableInfo.Column("articleRedirect", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("userOwnership", new TableInfo.Column("userOwnership", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("attemptedDeliveryImageExists", new TableInfo.Column("attemptedDeliveryImageExists", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("atlEligible", new TableInfo.Column("atlEligible", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("atlLocation", new TableInfo.Column("atlLocation", "TEXT", false, 0, null, 1));
        _columnsArticle.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        _columnsArticle.put("awaitingCollectionWorkCentreId", new TableInfo.Column("awaitingCollectionWorkCentreId", "TEXT", false, 0, null, 1));
        _columnsArticle.put("awaitingCollectionDeliveryPointId", new TableInfo.Column("awaitingCollectionDeliveryPointId", "TEXT", false, 0, null, 1));
        // Article keeps its own inline copy of the six ineligibility columns, and no foreign key
        // ties them to the standalone ineligibility tables.
        _columnsArticle.put("redirectIneligibilityuid", new TableInfo.Column("redirectIneligibilityuid", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("redirectIneligibilityredirectInEligibility_code", new TableInfo.Column("redirectIneligibilityredirectInEligibility_code", "TEXT", false, 0, null, 1));
        _columnsArticle.put("redirectIneligibilityredirectInEligibility_reason", new TableInfo.Column("redirectIneligibilityredirectInEligibility_reason", "TEXT", false, 0, null, 1));
        _columnsArticle.put("velveRixIneligibilityuid", new TableInfo.Column("velveRixIneligibilityuid", "INTEGER", false, 0, null, 1));
        _columnsArticle.put("velveRixIneligibilitycode", new TableInfo.Column("velveRixIneligibilitycode", "TEXT", false, 0, null, 1));
        _columnsArticle.put("velveRixIneligibilityreason", new TableInfo.Column("velveRixIneligibilityreason", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(1);
        // The two lists pair by position: child consignmentId with parent consignmentId, and child
        // apcn with parent apcn. The lists are compared in order, so swapping the columns in one
        // list only would describe a different key and fail the check.
        _foreignKeysArticle.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Article(au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity).\n"
                  + " Expected:\n", _infoArticle, "\n"
                  + " Found:\n", _existingArticle));
        }
        // ConsignmentAddress repeats Address's 19 columns with the same types and nullability;
        // only its foreign key differs. A column edit meant for both tables has to be made in each
        // copy here and in each CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsConsignmentAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsConsignmentAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, 1));
        _columnsConsignmentAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsConsignmentAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsConsignmentAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignmentAddress = new HashSet<TableInfo.ForeignKey>(1);
        // Here the child list starts with externalId, which is matched against
        // Consignment.consignmentId, so externalId holds a consignment id. For example, a row with
        // externalId "C1" and apcn "A1" is removed when Consignment ("C1", "A1") is deleted.
        // Because externalId alone is the key, "C1" can have only one row here, even if it appears
        // under two apcn values.
        _foreignKeysConsignmentAddress.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("externalId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesConsignmentAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsignmentAddress = new TableInfo("ConsignmentAddress", _columnsConsignmentAddress, _foreignKeysConsignmentAddress, _indicesConsignmentAddress);
        final TableInfo _existingConsignmentAddress = TableInfo.read(_db, "ConsignmentAddress");
        if (! _infoConsignmentAddress.equals(_existingConsignmentAddress)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("ConsignmentAddress(au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity).\n"
                  + " Expected:\n", _infoConsignmentAddress, "\n"
                  + " Found:\n", _existingConsignmentAddress));
        }
        // ConsignmentPreviousAddress has exactly the same description as ConsignmentAddress apart
        // from the name. The two are checked separately, so a file where only one of them differs
        // still fails at that one.
        final HashMap<String, TableInfo.Column> _columnsConsignmentPreviousAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsConsignmentPreviousAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, 1));
        _columnsConsignmentPreviousAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsConsignmentPreviousAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignmentPreviousAddress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConsignmentPreviousAddress.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("externalId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesConsignmentPreviousAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsignmentPreviousAddress = new TableInfo("ConsignmentPreviousAddress", _columnsConsignmentPreviousAddress, _foreignKeysConsignmentPreviousAddress, _indicesConsignmentPreviousAddress);
        final TableInfo _existingConsignmentPreviousAddress = TableInfo.read(_db, "ConsignmentPreviousAddress");
        if (! _infoConsignmentPreviousAddress.equals(_existingConsignmentPreviousAddress)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("ConsignmentPreviousAddress(au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity).\n"
                  + " Expected:\n", _infoConsignmentPreviousAddress, "\n"
                  + " Found:\n", _existingConsignmentPreviousAddress));
        }
        // FromAddress, PreviousAddress and Address share one column list. Each is keyed by
        // externalId and tied to Article, so each holds at most one row per article.
        final HashMap<String, TableInfo.Column> _columnsFromAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsFromAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, 1));
        _columnsFromAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsFromAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, 1));
        _columnsFromAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, 1));
        _columnsFromAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, 1));
        _columnsFromAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsFromAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFromAddress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFromAddress.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesFromAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFromAddress = new TableInfo("FromAddress", _columnsFromAddress, _foreignKeysFromAddress, _indicesFromAddress);
        final TableInfo _existingFromAddress = TableInfo.read(_db, "FromAddress");
        if (! _infoFromAddress.equals(_existingFromAddress)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("FromAddress(au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity).\n"
                  + " Expected:\n", _infoFromAddress, "\n"
                  + " Found:\n", _existingFromAddress));
        }
        final HashMap<String, TableInfo.Column> _columnsPreviousAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsPreviousAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, 1));
        _columnsPreviousAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, 1));
        _columnsPreviousAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, 1));
        _columnsPreviousAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, 1));
        _columnsPreviousAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, 1));
        _columnsPreviousAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsPreviousAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviousAddress = new HashSet<TableInfo.ForeignKey>(1);
        // PreviousAddress ties to Article, while ConsignmentPreviousAddress ties to Consignment.
        // The shared column list does not tell them apart; only this foreign key does.
        _foreignKeysPreviousAddress.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesPreviousAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviousAddress = new TableInfo("PreviousAddress", _columnsPreviousAddress, _foreignKeysPreviousAddress, _indicesPreviousAddress);
        final TableInfo _existingPreviousAddress = TableInfo.read(_db, "PreviousAddress");
        if (! _infoPreviousAddress.equals(_existingPreviousAddress)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("PreviousAddress(au.com.zenroto.android.feature.track.data.database.entity.PreviousAddressEntity).\n"
                  + " Expected:\n", _infoPreviousAddress, "\n"
                  + " Found:\n", _existingPreviousAddress));
        }
        // ArticleInfo has three columns and no foreign keys, so its consignmentId is an unchecked
        // value. It need not match any Consignment or Article row.
        final HashMap<String, TableInfo.Column> _columnsArticleInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleInfo.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsArticleInfo.put("accessCode", new TableInfo.Column("accessCode", "TEXT", false, 0, null, 1));
        _columnsArticleInfo.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        // The empty foreign key set must match the file. If ArticleInfo in the file had gained a
        // foreign key, the comparison would fail here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleInfo = new TableInfo("ArticleInfo", _columnsArticleInfo, _foreignKeysArticleInfo, _indicesArticleInfo);
        final TableInfo _existingArticleInfo = TableInfo.read(_db, "ArticleInfo");
        if (! _infoArticleInfo.equals(_existingArticleInfo)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("ArticleInfo(au.com.zenroto.android.feature.track.data.database.entity.ArticleInfoEntity).\n"
                  + " Expected:\n", _infoArticleInfo, "\n"
                  + " Found:\n", _existingArticleInfo));
        }
        // CollectionInstruction has only its id and three parent columns, and all three parent
        // columns are nullable, matching the TEXT columns without NOT NULL in its CREATE text.
        final HashMap<String, TableInfo.Column> _columnsCollectionInstruction = new HashMap<String, TableInfo.Column>(4);
        // id is declared INTEGER PRIMARY KEY AUTOINCREMENT in the file. This description records
        // it as NOT NULL with key position 1. AUTOINCREMENT itself is not among the properties
        // TableInfo compares.
        _columnsCollectionInstruction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCollectionInstruction.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsCollectionInstruction.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsCollectionInstruction.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionInstruction = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys go into one HashSet, so the order of the add calls does not matter,
        // but each key's column lists must match the file exactly.
        _foreignKeysCollectionInstruction.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysCollectionInstruction.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesCollectionInstruction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionInstruction = new TableInfo("CollectionInstruction", _columnsCollectionInstruction, _foreignKeysCollectionInstruction, _indicesCollectionInstruction);
        final TableInfo _existingCollectionInstruction = TableInfo.read(_db, "CollectionInstruction");
        if (! _infoCollectionInstruction.equals(_existingCollectionInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("CollectionInstruction(au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity).\n"
                  + " Expected:\n", _infoCollectionInstruction, "\n"
                  + " Found:\n", _existingCollectionInstruction));
        }
        // Capacity 39 is Consignment's column count: 25 plain columns, eight milestone columns and
        // six ineligibility columns.
        final HashMap<String, TableInfo.Column> _columnsConsignment = new HashMap<String, TableInfo.Column>(39);
        _columnsConsignment.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 1, null, 1));
        // apcn takes key position 2, so the primary key is the ordered pair (consignmentId, apcn).
        // Giving it position 1 as well would no longer match PRIMARY KEY(`consignmentId`, `apcn`).
        _columnsConsignment.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 2, null, 1));
        _columnsConsignment.put("redirectId", new TableInfo.Column("redirectId", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("trackStatus", new TableInfo.Column("trackStatus", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("atlStatus", new TableInfo.Column("atlStatus", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("redirectStatus", new TableInfo.Column("redirectStatus", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("statusColour", new TableInfo.Column("statusColour", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("deliveredByDate", new TableInfo.Column("deliveredByDate", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("deliveredByDateISO", new TableInfo.Column("deliveredByDateISO", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("collectByDateISO", new TableInfo.Column("collectByDateISO", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("localeDateTime", new TableInfo.Column("localeDateTime", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("articleRedirect", new TableInfo.Column("articleRedirect", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("userOwnership", new TableInfo.Column("userOwnership", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("atlEligible", new TableInfo.Column("atlEligible", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("markAsDeleted", new TableInfo.Column("markAsDeleted", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("awaitingCollectionWorkCentreId", new TableInfo.Column("awaitingCollectionWorkCentreId", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("awaitingCollectionDeliveryPointId", new TableInfo.Column("awaitingCollectionDeliveryPointId", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("markedAsDeliveredTimestamp", new TableInfo.Column("markedAsDeliveredTimestamp", "INTEGER", false, 0, null, 1));
        // This expects a default of "0". If DEFAULT 0 were dropped from the CREATE text while "0"
        // stayed here, a file created from that text would have no default and fail this
        // comparison.
        _columnsConsignment.put("carbonNeutral", new TableInfo.Column("carbonNeutral", "INTEGER", true, 0, "0", 1));
        _columnsConsignment.put("milestonearticleId", new TableInfo.Column("milestonearticleId", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("milestonename", new TableInfo.Column("milestonename", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("milestonedescription", new TableInfo.Column("milestonedescription", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("milestonecolour", new TableInfo.Column("milestonecolour", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("milestonestatus", new TableInfo.Column("milestonestatus", "TEXT", false, 0, null, 1));
        // The two progress columns are REAL, the only floating-point columns in Consignment, so
        // they keep fractional values such as 37.5.
        _columnsConsignment.put("milestoneprogressPercentage", new TableInfo.Column("milestoneprogressPercentage", "REAL", false, 0, null, 1));
        _columnsConsignment.put("milestonepreviousProgressPercentage", new TableInfo.Column("milestonepreviousProgressPercentage", "REAL", false, 0, null, 1));
        _columnsConsignment.put("milestoneeventCode", new TableInfo.Column("milestoneeventCode", "TEXT", false, 0, null, 1));
        // These six columns mirror RedirectIneligibility and VelveRixIneligibility under the
        // prefixes redirectIneligibility and velveRixIneligibility. Article carries the same six.
        _columnsConsignment.put("redirectIneligibilityuid", new TableInfo.Column("redirectIneligibilityuid", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("redirectIneligibilityredirectInEligibility_code", new TableInfo.Column("redirectIneligibilityredirectInEligibility_code", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("redirectIneligibilityredirectInEligibility_reason", new TableInfo.Column("redirectIneligibilityredirectInEligibility_reason", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("velveRixIneligibilityuid", new TableInfo.Column("velveRixIneligibilityuid", "INTEGER", false, 0, null, 1));
        _columnsConsignment.put("velveRixIneligibilitycode", new TableInfo.Column("velveRixIneligibilitycode", "TEXT", false, 0, null, 1));
        _columnsConsignment.put("velveRixIneligibilityreason", new TableInfo.Column("velveRixIneligibilityreason", "TEXT", false, 0, null, 1));
        // Consignment declares no foreign keys, so its expected set is empty, and a file in which
        // Consignment has one fails here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsignment = new TableInfo("Consignment", _columnsConsignment, _foreignKeysConsignment, _indicesConsignment);
        final TableInfo _existingConsignment = TableInfo.read(_db, "Consignment");
        if (! _infoConsignment.equals(_existingConsignment)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Consignment(au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity).\n"
                  + " Expected:\n", _infoConsignment, "\n"
                  + " Found:\n", _existingConsignment));
        }
        // Detail allows many rows per article: its key is detailId, and articleId is a NOT NULL
        // foreign key with nothing making it unique.
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(16);
        _columnsDetail.put("detailId", new TableInfo.Column("detailId", "INTEGER", true, 1, null, 1));
        _columnsDetail.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        // consignmentId is a plain nullable column with no foreign key here. Detail rows are
        // therefore removed only through their article, never directly by deleting a consignment.
        _columnsDetail.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsDetail.put("articleType", new TableInfo.Column("articleType", "TEXT", false, 0, null, 1));
        _columnsDetail.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsDetail.put("accessCode", new TableInfo.Column("accessCode", "TEXT", false, 0, null, 1));
        _columnsDetail.put("deliveredByDate", new TableInfo.Column("deliveredByDate", "INTEGER", false, 0, null, 1));
        _columnsDetail.put("deliveredByDateISO", new TableInfo.Column("deliveredByDateISO", "TEXT", false, 0, null, 1));
        _columnsDetail.put("estimatedDeliveryDateEligible", new TableInfo.Column("estimatedDeliveryDateEligible", "INTEGER", false, 0, null, 1));
        _columnsDetail.put("collectByDateISO", new TableInfo.Column("collectByDateISO", "TEXT", false, 0, null, 1));
        _columnsDetail.put("dateRevised", new TableInfo.Column("dateRevised", "INTEGER", true, 0, null, 1));
        _columnsDetail.put("redirectStatus", new TableInfo.Column("redirectStatus", "TEXT", false, 0, null, 1));
        _columnsDetail.put("displayEstimatorLink", new TableInfo.Column("displayEstimatorLink", "INTEGER", false, 0, null, 1));
        _columnsDetail.put("extendedDescription", new TableInfo.Column("extendedDescription", "TEXT", false, 0, null, 1));
        _columnsDetail.put("toolTipText", new TableInfo.Column("toolTipText", "TEXT", false, 0, null, 1));
        _columnsDetail.put("hasNotification", new TableInfo.Column("hasNotification", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDetail.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetail = new TableInfo("Detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        final TableInfo _existingDetail = TableInfo.read(_db, "Detail");
        if (! _infoDetail.equals(_existingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Detail(au.com.zenroto.android.feature.track.data.database.entity.DetailEntity).\n"
                  + " Expected:\n", _infoDetail, "\n"
                  + " Found:\n", _existingDetail));
        }
        // DynamicComms has a single parent, Consignment, through the nullable pair (consignmentId,
        // apcn). A row with either of them NULL belongs to no consignment and survives every
        // cascade.
        final HashMap<String, TableInfo.Column> _columnsDynamicComms = new HashMap<String, TableInfo.Column>(7);
        _columnsDynamicComms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDynamicComms.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsDynamicComms.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsDynamicComms.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsDynamicComms.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, 1));
        _columnsDynamicComms.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsDynamicComms.put("buttonLink", new TableInfo.Column("buttonLink", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicComms = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDynamicComms.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesDynamicComms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicComms = new TableInfo("DynamicComms", _columnsDynamicComms, _foreignKeysDynamicComms, _indicesDynamicComms);
        final TableInfo _existingDynamicComms = TableInfo.read(_db, "DynamicComms");
        if (! _infoDynamicComms.equals(_existingDynamicComms)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("DynamicComms(au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity).\n"
                  + " Expected:\n", _infoDynamicComms, "\n"
                  + " Found:\n", _existingDynamicComms));
        }
        // Merchant lists articleId before consignmentId, as its CREATE text does. HashMap keys
        // ignore order, so the order of the put calls has no effect on the result.
        final HashMap<String, TableInfo.Column> _columnsMerchant = new HashMap<String, TableInfo.Column>(6);
        _columnsMerchant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMerchant.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsMerchant.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsMerchant.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsMerchant.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsMerchant.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchant = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMerchant.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysMerchant.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesMerchant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchant = new TableInfo("Merchant", _columnsMerchant, _foreignKeysMerchant, _indicesMerchant);
        final TableInfo _existingMerchant = TableInfo.read(_db, "Merchant");
        if (! _infoMerchant.equals(_existingMerchant)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Merchant(au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity).\n"
                  + " Expected:\n", _infoMerchant, "\n"
                  + " Found:\n", _existingMerchant));
        }
        // fromDate and toDate are TEXT columns, and nothing in the schema checks that fromDate
        // comes before toDate or that either one parses as a date.
        final HashMap<String, TableInfo.Column> _columnsEstimatedDeliveryDateRange = new HashMap<String, TableInfo.Column>(6);
        _columnsEstimatedDeliveryDateRange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEstimatedDeliveryDateRange.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsEstimatedDeliveryDateRange.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsEstimatedDeliveryDateRange.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsEstimatedDeliveryDateRange.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, 1));
        _columnsEstimatedDeliveryDateRange.put("toDate", new TableInfo.Column("toDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEstimatedDeliveryDateRange = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysEstimatedDeliveryDateRange.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysEstimatedDeliveryDateRange.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesEstimatedDeliveryDateRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEstimatedDeliveryDateRange = new TableInfo("EstimatedDeliveryDateRange", _columnsEstimatedDeliveryDateRange, _foreignKeysEstimatedDeliveryDateRange, _indicesEstimatedDeliveryDateRange);
        final TableInfo _existingEstimatedDeliveryDateRange = TableInfo.read(_db, "EstimatedDeliveryDateRange");
        if (! _infoEstimatedDeliveryDateRange.equals(_existingEstimatedDeliveryDateRange)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("EstimatedDeliveryDateRange(au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity).\n"
                  + " Expected:\n", _infoEstimatedDeliveryDateRange, "\n"
                  + " Found:\n", _existingEstimatedDeliveryDateRange));
        }
        // The 14 columns are the id key, the NOT NULL externalId, and four groups of id, unit and
        // value for height, length, width and weight. Each group matches the Measurement table's
        // three columns under a prefix, but no key links the two tables.
        final HashMap<String, TableInfo.Column> _columnsArticleMeasurement = new HashMap<String, TableInfo.Column>(14);
        _columnsArticleMeasurement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticleMeasurement.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, 1));
        _columnsArticleMeasurement.put("heightid", new TableInfo.Column("heightid", "INTEGER", false, 0, null, 1));
        _columnsArticleMeasurement.put("heightunit", new TableInfo.Column("heightunit", "TEXT", false, 0, null, 1));
        _columnsArticleMeasurement.put("heightvalue", new TableInfo.Column("heightvalue", "REAL", false, 0, null, 1));
        _columnsArticleMeasurement.put("lengthid", new TableInfo.Column("lengthid", "INTEGER", false, 0, null, 1));
        _columnsArticleMeasurement.put("lengthunit", new TableInfo.Column("lengthunit", "TEXT", false, 0, null, 1));
        _columnsArticleMeasurement.put("lengthvalue", new TableInfo.Column("lengthvalue", "REAL", false, 0, null, 1));
        _columnsArticleMeasurement.put("widthid", new TableInfo.Column("widthid", "INTEGER", false, 0, null, 1));
        _columnsArticleMeasurement.put("widthunit", new TableInfo.Column("widthunit", "TEXT", false, 0, null, 1));
        _columnsArticleMeasurement.put("widthvalue", new TableInfo.Column("widthvalue", "REAL", false, 0, null, 1));
        _columnsArticleMeasurement.put("weightid", new TableInfo.Column("weightid", "INTEGER", false, 0, null, 1));
        _columnsArticleMeasurement.put("weightunit", new TableInfo.Column("weightunit", "TEXT", false, 0, null, 1));
        _columnsArticleMeasurement.put("weightvalue", new TableInfo.Column("weightvalue", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleMeasurement = new HashSet<TableInfo.ForeignKey>(1);
        // externalId pairs with Article.articleId, so it holds an article id. Deleting that
        // article removes all of its measurement rows.
        _foreignKeysArticleMeasurement.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesArticleMeasurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleMeasurement = new TableInfo("ArticleMeasurement", _columnsArticleMeasurement, _foreignKeysArticleMeasurement, _indicesArticleMeasurement);
        final TableInfo _existingArticleMeasurement = TableInfo.read(_db, "ArticleMeasurement");
        if (! _infoArticleMeasurement.equals(_existingArticleMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("ArticleMeasurement(au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity).\n"
                  + " Expected:\n", _infoArticleMeasurement, "\n"
                  + " Found:\n", _existingArticleMeasurement));
        }
        // Measurement has no parent and no children. Only clearAllTables or an explicit delete empties it.
        final HashMap<String, TableInfo.Column> _columnsMeasurement = new HashMap<String, TableInfo.Column>(3);
        _columnsMeasurement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMeasurement.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsMeasurement.put("value", new TableInfo.Column("value", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurement = new TableInfo("Measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement);
        final TableInfo _existingMeasurement = TableInfo.read(_db, "Measurement");
        if (! _infoMeasurement.equals(_existingMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Measurement(au.com.zenroto.android.feature.track.data.database.entity.MeasurementEntity).\n"
                  + " Expected:\n", _infoMeasurement, "\n"
                  + " Found:\n", _existingMeasurement));
        }
        // Event's twelve columns are all nullable except the id key and articleId. dateTime is
        // INTEGER while localeDateTime and readyToCollectDateTime are TEXT, and the description
        // has to keep those types as declared.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        _columnsEvent.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, 1));
        _columnsEvent.put("localeDateTime", new TableInfo.Column("localeDateTime", "TEXT", false, 0, null, 1));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsEvent.put("wcid", new TableInfo.Column("wcid", "TEXT", false, 0, null, 1));
        _columnsEvent.put("toWcid", new TableInfo.Column("toWcid", "TEXT", false, 0, null, 1));
        _columnsEvent.put("milestone", new TableInfo.Column("milestone", "TEXT", false, 0, null, 1));
        _columnsEvent.put("hasLocationDualName", new TableInfo.Column("hasLocationDualName", "INTEGER", false, 0, null, 1));
        _columnsEvent.put("readyToCollectDateTime", new TableInfo.Column("readyToCollectDateTime", "TEXT", false, 0, null, 1));
        _columnsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsEvent.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(1);
        // Events hang off Article only. Deleting a consignment reaches them solely through its
        // Article rows.
        _foreignKeysEvent.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Event(au.com.zenroto.android.feature.track.data.database.entity.EventEntity).\n"
                  + " Expected:\n", _infoEvent, "\n"
                  + " Found:\n", _existingEvent));
        }
        // Besides the articleId key, href is the only column, and it is nullable, so a row can
        // exist for an article with no link stored.
        final HashMap<String, TableInfo.Column> _columnsInternationalTracking = new HashMap<String, TableInfo.Column>(2);
        _columnsInternationalTracking.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsInternationalTracking.put("href", new TableInfo.Column("href", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInternationalTracking = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInternationalTracking.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesInternationalTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInternationalTracking = new TableInfo("InternationalTracking", _columnsInternationalTracking, _foreignKeysInternationalTracking, _indicesInternationalTracking);
        final TableInfo _existingInternationalTracking = TableInfo.read(_db, "InternationalTracking");
        if (! _infoInternationalTracking.equals(_existingInternationalTracking)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("InternationalTracking(au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity).\n"
                  + " Expected:\n", _infoInternationalTracking, "\n"
                  + " Found:\n", _existingInternationalTracking));
        }
        // Milestone's eight columns match the eight milestone columns inline on Consignment, with
        // a prefix: milestonearticleId pairs with articleId, milestonename with name, and so on
        // through milestoneeventCode and eventCode.
        final HashMap<String, TableInfo.Column> _columnsMilestone = new HashMap<String, TableInfo.Column>(8);
        _columnsMilestone.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsMilestone.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMilestone.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMilestone.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, 1));
        _columnsMilestone.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMilestone.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", false, 0, null, 1));
        _columnsMilestone.put("previousProgressPercentage", new TableInfo.Column("previousProgressPercentage", "REAL", false, 0, null, 1));
        _columnsMilestone.put("eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilestone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMilestone.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesMilestone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilestone = new TableInfo("Milestone", _columnsMilestone, _foreignKeysMilestone, _indicesMilestone);
        final TableInfo _existingMilestone = TableInfo.read(_db, "Milestone");
        if (! _infoMilestone.equals(_existingMilestone)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Milestone(au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity).\n"
                  + " Expected:\n", _infoMilestone, "\n"
                  + " Found:\n", _existingMilestone));
        }
        // Facility carries the same pair of foreign keys as every two-parent table here. Changing
        // either one means changing the matching FOREIGN KEY clause in the CREATE text as well.
        final HashMap<String, TableInfo.Column> _columnsFacility = new HashMap<String, TableInfo.Column>(7);
        _columnsFacility.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFacility.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsFacility.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsFacility.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsFacility.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFacility.put("workCentreId", new TableInfo.Column("workCentreId", "TEXT", false, 0, null, 1));
        _columnsFacility.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacility = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFacility.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysFacility.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesFacility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacility = new TableInfo("Facility", _columnsFacility, _foreignKeysFacility, _indicesFacility);
        final TableInfo _existingFacility = TableInfo.read(_db, "Facility");
        if (! _infoFacility.equals(_existingFacility)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Facility(au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity).\n"
                  + " Expected:\n", _infoFacility, "\n"
                  + " Found:\n", _existingFacility));
        }
        // allowed is a nullable INTEGER with no check constraint, so it can hold NULL as well as
        // any integer, not only 0 or 1.
        final HashMap<String, TableInfo.Column> _columnsDelegate = new HashMap<String, TableInfo.Column>(6);
        _columnsDelegate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDelegate.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsDelegate.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsDelegate.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsDelegate.put("allowed", new TableInfo.Column("allowed", "INTEGER", false, 0, null, 1));
        _columnsDelegate.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDelegate = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDelegate.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysDelegate.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesDelegate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDelegate = new TableInfo("Delegate", _columnsDelegate, _foreignKeysDelegate, _indicesDelegate);
        final TableInfo _existingDelegate = TableInfo.read(_db, "Delegate");
        if (! _infoDelegate.equals(_existingDelegate)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Delegate(au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity).\n"
                  + " Expected:\n", _infoDelegate, "\n"
                  + " Found:\n", _existingDelegate));
        }
        // Here uid is an AUTOINCREMENT key. In RedirectIneligibility and VelveRixIneligibility the
        // same column name is a plain integer key.
        final HashMap<String, TableInfo.Column> _columnsAtlStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsAtlStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsAtlStatus.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        _columnsAtlStatus.put("statusAttributeName", new TableInfo.Column("statusAttributeName", "TEXT", false, 0, null, 1));
        _columnsAtlStatus.put("statusAttributeValue", new TableInfo.Column("statusAttributeValue", "TEXT", false, 0, null, 1));
        _columnsAtlStatus.put("statusModificationDateTime", new TableInfo.Column("statusModificationDateTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtlStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAtlStatus.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesAtlStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAtlStatus = new TableInfo("AtlStatus", _columnsAtlStatus, _foreignKeysAtlStatus, _indicesAtlStatus);
        final TableInfo _existingAtlStatus = TableInfo.read(_db, "AtlStatus");
        if (! _infoAtlStatus.equals(_existingAtlStatus)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("AtlStatus(au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity).\n"
                  + " Expected:\n", _infoAtlStatus, "\n"
                  + " Found:\n", _existingAtlStatus));
        }
        // imageExists is a nullable INTEGER, so a row can leave the answer unset as NULL, which
        // stays distinct from 0.
        final HashMap<String, TableInfo.Column> _columnsDeliverySummary = new HashMap<String, TableInfo.Column>(5);
        _columnsDeliverySummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeliverySummary.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsDeliverySummary.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsDeliverySummary.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsDeliverySummary.put("imageExists", new TableInfo.Column("imageExists", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliverySummary = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDeliverySummary.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysDeliverySummary.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesDeliverySummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliverySummary = new TableInfo("DeliverySummary", _columnsDeliverySummary, _foreignKeysDeliverySummary, _indicesDeliverySummary);
        final TableInfo _existingDeliverySummary = TableInfo.read(_db, "DeliverySummary");
        if (! _infoDeliverySummary.equals(_existingDeliverySummary)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("DeliverySummary(au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity).\n"
                  + " Expected:\n", _infoDeliverySummary, "\n"
                  + " Found:\n", _existingDeliverySummary));
        }
        // Here the columns carry the redirectInEligibility_ prefix themselves, so their inline
        // copies in Article and Consignment end up with the word twice, as in
        // redirectIneligibilityredirectInEligibility_code.
        final HashMap<String, TableInfo.Column> _columnsRedirectIneligibility = new HashMap<String, TableInfo.Column>(3);
        // uid is NOT NULL with key position 1. As an INTEGER PRIMARY KEY without AUTOINCREMENT, it
        // is an alias for SQLite's rowid.
        _columnsRedirectIneligibility.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRedirectIneligibility.put("redirectInEligibility_code", new TableInfo.Column("redirectInEligibility_code", "TEXT", false, 0, null, 1));
        _columnsRedirectIneligibility.put("redirectInEligibility_reason", new TableInfo.Column("redirectInEligibility_reason", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedirectIneligibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedirectIneligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedirectIneligibility = new TableInfo("RedirectIneligibility", _columnsRedirectIneligibility, _foreignKeysRedirectIneligibility, _indicesRedirectIneligibility);
        final TableInfo _existingRedirectIneligibility = TableInfo.read(_db, "RedirectIneligibility");
        if (! _infoRedirectIneligibility.equals(_existingRedirectIneligibility)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("RedirectIneligibility(au.com.zenroto.android.feature.track.data.database.entity.RedirectIneligibilityEntity).\n"
                  + " Expected:\n", _infoRedirectIneligibility, "\n"
                  + " Found:\n", _existingRedirectIneligibility));
        }
        // VelveRixIneligibility uses plain code and reason columns, so its inline copies are named
        // velveRixIneligibilitycode and velveRixIneligibilityreason.
        final HashMap<String, TableInfo.Column> _columnsVelveRixIneligibility = new HashMap<String, TableInfo.Column>(3);
        _columnsVelveRixIneligibility.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsVelveRixIneligibility.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsVelveRixIneligibility.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVelveRixIneligibility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVelveRixIneligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVelveRixIneligibility = new TableInfo("VelveRixIneligibility", _columnsVelveRixIneligibility, _foreignKeysVelveRixIneligibility, _indicesVelveRixIneligibility);
        final TableInfo _existingVelveRixIneligibility = TableInfo.read(_db, "VelveRixIneligibility");
        if (! _infoVelveRixIneligibility.equals(_existingVelveRixIneligibility)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("VelveRixIneligibility(au.com.zenroto.android.feature.track.data.database.entity.VelveRixIneligibilityEntity).\n"
                  + " Expected:\n", _infoVelveRixIneligibility, "\n"
                  + " Found:\n", _existingVelveRixIneligibility));
        }
        final HashMap<String, TableInfo.Column> _columnsSignatureOnDelivery = new HashMap<String, TableInfo.Column>(5);
        _columnsSignatureOnDelivery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSignatureOnDelivery.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsSignatureOnDelivery.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsSignatureOnDelivery.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsSignatureOnDelivery.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignatureOnDelivery = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSignatureOnDelivery.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        // When both parents are set, a SignatureOnDelivery row is deleted when either its
        // consignment or its article is deleted, whichever comes first.
        _foreignKeysSignatureOnDelivery.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesSignatureOnDelivery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignatureOnDelivery = new TableInfo("SignatureOnDelivery", _columnsSignatureOnDelivery, _foreignKeysSignatureOnDelivery, _indicesSignatureOnDelivery);
        final TableInfo _existingSignatureOnDelivery = TableInfo.read(_db, "SignatureOnDelivery");
        if (! _infoSignatureOnDelivery.equals(_existingSignatureOnDelivery)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("SignatureOnDelivery(au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity).\n"
                  + " Expected:\n", _infoSignatureOnDelivery, "\n"
                  + " Found:\n", _existingSignatureOnDelivery));
        }
        // code and description are plain nullable TEXT. Nothing makes (articleId, code) unique, so
        // the same instruction may be stored twice for one article.
        final HashMap<String, TableInfo.Column> _columnsInstruction = new HashMap<String, TableInfo.Column>(6);
        _columnsInstruction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstruction.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsInstruction.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstruction = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInstruction.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysInstruction.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesInstruction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstruction = new TableInfo("Instruction", _columnsInstruction, _foreignKeysInstruction, _indicesInstruction);
        final TableInfo _existingInstruction = TableInfo.read(_db, "Instruction");
        if (! _infoInstruction.equals(_existingInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Instruction(au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity).\n"
                  + " Expected:\n", _infoInstruction, "\n"
                  + " Found:\n", _existingInstruction));
        }
        // Status and AtlStatus have identical descriptions apart from the table name. A column
        // change meant for both has to be made twice, here and in both CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsStatus.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
        _columnsStatus.put("statusAttributeName", new TableInfo.Column("statusAttributeName", "TEXT", false, 0, null, 1));
        _columnsStatus.put("statusAttributeValue", new TableInfo.Column("statusAttributeValue", "TEXT", false, 0, null, 1));
        _columnsStatus.put("statusModificationDateTime", new TableInfo.Column("statusModificationDateTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatus.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatus = new TableInfo("Status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.read(_db, "Status");
        if (! _infoStatus.equals(_existingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("Status(au.com.zenroto.android.feature.track.data.database.entity.StatusEntity).\n"
                  + " Expected:\n", _infoStatus, "\n"
                  + " Found:\n", _existingStatus));
        }
        // Capacity 11 matches TimeWindow's columns. stopsAway and minutesAway are nullable INTEGER
        // counts, and passedWindow is a nullable INTEGER flag.
        final HashMap<String, TableInfo.Column> _columnsTimeWindow = new HashMap<String, TableInfo.Column>(11);
        _columnsTimeWindow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTimeWindow.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("stopsAway", new TableInfo.Column("stopsAway", "INTEGER", false, 0, null, 1));
        _columnsTimeWindow.put("minutesAway", new TableInfo.Column("minutesAway", "INTEGER", false, 0, null, 1));
        _columnsTimeWindow.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("onTimeStatus", new TableInfo.Column("onTimeStatus", "TEXT", false, 0, null, 1));
        _columnsTimeWindow.put("passedWindow", new TableInfo.Column("passedWindow", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeWindow = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTimeWindow.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        _foreignKeysTimeWindow.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesTimeWindow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeWindow = new TableInfo("TimeWindow", _columnsTimeWindow, _foreignKeysTimeWindow, _indicesTimeWindow);
        final TableInfo _existingTimeWindow = TableInfo.read(_db, "TimeWindow");
        if (! _infoTimeWindow.equals(_existingTimeWindow)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("TimeWindow(au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity).\n"
                  + " Expected:\n", _infoTimeWindow, "\n"
                  + " Found:\n", _existingTimeWindow));
        }
        // Reaching this point means all 28 comparisons passed, so there is no mismatch message to
        // give.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "587df27ded0a17ab74518c89631087ab", "76b5736c0f6f290c2650db504783b9d5");
    // The platform helper is built from the context and name of the Room configuration. With the
    // framework factory, a null name means an in-memory database, while a non-null name is the
    // file this schema lives in.
    final Context __context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(__context);
    _sqBuilder.name(configuration.name);
    // Registering _openHelper as the callback is what makes the platform helper call the delegate
    // above when it creates, upgrades or opens the file. Without it, none of createAllTables,
    // onValidateSchema or onOpen would run.
    _sqBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqConfig = _sqBuilder.build();
    // configuration.sqliteOpenHelperFactory decides which SQLite implementation is used. Building
    // the helper does not open the file; that happens later, when a readable or writable database
    // is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqConfig);
    return _helper;
  }

  /**
   * getAutoMigrations returns a new list on each call with a single auto-migration spanning 16 to 21 in one step.
   * autoMigrationSpecs is never read. A file at versions 17 to 20 is not covered by this entry.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new ArrayList is made on each call, so a caller that changes the returned list does not
    // affect later calls.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The end version 21 must equal the version given to the Delegate in createOpenHelper.
    _autoMigrations.add(new TrackDataBase_AutoMigration_16_21_Impl(16, 21));
    return _autoMigrations;
  }

  /**
   * getRequiredAutoMigrationSpecs always returns a new, empty set.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means the builder has no AutoMigrationSpec instance to supply for the 16 to 21
    // step.
    final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specs;
  }

  /**
   * getRequiredTypeConverters maps each DAO interface to Collections.emptyList(), which is shared and immutable, so adding
   * to one of these lists throws UnsupportedOperationException.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map has 25 entries, one per DAO interface named here. Every value is empty, so none of
    // those DAOs needs a type converter supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConsignmentDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(DetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(MilestoneDao.class, Collections.emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    _typeConvertersMap.put(AddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(StatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(AtlStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConsignmentAddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConsignmentPreviousAddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(FromAddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(PreviousAddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleMeasurementsDao.class, Collections.emptyList());
    _typeConvertersMap.put(EstimatedDeliveryDateRangeDao.class, Collections.emptyList());
    _typeConvertersMap.put(SignatureOnDeliveryDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeliverySummaryDao.class, Collections.emptyList());
    _typeConvertersMap.put(InstructionDao.class, Collections.emptyList());
    _typeConvertersMap.put(InternationalTrackingDao.class, Collections.emptyList());
    _typeConvertersMap.put(DynamicCommsDao.class, Collections.emptyList());
    _typeConvertersMap.put(MerchantDao.class, Collections.emptyList());
    _typeConvertersMap.put(CollectionInstructionDao.class, Collections.emptyList());
    _typeConvertersMap.put(FacilityDao.class, Collections.emptyList());
    _typeConvertersMap.put(DelegateDao.class, Collections.emptyList());
    _typeConvertersMap.put(TimeWindowDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ConsignmentDao consignmentDao() {
    // This is the fast path. No code in this class sets the field back to null, so a non-null read
    // can be returned without taking the lock. Because the field is volatile, this read sees the
    // instance only after the ConsignmentDao_Impl constructor has finished.
    if (_consignmentDao != null) {
      return _consignmentDao;
    } else {
      // The lock is this database object, shared by all 24 accessors. First calls to two different
      // accessors on two threads can therefore briefly wait for each other.
      synchronized(this) {
        // The second check covers two threads that both saw null above. The first one creates the
        // instance; the second finds it set and returns the same one. So only one
        // ConsignmentDao_Impl is ever stored per database.
        if(_consignmentDao == null) {
          // If the constructor throws, the field stays null and the exception reaches the caller.
          // The next call then tries again from the start.
          _consignmentDao = new ConsignmentDao_Impl(this);
        }
        // Returning the field inside the lock gives the caller whichever instance this thread or
        // an earlier one stored.
        return _consignmentDao;
      }
    }
  }

  @Override
  public final AddressDao addressDao() {
    // This accessor follows the consignmentDao pattern with its own field, _addressDao. Each
    // accessor has a separate field, so creating one DAO never creates another.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public final ArticleDao articleDao() {
    // The field has the type AddressDao_Impl's sibling ArticleDao_Impl, but the method returns the
    // ArticleDao interface, so callers see only the interface methods.
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public final ArticleInfoDao articleInfoDao() {
    // The instance is built with this database and kept for the life of this object, because
    // nothing in this class resets the field.
    if (_articleInfoDao != null) {
      return _articleInfoDao;
    } else {
      synchronized(this) {
        if(_articleInfoDao == null) {
          _articleInfoDao = new ArticleInfoDao_Impl(this);
        }
        return _articleInfoDao;
      }
    }
  }

  @Override
  public final DetailDao detailDao() {
    // Reads outside the lock see either null or a fully built DetailDao_Impl, never a partly built
    // one, because the field is volatile.
    if (_detailDao != null) {
      return _detailDao;
    } else {
      synchronized(this) {
        if(_detailDao == null) {
          _detailDao = new DetailDao_Impl(this);
        }
        return _detailDao;
      }
    }
  }

  @Override
  public final MilestoneDao milestoneDao() {
    // Once the field is set, a call costs at most two volatile reads and never touches the lock.
    if (_milestoneDao != null) {
      return _milestoneDao;
    } else {
      synchronized(this) {
        if(_milestoneDao == null) {
          _milestoneDao = new MilestoneDao_Impl(this);
        }
        return _milestoneDao;
      }
    }
  }

  @Override
  public final EventDao eventDao() {
    // The EventDao_Impl constructor runs while the shared lock is held. A slow constructor
    // therefore delays first calls to every other accessor on this database.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public final StatusDao statusDao() {
    // statusDao and atlStatusDao keep separate fields, so each builds and caches its own instance.
    if (_statusDao != null) {
      return _statusDao;
    } else {
      synchronized(this) {
        if(_statusDao == null) {
          _statusDao = new StatusDao_Impl(this);
        }
        return _statusDao;
      }
    }
  }

  @Override
  public final AtlStatusDao atlStatusDao() {
    // The null check, the assignment and both returns all name _atlStatusDao. Copying this block
    // for a new DAO without renaming every one of them would hand back the wrong instance or never
    // cache.
    if (_atlStatusDao != null) {
      return _atlStatusDao;
    } else {
      synchronized(this) {
        if(_atlStatusDao == null) {
          _atlStatusDao = new AtlStatusDao_Impl(this);
        }
        return _atlStatusDao;
      }
    }
  }

  @Override
  public final ConsignmentAddressDao consignmentAddressDao() {
    // Nothing is built until the first call. A database that never asks for this DAO never
    // constructs a ConsignmentAddressDao_Impl.
    if (_consignmentAddressDao != null) {
      return _consignmentAddressDao;
    } else {
      synchronized(this) {
        if(_consignmentAddressDao == null) {
          _consignmentAddressDao = new ConsignmentAddressDao_Impl(this);
        }
        return _consignmentAddressDao;
      }
    }
  }

  @Override
  public final ConsignmentPreviousAddressDao consignmentPreviousAddressDao() {
    // The field's declared type is the implementation ConsignmentPreviousAddressDao_Impl. Using a
    // different implementation means changing the field type as well as this constructor call.
    if (_consignmentPreviousAddressDao != null) {
      return _consignmentPreviousAddressDao;
    } else {
      synchronized(this) {
        if(_consignmentPreviousAddressDao == null) {
          _consignmentPreviousAddressDao = new ConsignmentPreviousAddressDao_Impl(this);
        }
        return _consignmentPreviousAddressDao;
      }
    }
  }

  @Override
  public final FromAddressDao fromAddressDao() {
    // A thread that arrives after the instance is stored takes the fast path and never blocks,
    // even while another thread holds the lock to build a different DAO.
    if (_fromAddressDao != null) {
      return _fromAddressDao;
    } else {
      synchronized(this) {
        if(_fromAddressDao == null) {
          _fromAddressDao = new FromAddressDao_Impl(this);
        }
        return _fromAddressDao;
      }
    }
  }

  @Override
  public final ArticleMeasurementsDao articleMeasurementsDao() {
    // The single instance is shared by every caller on every thread, so any state the DAO object
    // keeps is shared in the same way.
    if (_articleMeasurementsDao != null) {
      return _articleMeasurementsDao;
    } else {
      synchronized(this) {
        if(_articleMeasurementsDao == null) {
          _articleMeasurementsDao = new ArticleMeasurementsDao_Impl(this);
        }
        return _articleMeasurementsDao;
      }
    }
  }

  @Override
  public final EstimatedDeliveryDateRangeDao estimatedDeliveryDateRangeDao() {
    // As an example of the interleaving: thread A reads null and takes the lock, and thread B
    // reads null and blocks. A stores the instance and leaves; B then sees the field set and
    // returns A's instance.
    if (_estimatedDeliveryDateRangeDao != null) {
      return _estimatedDeliveryDateRangeDao;
    } else {
      synchronized(this) {
        if(_estimatedDeliveryDateRangeDao == null) {
          _estimatedDeliveryDateRangeDao = new EstimatedDeliveryDateRangeDao_Impl(this);
        }
        return _estimatedDeliveryDateRangeDao;
      }
    }
  }

  @Override
  public final SignatureOnDeliveryDao signatureOnDeliveryDao() {
    // Returning from inside the synchronized block releases the lock on the way out, and the same
    // happens when the constructor throws.
    if (_signatureOnDeliveryDao != null) {
      return _signatureOnDeliveryDao;
    } else {
      synchronized(this) {
        if(_signatureOnDeliveryDao == null) {
          _signatureOnDeliveryDao = new SignatureOnDeliveryDao_Impl(this);
        }
        return _signatureOnDeliveryDao;
      }
    }
  }

  @Override
  public final DeliverySummaryDao deliverySummaryDao() {
    // The class is final, so no subclass can override this accessor to bypass the cache.
    if (_deliverySummaryDao != null) {
      return _deliverySummaryDao;
    } else {
      synchronized(this) {
        if(_deliverySummaryDao == null) {
          _deliverySummaryDao = new DeliverySummaryDao_Impl(this);
        }
        return _deliverySummaryDao;
      }
    }
  }

  @Override
  public final InstructionDao instructionDao() {
    if (_instructionDao != null) {
      return _instructionDao;
    } else {
      synchronized(this) {
        if(_instructionDao == null) {
          _instructionDao = new InstructionDao_Impl(this);
        }
        return _instructionDao;
      }
    }
  }

  @Override
  public final InternationalTrackingDao internationalTrackingDao() {
    if (_internationalTrackingDao != null) {
      return _internationalTrackingDao;
    } else {
      synchronized(this) {
        if(_internationalTrackingDao == null) {
          _internationalTrackingDao = new InternationalTrackingDao_Impl(this);
        }
        return _internationalTrackingDao;
      }
    }
  }

  @Override
  public final DynamicCommsDao dynamicCommsDao() {
    // The check and the return each read the volatile field. Both see the same non-null value
    // because no code in this class sets the field back to null.
    if (_dynamicCommsDao != null) {
      return _dynamicCommsDao;
    } else {
      synchronized(this) {
        if(_dynamicCommsDao == null) {
          _dynamicCommsDao = new DynamicCommsDao_Impl(this);
        }
        return _dynamicCommsDao;
      }
    }
  }

  @Override
  public final MerchantDao merchantDao() {
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  @Override
  public final CollectionInstructionDao collectionInstructionDao() {
    if (_collectionInstructionDao != null) {
      return _collectionInstructionDao;
    } else {
      synchronized(this) {
        if(_collectionInstructionDao == null) {
          _collectionInstructionDao = new CollectionInstructionDao_Impl(this);
        }
        return _collectionInstructionDao;
      }
    }
  }

  @Override
  public final FacilityDao facilityDao() {
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      synchronized(this) {
        if(_facilityDao == null) {
          _facilityDao = new FacilityDao_Impl(this);
        }
        return _facilityDao;
      }
    }
  }

  @Override
  public final DelegateDao delegateDao() {
    if (_delegateDao != null) {
      return _delegateDao;
    } else {
      synchronized(this) {
        if(_delegateDao == null) {
          _delegateDao = new DelegateDao_Impl(this);
        }
        return _delegateDao;
      }
    }
  }

  @Override
  public final TimeWindowDao timeWindowDao() {
    // This is the last of the 24 accessors. Adding another DAO here follows the same three pieces:
    // a volatile field, an accessor in this pattern, and an entry in getRequiredTypeConverters.
    if (_timeWindowDao != null) {
      return _timeWindowDao;
    } else {
      synchronized(this) {
        if(_timeWindowDao == null) {
          _timeWindowDao = new TimeWindowDao_Impl(this);
        }
        return _timeWindowDao;
      }
    }
  }

  /**
   * clearAllTables empties all 28 tables in one pass and then compacts the file. It clears rows only; the
   * tables and the identity row in room_master_table stay in place.
   */
  @Override
  public final void clearAllTables() {
    // The thread check comes first, so a call on the main thread fails before the writable
    // database is even requested.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet. On a first use, create, migration,
    // validation and onOpen can therefore all run at this point.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than on _db directly, so
      // Room's own transaction handling applies to it.
      super.beginTransaction();
      // defer_foreign_keys postpones foreign key violation checks to commit, so the order of the
      // deletes below cannot fail on a parent removed before its child. SQLite switches the
      // setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Article also cascades into its children, so several later statements find their
      // tables already empty. They stay in the list so that tables no cascade reaches, such as
      // ArticleInfo, Measurement, RedirectIneligibility and VelveRixIneligibility, are cleared
      // too.
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `ConsignmentAddress`");
      _db.execSQL("DELETE FROM `ConsignmentPreviousAddress`");
      _db.execSQL("DELETE FROM `FromAddress`");
      _db.execSQL("DELETE FROM `PreviousAddress`");
      _db.execSQL("DELETE FROM `ArticleInfo`");
      _db.execSQL("DELETE FROM `CollectionInstruction`");
      // Deleting Consignment reaches the consignment-only children such as DynamicComms, whose
      // rows no Article delete can remove.
      _db.execSQL("DELETE FROM `Consignment`");
      _db.execSQL("DELETE FROM `Detail`");
      _db.execSQL("DELETE FROM `DynamicComms`");
      _db.execSQL("DELETE FROM `Merchant`");
      _db.execSQL("DELETE FROM `EstimatedDeliveryDateRange`");
      _db.execSQL("DELETE FROM `ArticleMeasurement`");
      _db.execSQL("DELETE FROM `Measurement`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `InternationalTracking`");
      _db.execSQL("DELETE FROM `Milestone`");
      _db.execSQL("DELETE FROM `Facility`");
      _db.execSQL("DELETE FROM `Delegate`");
      _db.execSQL("DELETE FROM `AtlStatus`");
      _db.execSQL("DELETE FROM `DeliverySummary`");
      _db.execSQL("DELETE FROM `RedirectIneligibility`");
      _db.execSQL("DELETE FROM `VelveRixIneligibility`");
      _db.execSQL("DELETE FROM `SignatureOnDelivery`");
      _db.execSQL("DELETE FROM `Instruction`");
      _db.execSQL("DELETE FROM `Status`");
      _db.execSQL("DELETE FROM `TimeWindow`");
      // Marking success as the last step inside the try means the deletes commit only if all 28
      // statements ran. An exception skips this line, and endTransaction rolls everything back,
      // leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so it runs whether or not a statement failed, and the
      // transaction never stays open.
      super.endTransaction();
      // After the transaction ends, a FULL checkpoint copies the write-ahead log back into the
      // main file. The cursor it returns is closed at once because its rows are not used. On a
      // file not in WAL mode there is nothing to copy.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when _db is still in one, for
      // example when clearAllTables was called from within an outer transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to release the space freed by the deletes. It does not reset
        // AUTOINCREMENT counters, which live in sqlite_sequence and are untouched by the DELETEs
        // above. If Event held ids up to 500, the next event still gets 501.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every table created in createAllTables is listed here, so a write to any of them can reach observers. A
   * table left off this list would change without any notice being raised.
   */
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // The shadow map is empty because no table here is the content table of an FTS table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view map is empty because the schema defines no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 28 names are the same as in createAllTables, in the same order and with the same
    // spelling and case as the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Address","Article","ConsignmentAddress","ConsignmentPreviousAddress","FromAddress","PreviousAddress","ArticleInfo","CollectionInstruction","Consignment","Detail","DynamicComms","Merchant","EstimatedDeliveryDateRange","ArticleMeasurement","Measurement","Event","InternationalTracking","Milestone","Facility","Delegate","AtlStatus","DeliverySummary","RedirectIneligibility","VelveRixIneligibility","SignatureOnDelivery","Instruction","Status","TimeWindow");
  }
}
