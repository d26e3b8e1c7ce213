package au.com.zenroto.android.feature.track.room.databse;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import au.com.zenroto.android.feature.track.room.dao.AddressDao;
import au.com.zenroto.android.feature.track.room.dao.AddressDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ArticleDao;
import au.com.zenroto.android.feature.track.room.dao.ArticleDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ArticleInfoDao;
import au.com.zenroto.android.feature.track.room.dao.ArticleInfoDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ArticleMeasurementsDao;
import au.com.zenroto.android.feature.track.room.dao.ArticleMeasurementsDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.AtlStatusDao;
import au.com.zenroto.android.feature.track.room.dao.AtlStatusDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.CollectionInstructionDao;
import au.com.zenroto.android.feature.track.room.dao.CollectionInstructionDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentAddressDao;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentAddressDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentDao;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentPreviousAddressDao;
import au.com.zenroto.android.feature.track.room.dao.ConsignmentPreviousAddressDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.DelegateDao;
import au.com.zenroto.android.feature.track.room.dao.DelegateDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.DeliverySummaryDao;
import au.com.zenroto.android.feature.track.room.dao.DeliverySummaryDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.DetailDao;
import au.com.zenroto.android.feature.track.room.dao.DetailDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.DynamicCommsDao;
import au.com.zenroto.android.feature.track.room.dao.DynamicCommsDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.EstimatedDeliveryDateRangeDao;
import au.com.zenroto.android.feature.track.room.dao.EstimatedDeliveryDateRangeDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.EventDao;
import au.com.zenroto.android.feature.track.room.dao.EventDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.FacilityDao;
import au.com.zenroto.android.feature.track.room.dao.FacilityDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.FromAddressDao;
import au.com.zenroto.android.feature.track.room.dao.FromAddressDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.InstructionDao;
import au.com.zenroto.android.feature.track.room.dao.InstructionDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.InternationalTrackingDao;
import au.com.zenroto.android.feature.track.room.dao.InternationalTrackingDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.MerchantDao;
import au.com.zenroto.android.feature.track.room.dao.MerchantDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.MilestoneDao;
import au.com.zenroto.android.feature.track.room.dao.MilestoneDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.PreviousAddressDao;
import au.com.zenroto.android.feature.track.room.dao.SignatureOnDeliveryDao;
import au.com.zenroto.android.feature.track.room.dao.SignatureOnDeliveryDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.StatusDao;
import au.com.zenroto.android.feature.track.room.dao.StatusDao_Impl;
import au.com.zenroto.android.feature.track.room.dao.TimeWindowDao;
import au.com.zenroto.android.feature.track.room.dao.TimeWindowDao_Impl;

import com.google.android.gms.internal.contextmanager.a_2;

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
 * Unchecked warnings are suppressed for the raw List and LinkedHashMap that k declares and returns
 * without type arguments. The class is final, and the 24 volatile DAO fields below are the only
 * instance state it declares.
 */
@SuppressWarnings("unchecked")
public final class TrackDataBase_Impl extends TrackDataBase {
  /**
   * Each DAO field starts null and is assigned once, inside its matching getter while holding the
   * lock on this instance. It is volatile so that the getter's first, unlocked null check sees
   * either null or a fully constructed object, never a partly built one.
   */
  public volatile AddressDao_Impl addressDao;

  /**
   * Cache for getArticleDao. It stays null until that getter first runs, and in this file only
   * that getter assigns it.
   */
  public volatile ArticleDao_Impl articleDao;

  /**
   * Cache for getArticleInfoDao. It follows the same write-once, read-without-lock rule as
   * addressDao.
   */
  public volatile ArticleInfoDao_Impl articleInfoDao;

  /**
   * Cache for getArticleMeasurementsDao. The field name differs from the ArticleMeasurement table
   * it is named after, but nothing here depends on the match.
   */
  public volatile ArticleMeasurementsDao_Impl articleMeasurementsDao;

  /**
   * Cache for getAtlStatusDao. It is null until first requested.
   */
  public volatile AtlStatusDao_Impl atlStatusDao;

  /**
   * Cache for getCollectionInstructionDao. It is assigned under the lock on this instance.
   */
  public volatile CollectionInstructionDao_Impl collectionInstructionDao;

  /**
   * Cache for getConsignmentAddressDao. It is read first without the lock and read again with it.
   */
  public volatile ConsignmentAddressDao_Impl consignmentAddressDao;

  /**
   * Cache for getConsignmentDao. It is set once and then returned unchanged on every later call.
   */
  public volatile ConsignmentDao_Impl consignmentDao;

  /**
   * Cache for getConsignmentPreviousAddressDao. It follows the same write-once rule as the other
   * DAO fields.
   */
  public volatile ConsignmentPreviousAddressDao_Impl consignmentPreviousAddressDao;

  /**
   * Cache for getDelegateDao. It is null until first requested.
   */
  public volatile DelegateDao_Impl delegateDao;

  /**
   * Cache for getDeliverySummaryDao. It is assigned under the lock on this instance.
   */
  public volatile DeliverySummaryDao_Impl deliverySummaryDao;

  /**
   * Cache for getDetailDao. It is set once and returned from then on.
   */
  public volatile DetailDao_Impl detailDao;

  /**
   * Cache for getDynamicCommsDao. It is null until first requested.
   */
  public volatile DynamicCommsDao_Impl dynamicCommsDao;

  /**
   * Cache for getEstimatedDeliveryDateRangeDao. It follows the same write-once rule as the other
   * DAO fields.
   */
  public volatile EstimatedDeliveryDateRangeDao_Impl estimatedDeliveryDateRangeDao;

  /**
   * Cache for getEventDao. It is assigned under the lock on this instance.
   */
  public volatile EventDao_Impl eventDao;

  /**
   * Cache for getFacilityDao. It is null until first requested.
   */
  public volatile FacilityDao_Impl facilityDao;

  /**
   * Cache for getFromAddressDao. It is set once and returned from then on.
   */
  public volatile FromAddressDao_Impl fromAddressDao;

  /**
   * Cache for getInstructionDao. It follows the same write-once rule as the other DAO fields.
   */
  public volatile InstructionDao_Impl instructionDao;

  /**
   * Cache for getInternationalTrackingDao. It is assigned under the lock on this instance.
   */
  public volatile InternationalTrackingDao_Impl internationalTrackingDao;

  /**
   * Cache for getMerchantDao. It is null until first requested.
   */
  public volatile MerchantDao_Impl merchantDao;

  /**
   * Cache for getMilestoneDao. It is set once and returned from then on.
   */
  public volatile MilestoneDao_Impl milestoneDao;

  /**
   * Cache for getSignatureOnDeliveryDao. It follows the same write-once rule as the other DAO
   * fields.
   */
  public volatile SignatureOnDeliveryDao_Impl signatureOnDeliveryDao;

  /**
   * Cache for getStatusDao. It is assigned under the lock on this instance.
   */
  public volatile StatusDao_Impl statusDao;

  /**
   * Cache for getTimeWindowDao, the last of the 24 lazily built DAO fields.
   */
  public volatile TimeWindowDao_Impl timeWindowDao;

  /**
   * Builds the SupportSQLiteOpenHelper for this database. It wraps the schema delegate in a
   * RoomOpenHelper, installs that object as the open callback of a configuration seeded from the
   * given DatabaseConfiguration, and returns the helper that configuration.c produces from it. j
   * itself calls none of the delegate methods; they are handed on as callbacks.
   */
  @Override
  public final SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
    // The delegate is built with 19, the same number that k's auto-migration ends at. Two hash
    // strings follow the delegate further down. The first is identical to the identity_hash that a
    // writes into room_master_table, so the hash stored by a and the hash given to the helper stay
    // in step only while both literals match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Creates the 28 entity tables in seven batches of four, then room_master_table. Child
      // tables may come before the tables they reference (Article is created before Consignment)
      // because SQLite resolves a foreign key's parent table when rows are written, not when the
      // child table is created. IF NOT EXISTS leaves any table already present untouched, and g
      // catches it if its layout differs.
      @Override
      public final void a(FrameworkSQLiteDatabase db) {
        // Address uses externalId both as its primary key and as its foreign key to
        // Article.articleId, so each article has at most one Address row and that row is deleted
        // with the article. ConsignmentAddress and ConsignmentPreviousAddress instead match
        // (externalId, apcn) against Consignment's two-column key, yet their primary key is
        // externalId alone. As a result, only one row per externalId fits even across different
        // apcn values. Article must name an existing Consignment pair whenever foreign keys are
        // enforced.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `Address` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Article` (`articleId` TEXT NOT NULL, `consignmentId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `trackStatusOfArticle` TEXT, `statusColour` TEXT, `nickname` TEXT, `articleRedirect` INTEGER, `userOwnership` INTEGER, `atlEligible` INTEGER, `atlLocation` TEXT, `barcode` TEXT, `awaitingCollectionWorkCentreId` TEXT, `awaitingCollectionDeliveryPointId` TEXT, `redirectIneligibilityuid` INTEGER, `redirectIneligibilityredirectInEligibility_code` TEXT, `redirectIneligibilityredirectInEligibility_reason` TEXT, `velveRixIneligibilityuid` INTEGER, `velveRixIneligibilitycode` TEXT, `velveRixIneligibilityreason` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ConsignmentAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ConsignmentPreviousAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // FromAddress and PreviousAddress repeat Address exactly: the same 19 columns, one row per
        // article, and a cascade from Article. ArticleInfo has no foreign key, so its rows stay
        // when an Article is deleted. CollectionInstruction has two independent foreign keys, so
        // deleting either its Consignment pair or its Article removes the row. Its link columns
        // are nullable, and SQLite skips a composite check when any column in it is NULL.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `FromAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `PreviousAddress` (`externalId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `addressee` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `suburb` TEXT, `state` TEXT, `postCode` TEXT, `country` TEXT, `countryName` TEXT, `deliveryPointId` TEXT, `articleAddressType` TEXT, `internationalAddress` INTEGER, `postalAddress` INTEGER, `customerPickupAddress` INTEGER, `email` TEXT, `mobile` TEXT, `phone` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ArticleInfo` (`articleId` TEXT NOT NULL, `accessCode` TEXT, `consignmentId` TEXT, PRIMARY KEY(`articleId`))",
            "CREATE TABLE IF NOT EXISTS `CollectionInstruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Consignment declares no foreign keys and is the root of the cascade chain. Deleting one
        // Consignment row removes its Articles, and that in turn removes every Article-keyed row.
        // carbonNeutral is NOT NULL DEFAULT 0, so an insert that omits it stores 0. In Detail,
        // articleId is not unique, so one article can own several Detail rows. dateRevised is NOT
        // NULL with no default, so every insert into Detail has to supply it.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `Consignment` (`consignmentId` TEXT NOT NULL, `apcn` TEXT NOT NULL, `redirectId` TEXT, `trackStatus` TEXT, `atlStatus` TEXT, `redirectStatus` TEXT, `statusColour` TEXT, `nickname` TEXT, `deliveredByDate` INTEGER, `deliveredByDateISO` TEXT, `collectByDateISO` TEXT, `location` TEXT, `sender` TEXT, `dateTime` INTEGER, `localeDateTime` TEXT, `articleRedirect` INTEGER, `userOwnership` INTEGER, `atlEligible` INTEGER, `markAsDeleted` INTEGER, `awaitingCollectionWorkCentreId` TEXT, `awaitingCollectionDeliveryPointId` TEXT, `size` INTEGER, `pending` INTEGER, `markedAsDeliveredTimestamp` INTEGER, `carbonNeutral` INTEGER NOT NULL DEFAULT 0, `milestonearticleId` TEXT, `milestonename` TEXT, `milestonedescription` TEXT, `milestonecolour` TEXT, `milestonestatus` TEXT, `milestoneprogressPercentage` REAL, `milestonepreviousProgressPercentage` REAL, `milestoneeventCode` TEXT, `redirectIneligibilityuid` INTEGER, `redirectIneligibilityredirectInEligibility_code` TEXT, `redirectIneligibilityredirectInEligibility_reason` TEXT, `velveRixIneligibilityuid` INTEGER, `velveRixIneligibilitycode` TEXT, `velveRixIneligibilityreason` TEXT, PRIMARY KEY(`consignmentId`, `apcn`))",
            "CREATE TABLE IF NOT EXISTS `Detail` (`detailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `consignmentId` TEXT, `articleType` TEXT, `sender` TEXT, `accessCode` TEXT, `deliveredByDate` INTEGER, `deliveredByDateISO` TEXT, `estimatedDeliveryDateEligible` INTEGER, `collectByDateISO` TEXT, `dateRevised` INTEGER NOT NULL, `redirectStatus` TEXT, `displayEstimatorLink` INTEGER, `extendedDescription` TEXT, `toolTipText` TEXT, `hasNotification` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `DynamicComms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `content` TEXT, `messageId` TEXT, `buttonText` TEXT, `buttonLink` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Merchant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `logoUrl` TEXT, `displayName` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ArticleMeasurement flattens four measurements into prefixed id/unit/value triples
        // (height, length, width, weight). These are the same three columns that Measurement holds
        // as its own table, but Measurement has no link column, so nothing ties its rows to an
        // article. Event requires articleId and allows many events per article, each with its own
        // auto-incremented id.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `EstimatedDeliveryDateRange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `fromDate` TEXT, `toDate` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `ArticleMeasurement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT NOT NULL, `heightid` INTEGER, `heightunit` TEXT, `heightvalue` REAL, `lengthid` INTEGER, `lengthunit` TEXT, `lengthvalue` REAL, `widthid` INTEGER, `widthunit` TEXT, `widthvalue` REAL, `weightid` INTEGER, `weightunit` TEXT, `weightvalue` REAL, FOREIGN KEY(`externalId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Measurement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit` TEXT, `value` REAL)",
            "CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `dateTime` INTEGER, `localeDateTime` TEXT, `description` TEXT, `wcid` TEXT, `toWcid` TEXT, `milestone` TEXT, `hasLocationDualName` INTEGER, `readyToCollectDateTime` TEXT, `location` TEXT, `eventCode` TEXT, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // InternationalTracking and Milestone both use articleId as primary key and foreign key,
        // which allows one row per article. Milestone's eight columns reappear with a milestone
        // prefix inside Consignment, and the schema has nothing that keeps the two copies in step.
        // Facility and Delegate each reference both parents and are removed by whichever parent is
        // deleted first.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `InternationalTracking` (`articleId` TEXT NOT NULL, `href` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Milestone` (`articleId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `colour` TEXT, `status` TEXT, `progressPercentage` REAL, `previousProgressPercentage` REAL, `eventCode` TEXT, PRIMARY KEY(`articleId`), FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Facility` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `type` TEXT, `workCentreId` TEXT, `deliveryPointId` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Delegate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `articleId` TEXT, `apcn` TEXT, `allowed` INTEGER, `reason` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AtlStatus and Status share one column layout but are separate tables, each with many
        // rows per article. RedirectIneligibility and VelveRixIneligibility use a plain INTEGER
        // primary key without AUTOINCREMENT and have no foreign keys, so their rows outlive any
        // Article or Consignment. The same three values also appear as prefixed columns inside
        // Article and Consignment.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `AtlStatus` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `statusAttributeName` TEXT, `statusAttributeValue` TEXT, `statusModificationDateTime` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `DeliverySummary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `imageExists` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `RedirectIneligibility` (`uid` INTEGER NOT NULL, `redirectInEligibility_code` TEXT, `redirectInEligibility_reason` TEXT, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `VelveRixIneligibility` (`uid` INTEGER NOT NULL, `code` TEXT, `reason` TEXT, PRIMARY KEY(`uid`))");
        // TimeWindow's start and end columns are backquoted. END is an SQL keyword, so the quotes
        // are what let a column carry that name. SignatureOnDelivery, Instruction and TimeWindow
        // each reference both Consignment and Article. Status requires articleId and cascades from
        // Article.
        a_2.t(db,
            "CREATE TABLE IF NOT EXISTS `SignatureOnDelivery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `required` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Instruction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignmentId` TEXT, `apcn` TEXT, `articleId` TEXT, `code` TEXT, `description` TEXT, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Status` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `statusAttributeName` TEXT, `statusAttributeValue` TEXT, `statusModificationDateTime` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `TimeWindow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT, `consignmentId` TEXT, `apcn` TEXT, `start` TEXT, `end` TEXT, `stopsAway` INTEGER, `minutesAway` INTEGER, `timeZone` TEXT, `onTimeStatus` TEXT, `passedWindow` INTEGER, FOREIGN KEY(`consignmentId`, `apcn`) REFERENCES `Consignment`(`consignmentId`, `apcn`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`articleId`) REFERENCES `Article`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table is not one of the 28 entity tables: b does not drop it, h does not
        // clear it, and g does not compare it.
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id. Running a again overwrites the
        // stored hash instead of failing on the duplicate primary key.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2396243efd59ae529f17b5fd2598f10c')");
      }

      // Drops all 28 entity tables in the order a creates them. IF EXISTS makes each drop a no-op
      // for a table that is absent, so a partly built schema can still be cleared without an
      // error.
      @Override
      public final void b(FrameworkSQLiteDatabase db) {
        // SQLite allows Article to be dropped while tables that reference it still exist. When
        // foreign keys are enforced, it first deletes Article's rows implicitly, which cascades
        // into child tables that are dropped later in this method.
        a_2.t(db, "DROP TABLE IF EXISTS `Address`", "DROP TABLE IF EXISTS `Article`",
            "DROP TABLE IF EXISTS `ConsignmentAddress`", "DROP TABLE IF EXISTS `ConsignmentPreviousAddress`");
        a_2.t(db, "DROP TABLE IF EXISTS `FromAddress`", "DROP TABLE IF EXISTS `PreviousAddress`",
            "DROP TABLE IF EXISTS `ArticleInfo`", "DROP TABLE IF EXISTS `CollectionInstruction`");
        a_2.t(db, "DROP TABLE IF EXISTS `Consignment`", "DROP TABLE IF EXISTS `Detail`",
            "DROP TABLE IF EXISTS `DynamicComms`", "DROP TABLE IF EXISTS `Merchant`");
        a_2.t(db, "DROP TABLE IF EXISTS `EstimatedDeliveryDateRange`", "DROP TABLE IF EXISTS `ArticleMeasurement`",
            "DROP TABLE IF EXISTS `Measurement`", "DROP TABLE IF EXISTS `Event`");
        a_2.t(db, "DROP TABLE IF EXISTS `InternationalTracking`", "DROP TABLE IF EXISTS `Milestone`",
            "DROP TABLE IF EXISTS `Facility`", "DROP TABLE IF EXISTS `Delegate`");
        a_2.t(db, "DROP TABLE IF EXISTS `AtlStatus`", "DROP TABLE IF EXISTS `DeliverySummary`",
            "DROP TABLE IF EXISTS `RedirectIneligibility`", "DROP TABLE IF EXISTS `VelveRixIneligibility`");
        a_2.t(db, "DROP TABLE IF EXISTS `SignatureOnDelivery`", "DROP TABLE IF EXISTS `Instruction`",
            "DROP TABLE IF EXISTS `Status`", "DROP TABLE IF EXISTS `TimeWindow`");
        final List<? extends RoomDatabase.Callback> _callbacks = TrackDataBase_Impl.this.g;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void c(FrameworkSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = TrackDataBase_Impl.this.g;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void d(FrameworkSQLiteDatabase db) {
        TrackDataBase_Impl.this.a = db;
        db.s("PRAGMA foreign_keys = ON");
        TrackDataBase_Impl.this.p(db);
        final List<? extends RoomDatabase.Callback> _callbacks = TrackDataBase_Impl.this.g;
        // A null callback list is skipped rather than iterated, so databases built without
        // callbacks open normally.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public final void f(FrameworkSQLiteDatabase db) {
        DBUtil.a(db);
      }

      @Override
      public final void e() {
      }

      // Checks the schema table by table, in the order a creates the tables. For each table it
      // builds the expected columns, foreign keys and indices, then compares them with what
      // TableInfo.a returns for that table name. On the first difference it returns a failed
      // ValidationResult whose message names the table and entity class, followed by the Expected
      // and Found descriptions.
      @Override
      public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase db) {
        // TableInfo.Column takes the name, SQL type, not-null flag, primary-key position (0 when
        // not part of the key), default value and origin. Address expects 19 columns: externalId
        // at key position 1, both externalId and apcn NOT NULL, and the rest nullable.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last column, phone, goes into a_2.p instead of a direct put. The final argument, 1,
        // matches the single FOREIGN KEY clause in Address's CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = a_2.p(_columnsAddress, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        // TableInfo.ForeignKey takes the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. These must agree with ON DELETE
        // CASCADE and ON UPDATE NO ACTION in the CREATE statement, so editing one side alone makes
        // this check fail. None of the CREATE statements declares an index, and a_2.q gets 0 for
        // every table.
        final HashSet<TableInfo.Index> _indicesAddress = a_2.q(_foreignKeysAddress, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.a(db, "Address");
        // A difference in any column's type, nullability, key position or default, or in any
        // foreign key, makes this comparison fail. Columns are matched by name through the map, so
        // the order of columns in the table itself does not matter.
        if (!_infoAddress.equals(_existingAddress)) {
          // Returning here skips every later table, so the message reports only the first
          // mismatching table in this sequence even when several differ.
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Address(au.com.zenroto.android.feature.track.room.entity.Address).\n Expected:\n",
                  _infoAddress, "\n Found:\n", _existingAddress));
        }
        // Article expects 19 columns with articleId as its key. consignmentId and apcn are NOT
        // NULL, which means every Article row names a full Consignment key; neither column can be
        // left out of the link.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(19);
        _columnsArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("trackStatusOfArticle", new TableInfo.Column("trackStatusOfArticle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("statusColour", new TableInfo.Column("statusColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("articleRedirect", new TableInfo.Column("articleRedirect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("userOwnership", new TableInfo.Column("userOwnership", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("atlEligible", new TableInfo.Column("atlEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("atlLocation", new TableInfo.Column("atlLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("awaitingCollectionWorkCentreId", new TableInfo.Column("awaitingCollectionWorkCentreId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("awaitingCollectionDeliveryPointId", new TableInfo.Column("awaitingCollectionDeliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("redirectIneligibilityuid", new TableInfo.Column("redirectIneligibilityuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("redirectIneligibilityredirectInEligibility_code", new TableInfo.Column("redirectIneligibilityredirectInEligibility_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("redirectIneligibilityredirectInEligibility_reason", new TableInfo.Column("redirectIneligibilityredirectInEligibility_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("velveRixIneligibilityuid", new TableInfo.Column("velveRixIneligibilityuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("velveRixIneligibilitycode", new TableInfo.Column("velveRixIneligibilitycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = a_2.p(_columnsArticle, "velveRixIneligibilityreason", new TableInfo.Column("velveRixIneligibilityreason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        // Local and referenced columns are listed in matching order, so consignmentId pairs with
        // consignmentId and apcn with apcn. For example, an Article with consignmentId C1 and apcn
        // A1 needs a Consignment row with exactly C1 and A1.
        final HashSet<TableInfo.Index> _indicesArticle = a_2.q(_foreignKeysArticle, new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")), 0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.a(db, "Article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Article(au.com.zenroto.android.feature.track.room.entity.Article).\n Expected:\n",
                  _infoArticle, "\n Found:\n", _existingArticle));
        }
        // Same 19 columns as Address; only the foreign key differs. Here externalId holds a
        // consignment id: a row with externalId C1 and apcn A1 points at the Consignment keyed
        // (C1, A1).
        final HashMap<String, TableInfo.Column> _columnsConsignmentAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsConsignmentAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignmentAddress = a_2.p(_columnsConsignmentAddress, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        // Both listed pairs are in position order, so externalId pairs with consignmentId and apcn
        // with apcn. The key therefore works even though the local and referenced column names
        // differ.
        final HashSet<TableInfo.Index> _indicesConsignmentAddress = a_2.q(_foreignKeysConsignmentAddress, new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("externalId", "apcn"), Arrays.asList("consignmentId", "apcn")), 0);
        final TableInfo _infoConsignmentAddress = new TableInfo("ConsignmentAddress", _columnsConsignmentAddress, _foreignKeysConsignmentAddress, _indicesConsignmentAddress);
        final TableInfo _existingConsignmentAddress = TableInfo.a(db, "ConsignmentAddress");
        if (!_infoConsignmentAddress.equals(_existingConsignmentAddress)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("ConsignmentAddress(au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress).\n Expected:\n",
                  _infoConsignmentAddress, "\n Found:\n", _existingConsignmentAddress));
        }
        // The layout and foreign key match ConsignmentAddress column for column; only the table
        // and entity names in this block differ.
        final HashMap<String, TableInfo.Column> _columnsConsignmentPreviousAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsConsignmentPreviousAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignmentPreviousAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignmentPreviousAddress = a_2.p(_columnsConsignmentPreviousAddress, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesConsignmentPreviousAddress = a_2.q(_foreignKeysConsignmentPreviousAddress, new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("externalId", "apcn"), Arrays.asList("consignmentId", "apcn")), 0);
        final TableInfo _infoConsignmentPreviousAddress = new TableInfo("ConsignmentPreviousAddress", _columnsConsignmentPreviousAddress, _foreignKeysConsignmentPreviousAddress, _indicesConsignmentPreviousAddress);
        final TableInfo _existingConsignmentPreviousAddress = TableInfo.a(db, "ConsignmentPreviousAddress");
        if (!_infoConsignmentPreviousAddress.equals(_existingConsignmentPreviousAddress)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("ConsignmentPreviousAddress(au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress).\n Expected:\n",
                  _infoConsignmentPreviousAddress, "\n Found:\n", _existingConsignmentPreviousAddress));
        }
        // Mirrors the Address check under the name FromAddress. externalId must equal an existing
        // Article.articleId while foreign keys are enforced.
        final HashMap<String, TableInfo.Column> _columnsFromAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsFromAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFromAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFromAddress = a_2.p(_columnsFromAddress, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesFromAddress = a_2.q(_foreignKeysFromAddress, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoFromAddress = new TableInfo("FromAddress", _columnsFromAddress, _foreignKeysFromAddress, _indicesFromAddress);
        final TableInfo _existingFromAddress = TableInfo.a(db, "FromAddress");
        if (!_infoFromAddress.equals(_existingFromAddress)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("FromAddress(au.com.zenroto.android.feature.track.room.entity.FromAddress).\n Expected:\n",
                  _infoFromAddress, "\n Found:\n", _existingFromAddress));
        }
        // Same expectation as Address and FromAddress. A change to one of these three entities
        // needs its own block here updated to keep validation passing.
        final HashMap<String, TableInfo.Column> _columnsPreviousAddress = new HashMap<String, TableInfo.Column>(19);
        _columnsPreviousAddress.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("addressee", new TableInfo.Column("addressee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("addressLine3", new TableInfo.Column("addressLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("suburb", new TableInfo.Column("suburb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("articleAddressType", new TableInfo.Column("articleAddressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("internationalAddress", new TableInfo.Column("internationalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("postalAddress", new TableInfo.Column("postalAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("customerPickupAddress", new TableInfo.Column("customerPickupAddress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviousAddress.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviousAddress = a_2.p(_columnsPreviousAddress, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesPreviousAddress = a_2.q(_foreignKeysPreviousAddress, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoPreviousAddress = new TableInfo("PreviousAddress", _columnsPreviousAddress, _foreignKeysPreviousAddress, _indicesPreviousAddress);
        final TableInfo _existingPreviousAddress = TableInfo.a(db, "PreviousAddress");
        if (!_infoPreviousAddress.equals(_existingPreviousAddress)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("PreviousAddress(au.com.zenroto.android.feature.track.room.entity.PreviousAddress).\n Expected:\n",
                  _infoPreviousAddress, "\n Found:\n", _existingPreviousAddress));
        }
        // Three columns with no foreign key, so a_2.p gets 0. Here consignmentId is nullable and
        // plain text, unlike the NOT NULL consignmentId in Article.
        final HashMap<String, TableInfo.Column> _columnsArticleInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleInfo.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleInfo.put("accessCode", new TableInfo.Column("accessCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleInfo = a_2.p(_columnsArticleInfo, "consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        // The empty index set is built directly rather than through a_2.q because this table has
        // no foreign key to pass along.
        final HashSet<TableInfo.Index> _indicesArticleInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleInfo = new TableInfo("ArticleInfo", _columnsArticleInfo, _foreignKeysArticleInfo, _indicesArticleInfo);
        final TableInfo _existingArticleInfo = TableInfo.a(db, "ArticleInfo");
        if (!_infoArticleInfo.equals(_existingArticleInfo)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("ArticleInfo(au.com.zenroto.android.feature.track.room.entity.ArticleInfo).\n Expected:\n",
                  _infoArticleInfo, "\n Found:\n", _existingArticleInfo));
        }
        // CollectionInstruction expects four columns with id at key position 1. AUTOINCREMENT is
        // not part of the column description, so it is not among the attributes compared.
        final HashMap<String, TableInfo.Column> _columnsCollectionInstruction = new HashMap<String, TableInfo.Column>(4);
        _columnsCollectionInstruction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionInstruction.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionInstruction.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // a_2.p receives 2 here, matching the two FOREIGN KEY clauses. The Consignment key is
        // added to the returned set on the next line, and the Article key is handed to a_2.q.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionInstruction = a_2.p(_columnsCollectionInstruction, "apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysCollectionInstruction.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesCollectionInstruction = a_2.q(_foreignKeysCollectionInstruction, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoCollectionInstruction = new TableInfo("CollectionInstruction", _columnsCollectionInstruction, _foreignKeysCollectionInstruction, _indicesCollectionInstruction);
        final TableInfo _existingCollectionInstruction = TableInfo.a(db, "CollectionInstruction");
        if (!_infoCollectionInstruction.equals(_existingCollectionInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("CollectionInstruction(au.com.zenroto.android.feature.track.room.entity.CollectionInstruction).\n Expected:\n",
                  _infoCollectionInstruction, "\n Found:\n", _existingCollectionInstruction));
        }
        // 39 columns: 25 belong to Consignment itself, 8 carry the milestone prefix, 3 the
        // redirectIneligibility prefix and 3 the velveRixIneligibility prefix.
        final HashMap<String, TableInfo.Column> _columnsConsignment = new HashMap<String, TableInfo.Column>(39);
        // consignmentId and apcn carry key positions 1 and 2, matching PRIMARY KEY(consignmentId,
        // apcn). Swapping their order in either the CREATE statement or here breaks the match.
        _columnsConsignment.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("apcn", new TableInfo.Column("apcn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("redirectId", new TableInfo.Column("redirectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("trackStatus", new TableInfo.Column("trackStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("atlStatus", new TableInfo.Column("atlStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("redirectStatus", new TableInfo.Column("redirectStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("statusColour", new TableInfo.Column("statusColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("deliveredByDate", new TableInfo.Column("deliveredByDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("deliveredByDateISO", new TableInfo.Column("deliveredByDateISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("collectByDateISO", new TableInfo.Column("collectByDateISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("localeDateTime", new TableInfo.Column("localeDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("articleRedirect", new TableInfo.Column("articleRedirect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("userOwnership", new TableInfo.Column("userOwnership", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("atlEligible", new TableInfo.Column("atlEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("markAsDeleted", new TableInfo.Column("markAsDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("awaitingCollectionWorkCentreId", new TableInfo.Column("awaitingCollectionWorkCentreId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("awaitingCollectionDeliveryPointId", new TableInfo.Column("awaitingCollectionDeliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("markedAsDeliveredTimestamp", new TableInfo.Column("markedAsDeliveredTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // carbonNeutral is the only column in this document checked with a default, "0", together
        // with NOT NULL. A table whose carbonNeutral lacks DEFAULT 0 fails here even if everything
        // else matches.
        _columnsConsignment.put("carbonNeutral", new TableInfo.Column("carbonNeutral", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The eight milestone-prefixed columns mirror Milestone's columns, including articleId,
        // but milestonearticleId is not a foreign key, so it can name an article that does not
        // exist.
        _columnsConsignment.put("milestonearticleId", new TableInfo.Column("milestonearticleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestonename", new TableInfo.Column("milestonename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestonedescription", new TableInfo.Column("milestonedescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestonecolour", new TableInfo.Column("milestonecolour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestonestatus", new TableInfo.Column("milestonestatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The progress values are REAL both here and in Milestone, so a value such as 37.5 keeps
        // its fraction.
        _columnsConsignment.put("milestoneprogressPercentage", new TableInfo.Column("milestoneprogressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestonepreviousProgressPercentage", new TableInfo.Column("milestonepreviousProgressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("milestoneeventCode", new TableInfo.Column("milestoneeventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("redirectIneligibilityuid", new TableInfo.Column("redirectIneligibilityuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("redirectIneligibilityredirectInEligibility_code", new TableInfo.Column("redirectIneligibilityredirectInEligibility_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("redirectIneligibilityredirectInEligibility_reason", new TableInfo.Column("redirectIneligibilityredirectInEligibility_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("velveRixIneligibilityuid", new TableInfo.Column("velveRixIneligibilityuid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsignment.put("velveRixIneligibilitycode", new TableInfo.Column("velveRixIneligibilitycode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // a_2.p gets 0, consistent with Consignment declaring no foreign keys: other tables
        // reference it, but it references nothing.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsignment = a_2.p(_columnsConsignment, "velveRixIneligibilityreason", new TableInfo.Column("velveRixIneligibilityreason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesConsignment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsignment = new TableInfo("Consignment", _columnsConsignment, _foreignKeysConsignment, _indicesConsignment);
        final TableInfo _existingConsignment = TableInfo.a(db, "Consignment");
        if (!_infoConsignment.equals(_existingConsignment)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Consignment(au.com.zenroto.android.feature.track.room.entity.Consignment).\n Expected:\n",
                  _infoConsignment, "\n Found:\n", _existingConsignment));
        }
        // Detail expects 16 columns with detailId at key position 1. articleId and dateRevised are
        // the only NOT NULL columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(16);
        _columnsDetail.put("detailId", new TableInfo.Column("detailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("articleType", new TableInfo.Column("articleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("accessCode", new TableInfo.Column("accessCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("deliveredByDate", new TableInfo.Column("deliveredByDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("deliveredByDateISO", new TableInfo.Column("deliveredByDateISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("estimatedDeliveryDateEligible", new TableInfo.Column("estimatedDeliveryDateEligible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("collectByDateISO", new TableInfo.Column("collectByDateISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dateRevised is NOT NULL with no default, so its expected default stays null. Adding a
        // DEFAULT to the CREATE statement alone would fail this check.
        _columnsDetail.put("dateRevised", new TableInfo.Column("dateRevised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("redirectStatus", new TableInfo.Column("redirectStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("displayEstimatorLink", new TableInfo.Column("displayEstimatorLink", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("extendedDescription", new TableInfo.Column("extendedDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("toolTipText", new TableInfo.Column("toolTipText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = a_2.p(_columnsDetail, "hasNotification", new TableInfo.Column("hasNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesDetail = a_2.q(_foreignKeysDetail, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoDetail = new TableInfo("Detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        final TableInfo _existingDetail = TableInfo.a(db, "Detail");
        if (!_infoDetail.equals(_existingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Detail(au.com.zenroto.android.feature.track.room.entity.Detail).\n Expected:\n",
                  _infoDetail, "\n Found:\n", _existingDetail));
        }
        // DynamicComms expects seven columns and one foreign key, to Consignment. consignmentId
        // and apcn are nullable, and SQLite skips the check for a row where either is NULL.
        final HashMap<String, TableInfo.Column> _columnsDynamicComms = new HashMap<String, TableInfo.Column>(7);
        _columnsDynamicComms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicComms.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicComms.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicComms.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicComms.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicComms.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicComms = a_2.p(_columnsDynamicComms, "buttonLink", new TableInfo.Column("buttonLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesDynamicComms = a_2.q(_foreignKeysDynamicComms, new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")), 0);
        final TableInfo _infoDynamicComms = new TableInfo("DynamicComms", _columnsDynamicComms, _foreignKeysDynamicComms, _indicesDynamicComms);
        final TableInfo _existingDynamicComms = TableInfo.a(db, "DynamicComms");
        if (!_infoDynamicComms.equals(_existingDynamicComms)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("DynamicComms(au.com.zenroto.android.feature.track.room.entity.DynamicComms).\n Expected:\n",
                  _infoDynamicComms, "\n Found:\n", _existingDynamicComms));
        }
        // Merchant expects six columns and references both Article and Consignment; logoUrl and
        // displayName are nullable text.
        final HashMap<String, TableInfo.Column> _columnsMerchant = new HashMap<String, TableInfo.Column>(6);
        _columnsMerchant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchant.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 2 matches Merchant's two FOREIGN KEY clauses. The Consignment key is added directly
        // below, and the Article key goes to a_2.q.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchant = a_2.p(_columnsMerchant, "displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysMerchant.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesMerchant = a_2.q(_foreignKeysMerchant, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoMerchant = new TableInfo("Merchant", _columnsMerchant, _foreignKeysMerchant, _indicesMerchant);
        final TableInfo _existingMerchant = TableInfo.a(db, "Merchant");
        if (!_infoMerchant.equals(_existingMerchant)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Merchant(au.com.zenroto.android.feature.track.room.entity.Merchant).\n Expected:\n",
                  _infoMerchant, "\n Found:\n", _existingMerchant));
        }
        // EstimatedDeliveryDateRange expects six columns. fromDate and toDate are TEXT, not the
        // INTEGER type that dateTime uses in Consignment and Event.
        final HashMap<String, TableInfo.Column> _columnsEstimatedDeliveryDateRange = new HashMap<String, TableInfo.Column>(6);
        _columnsEstimatedDeliveryDateRange.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstimatedDeliveryDateRange.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstimatedDeliveryDateRange.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstimatedDeliveryDateRange.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstimatedDeliveryDateRange.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEstimatedDeliveryDateRange = a_2.p(_columnsEstimatedDeliveryDateRange, "toDate", new TableInfo.Column("toDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysEstimatedDeliveryDateRange.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesEstimatedDeliveryDateRange = a_2.q(_foreignKeysEstimatedDeliveryDateRange, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoEstimatedDeliveryDateRange = new TableInfo("EstimatedDeliveryDateRange", _columnsEstimatedDeliveryDateRange, _foreignKeysEstimatedDeliveryDateRange, _indicesEstimatedDeliveryDateRange);
        final TableInfo _existingEstimatedDeliveryDateRange = TableInfo.a(db, "EstimatedDeliveryDateRange");
        if (!_infoEstimatedDeliveryDateRange.equals(_existingEstimatedDeliveryDateRange)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("EstimatedDeliveryDateRange(au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange).\n Expected:\n",
                  _infoEstimatedDeliveryDateRange, "\n Found:\n", _existingEstimatedDeliveryDateRange));
        }
        // ArticleMeasurement expects 14 columns: id, a NOT NULL externalId that references
        // Article.articleId, and four id/unit/value triples. For example, heightvalue REAL could
        // hold 12.5 with its unit text in heightunit and a number in heightid.
        final HashMap<String, TableInfo.Column> _columnsArticleMeasurement = new HashMap<String, TableInfo.Column>(14);
        _columnsArticleMeasurement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("heightid", new TableInfo.Column("heightid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("heightunit", new TableInfo.Column("heightunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("heightvalue", new TableInfo.Column("heightvalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("lengthid", new TableInfo.Column("lengthid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("lengthunit", new TableInfo.Column("lengthunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("lengthvalue", new TableInfo.Column("lengthvalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("widthid", new TableInfo.Column("widthid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("widthunit", new TableInfo.Column("widthunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("widthvalue", new TableInfo.Column("widthvalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("weightid", new TableInfo.Column("weightid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleMeasurement.put("weightunit", new TableInfo.Column("weightunit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleMeasurement = a_2.p(_columnsArticleMeasurement, "weightvalue", new TableInfo.Column("weightvalue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        // Here the local column externalId maps to articleId in Article; the two lists pair by
        // position, not by name.
        final HashSet<TableInfo.Index> _indicesArticleMeasurement = a_2.q(_foreignKeysArticleMeasurement, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("externalId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoArticleMeasurement = new TableInfo("ArticleMeasurement", _columnsArticleMeasurement, _foreignKeysArticleMeasurement, _indicesArticleMeasurement);
        final TableInfo _existingArticleMeasurement = TableInfo.a(db, "ArticleMeasurement");
        if (!_infoArticleMeasurement.equals(_existingArticleMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("ArticleMeasurement(au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement).\n Expected:\n",
                  _infoArticleMeasurement, "\n Found:\n", _existingArticleMeasurement));
        }
        // Measurement expects three columns with no foreign key and no indices, the same
        // id/unit/value shape as each ArticleMeasurement triple.
        final HashMap<String, TableInfo.Column> _columnsMeasurement = new HashMap<String, TableInfo.Column>(3);
        _columnsMeasurement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurement.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurement = a_2.p(_columnsMeasurement, "value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesMeasurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurement = new TableInfo("Measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement);
        final TableInfo _existingMeasurement = TableInfo.a(db, "Measurement");
        if (!_infoMeasurement.equals(_existingMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Measurement(au.com.zenroto.android.feature.track.room.entity.Measurement).\n Expected:\n",
                  _infoMeasurement, "\n Found:\n", _existingMeasurement));
        }
        // Event expects 12 columns, and its only link is the NOT NULL articleId to Article.
        // dateTime is INTEGER, while localeDateTime and readyToCollectDateTime are TEXT.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(12);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("localeDateTime", new TableInfo.Column("localeDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("wcid", new TableInfo.Column("wcid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("toWcid", new TableInfo.Column("toWcid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("milestone", new TableInfo.Column("milestone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("hasLocationDualName", new TableInfo.Column("hasLocationDualName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("readyToCollectDateTime", new TableInfo.Column("readyToCollectDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = a_2.p(_columnsEvent, "eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesEvent = a_2.q(_foreignKeysEvent, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.a(db, "Event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Event(au.com.zenroto.android.feature.track.room.entity.Event).\n Expected:\n",
                  _infoEvent, "\n Found:\n", _existingEvent));
        }
        // InternationalTracking expects two columns. articleId is both the key and the foreign
        // key, so a second row for the same article conflicts with the first.
        final HashMap<String, TableInfo.Column> _columnsInternationalTracking = new HashMap<String, TableInfo.Column>(2);
        _columnsInternationalTracking.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInternationalTracking = a_2.p(_columnsInternationalTracking, "href", new TableInfo.Column("href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesInternationalTracking = a_2.q(_foreignKeysInternationalTracking, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoInternationalTracking = new TableInfo("InternationalTracking", _columnsInternationalTracking, _foreignKeysInternationalTracking, _indicesInternationalTracking);
        final TableInfo _existingInternationalTracking = TableInfo.a(db, "InternationalTracking");
        if (!_infoInternationalTracking.equals(_existingInternationalTracking)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("InternationalTracking(au.com.zenroto.android.feature.track.room.entity.InternationalTracking).\n Expected:\n",
                  _infoInternationalTracking, "\n Found:\n", _existingInternationalTracking));
        }
        // Milestone expects eight columns keyed by articleId, which also references Article. That
        // gives at most one milestone row per article in this table.
        final HashMap<String, TableInfo.Column> _columnsMilestone = new HashMap<String, TableInfo.Column>(8);
        _columnsMilestone.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("previousProgressPercentage", new TableInfo.Column("previousProgressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilestone = a_2.p(_columnsMilestone, "eventCode", new TableInfo.Column("eventCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesMilestone = a_2.q(_foreignKeysMilestone, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoMilestone = new TableInfo("Milestone", _columnsMilestone, _foreignKeysMilestone, _indicesMilestone);
        final TableInfo _existingMilestone = TableInfo.a(db, "Milestone");
        if (!_infoMilestone.equals(_existingMilestone)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Milestone(au.com.zenroto.android.feature.track.room.entity.Milestone).\n Expected:\n",
                  _infoMilestone, "\n Found:\n", _existingMilestone));
        }
        // Facility expects seven columns. workCentreId and deliveryPointId are plain nullable TEXT
        // with no foreign key of their own.
        final HashMap<String, TableInfo.Column> _columnsFacility = new HashMap<String, TableInfo.Column>(7);
        _columnsFacility.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("workCentreId", new TableInfo.Column("workCentreId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacility = a_2.p(_columnsFacility, "deliveryPointId", new TableInfo.Column("deliveryPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysFacility.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesFacility = a_2.q(_foreignKeysFacility, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoFacility = new TableInfo("Facility", _columnsFacility, _foreignKeysFacility, _indicesFacility);
        final TableInfo _existingFacility = TableInfo.a(db, "Facility");
        if (!_infoFacility.equals(_existingFacility)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Facility(au.com.zenroto.android.feature.track.room.entity.Facility).\n Expected:\n",
                  _infoFacility, "\n Found:\n", _existingFacility));
        }
        // Delegate expects six columns. allowed is a nullable INTEGER, so a row can leave it NULL
        // as well as storing a number.
        final HashMap<String, TableInfo.Column> _columnsDelegate = new HashMap<String, TableInfo.Column>(6);
        _columnsDelegate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelegate.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelegate.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelegate.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDelegate.put("allowed", new TableInfo.Column("allowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDelegate = a_2.p(_columnsDelegate, "reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysDelegate.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesDelegate = a_2.q(_foreignKeysDelegate, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoDelegate = new TableInfo("Delegate", _columnsDelegate, _foreignKeysDelegate, _indicesDelegate);
        final TableInfo _existingDelegate = TableInfo.a(db, "Delegate");
        if (!_infoDelegate.equals(_existingDelegate)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Delegate(au.com.zenroto.android.feature.track.room.entity.Delegate).\n Expected:\n",
                  _infoDelegate, "\n Found:\n", _existingDelegate));
        }
        // AtlStatus expects five columns: uid at key position 1 and a NOT NULL articleId.
        // statusModificationDateTime is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAtlStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsAtlStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtlStatus.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtlStatus.put("statusAttributeName", new TableInfo.Column("statusAttributeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAtlStatus.put("statusAttributeValue", new TableInfo.Column("statusAttributeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtlStatus = a_2.p(_columnsAtlStatus, "statusModificationDateTime", new TableInfo.Column("statusModificationDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesAtlStatus = a_2.q(_foreignKeysAtlStatus, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoAtlStatus = new TableInfo("AtlStatus", _columnsAtlStatus, _foreignKeysAtlStatus, _indicesAtlStatus);
        final TableInfo _existingAtlStatus = TableInfo.a(db, "AtlStatus");
        if (!_infoAtlStatus.equals(_existingAtlStatus)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("AtlStatus(au.com.zenroto.android.feature.track.room.entity.AtlStatus).\n Expected:\n",
                  _infoAtlStatus, "\n Found:\n", _existingAtlStatus));
        }
        // DeliverySummary expects five columns. imageExists is passed to a_2.p with 2, matching
        // its Consignment and Article keys.
        final HashMap<String, TableInfo.Column> _columnsDeliverySummary = new HashMap<String, TableInfo.Column>(5);
        _columnsDeliverySummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliverySummary.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliverySummary.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliverySummary.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliverySummary = a_2.p(_columnsDeliverySummary, "imageExists", new TableInfo.Column("imageExists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysDeliverySummary.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesDeliverySummary = a_2.q(_foreignKeysDeliverySummary, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoDeliverySummary = new TableInfo("DeliverySummary", _columnsDeliverySummary, _foreignKeysDeliverySummary, _indicesDeliverySummary);
        final TableInfo _existingDeliverySummary = TableInfo.a(db, "DeliverySummary");
        if (!_infoDeliverySummary.equals(_existingDeliverySummary)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("DeliverySummary(au.com.zenroto.android.feature.track.room.entity.DeliverySummary).\n Expected:\n",
                  _infoDeliverySummary, "\n Found:\n", _existingDeliverySummary));
        }
        // RedirectIneligibility keeps the underscore names redirectInEligibility_code and
        // redirectInEligibility_reason. Article and Consignment carry them with a further prefix,
        // so a rename has to be made in each CREATE statement and each expected column.
        final HashMap<String, TableInfo.Column> _columnsRedirectIneligibility = new HashMap<String, TableInfo.Column>(3);
        _columnsRedirectIneligibility.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRedirectIneligibility.put("redirectInEligibility_code", new TableInfo.Column("redirectInEligibility_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // a_2.p gets 0 here because this table has no foreign key, and the index set below is
        // built empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedirectIneligibility = a_2.p(_columnsRedirectIneligibility, "redirectInEligibility_reason", new TableInfo.Column("redirectInEligibility_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesRedirectIneligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedirectIneligibility = new TableInfo("RedirectIneligibility", _columnsRedirectIneligibility, _foreignKeysRedirectIneligibility, _indicesRedirectIneligibility);
        final TableInfo _existingRedirectIneligibility = TableInfo.a(db, "RedirectIneligibility");
        if (!_infoRedirectIneligibility.equals(_existingRedirectIneligibility)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("RedirectIneligibility(au.com.zenroto.android.feature.track.room.entity.RedirectIneligibility).\n Expected:\n",
                  _infoRedirectIneligibility, "\n Found:\n", _existingRedirectIneligibility));
        }
        // VelveRixIneligibility uses plain code and reason columns, while Article and Consignment
        // name theirs velveRixIneligibilitycode and velveRixIneligibilityreason.
        final HashMap<String, TableInfo.Column> _columnsVelveRixIneligibility = new HashMap<String, TableInfo.Column>(3);
        _columnsVelveRixIneligibility.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVelveRixIneligibility.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVelveRixIneligibility = a_2.p(_columnsVelveRixIneligibility, "reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesVelveRixIneligibility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVelveRixIneligibility = new TableInfo("VelveRixIneligibility", _columnsVelveRixIneligibility, _foreignKeysVelveRixIneligibility, _indicesVelveRixIneligibility);
        final TableInfo _existingVelveRixIneligibility = TableInfo.a(db, "VelveRixIneligibility");
        if (!_infoVelveRixIneligibility.equals(_existingVelveRixIneligibility)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("VelveRixIneligibility(au.com.zenroto.android.feature.track.room.entity.VelveRixIneligibility).\n Expected:\n",
                  _infoVelveRixIneligibility, "\n Found:\n", _existingVelveRixIneligibility));
        }
        // SignatureOnDelivery expects five columns. required is a nullable INTEGER, and the table
        // references both parents.
        final HashMap<String, TableInfo.Column> _columnsSignatureOnDelivery = new HashMap<String, TableInfo.Column>(5);
        _columnsSignatureOnDelivery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureOnDelivery.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureOnDelivery.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignatureOnDelivery.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignatureOnDelivery = a_2.p(_columnsSignatureOnDelivery, "required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysSignatureOnDelivery.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesSignatureOnDelivery = a_2.q(_foreignKeysSignatureOnDelivery, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoSignatureOnDelivery = new TableInfo("SignatureOnDelivery", _columnsSignatureOnDelivery, _foreignKeysSignatureOnDelivery, _indicesSignatureOnDelivery);
        final TableInfo _existingSignatureOnDelivery = TableInfo.a(db, "SignatureOnDelivery");
        if (!_infoSignatureOnDelivery.equals(_existingSignatureOnDelivery)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("SignatureOnDelivery(au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery).\n Expected:\n",
                  _infoSignatureOnDelivery, "\n Found:\n", _existingSignatureOnDelivery));
        }
        // Instruction expects six columns with code and description as nullable TEXT, plus the
        // same two foreign keys used by the other tables that reference both parents.
        final HashMap<String, TableInfo.Column> _columnsInstruction = new HashMap<String, TableInfo.Column>(6);
        _columnsInstruction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstruction.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstruction.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstruction.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstruction.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstruction = a_2.p(_columnsInstruction, "description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysInstruction.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesInstruction = a_2.q(_foreignKeysInstruction, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoInstruction = new TableInfo("Instruction", _columnsInstruction, _foreignKeysInstruction, _indicesInstruction);
        final TableInfo _existingInstruction = TableInfo.a(db, "Instruction");
        if (!_infoInstruction.equals(_existingInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Instruction(au.com.zenroto.android.feature.track.room.entity.Instruction).\n Expected:\n",
                  _infoInstruction, "\n Found:\n", _existingInstruction));
        }
        // Status expects the same five columns as AtlStatus, but under the name Status; each block
        // compares only its own table.
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsStatus.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("statusAttributeName", new TableInfo.Column("statusAttributeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("statusAttributeValue", new TableInfo.Column("statusAttributeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = a_2.p(_columnsStatus, "statusModificationDateTime", new TableInfo.Column("statusModificationDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 1);
        final HashSet<TableInfo.Index> _indicesStatus = a_2.q(_foreignKeysStatus, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoStatus = new TableInfo("Status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.a(db, "Status");
        if (!_infoStatus.equals(_existingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("Status(au.com.zenroto.android.feature.track.room.entity.Status).\n Expected:\n",
                  _infoStatus, "\n Found:\n", _existingStatus));
        }
        // TimeWindow expects 11 columns: start and end are TEXT, and stopsAway and minutesAway are
        // INTEGER. Here start and end are plain map keys; only SQL text needs them quoted.
        final HashMap<String, TableInfo.Column> _columnsTimeWindow = new HashMap<String, TableInfo.Column>(11);
        _columnsTimeWindow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("consignmentId", new TableInfo.Column("consignmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("apcn", new TableInfo.Column("apcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("stopsAway", new TableInfo.Column("stopsAway", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("minutesAway", new TableInfo.Column("minutesAway", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("onTimeStatus", new TableInfo.Column("onTimeStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeWindow = a_2.p(_columnsTimeWindow, "passedWindow", new TableInfo.Column("passedWindow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY), 2);
        _foreignKeysTimeWindow.add(new TableInfo.ForeignKey("Consignment", "CASCADE", "NO ACTION", Arrays.asList("consignmentId", "apcn"), Arrays.asList("consignmentId", "apcn")));
        final HashSet<TableInfo.Index> _indicesTimeWindow = a_2.q(_foreignKeysTimeWindow, new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("articleId")), 0);
        final TableInfo _infoTimeWindow = new TableInfo("TimeWindow", _columnsTimeWindow, _foreignKeysTimeWindow, _indicesTimeWindow);
        final TableInfo _existingTimeWindow = TableInfo.a(db, "TimeWindow");
        if (!_infoTimeWindow.equals(_existingTimeWindow)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("TimeWindow(au.com.zenroto.android.feature.track.room.entity.TimeWindow).\n Expected:\n",
                  _infoTimeWindow, "\n Found:\n", _existingTimeWindow));
        }
        // Reached only after all 28 comparisons pass; the true flag with a null message marks
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2396243efd59ae529f17b5fd2598f10c", "a131db0ab6379821c4094f754ce64246");
    // The builder is seeded from configuration.a and given configuration.b and the RoomOpenHelper
    // before a() builds the configuration. This is how the returned helper reaches the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.Companion.a(configuration.a);
    _builder.b = configuration.b;
    _builder.c = _openCallback;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.a();
    final SupportSQLiteOpenHelper _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the 28 entity tables with the InvalidationTracker in the same order that a creates
   * them. The shadow-table and view maps are empty, so each name stands for itself. A table left
   * off this list is not tracked.
   */
  @Override
  public final InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Address","Article","ConsignmentAddress","ConsignmentPreviousAddress","FromAddress","PreviousAddress","ArticleInfo","CollectionInstruction","Consignment","Detail","DynamicComms","Merchant","EstimatedDeliveryDateRange","ArticleMeasurement","Measurement","Event","InternationalTracking","Milestone","Facility","Delegate","AtlStatus","DeliverySummary","RedirectIneligibility","VelveRixIneligibility","SignatureOnDelivery","Instruction","Status","TimeWindow");
  }

  /**
   * Deletes every row from the 28 entity tables, leaving their structure and room_master_table in
   * place. It then checkpoints the write-ahead log and, when SQLite allows it, runs VACUUM.
   */
  @Override
  public final void h() {
    super.e();
    final SupportSQLiteDatabase _db = super.l().b0();
    try {
      super.g();
      // With defer_foreign_keys on, SQLite postpones foreign-key violations until the outermost
      // transaction commits, so deleting a parent before a child cannot fail partway through. ON
      // DELETE CASCADE still fires immediately.
      _db.s("PRAGMA defer_foreign_keys = TRUE");
      // Address goes first, so its rows are already gone before the Article delete would cascade
      // to them; later tables rely on the deferred check instead of on order.
      _db.s("DELETE FROM `Address`");
      // Deleting Article cascades to every table that references Article and still holds rows,
      // including some whose explicit DELETE runs later in this list.
      _db.s("DELETE FROM `Article`");
      _db.s("DELETE FROM `ConsignmentAddress`");
      _db.s("DELETE FROM `ConsignmentPreviousAddress`");
      _db.s("DELETE FROM `FromAddress`");
      _db.s("DELETE FROM `PreviousAddress`");
      _db.s("DELETE FROM `ArticleInfo`");
      _db.s("DELETE FROM `CollectionInstruction`");
      // Tables linked to Article or Consignment may already be emptied by cascade before their own
      // DELETE runs. The explicit DELETE is still needed for rows whose link columns are NULL,
      // which no cascade reaches, and for ArticleInfo, Measurement, RedirectIneligibility and
      // VelveRixIneligibility, which have no foreign keys.
      _db.s("DELETE FROM `Consignment`");
      _db.s("DELETE FROM `Detail`");
      _db.s("DELETE FROM `DynamicComms`");
      _db.s("DELETE FROM `Merchant`");
      _db.s("DELETE FROM `EstimatedDeliveryDateRange`");
      _db.s("DELETE FROM `ArticleMeasurement`");
      // Measurement has no link to anything, so only this explicit DELETE empties it.
      _db.s("DELETE FROM `Measurement`");
      _db.s("DELETE FROM `Event`");
      _db.s("DELETE FROM `InternationalTracking`");
      _db.s("DELETE FROM `Milestone`");
      _db.s("DELETE FROM `Facility`");
      _db.s("DELETE FROM `Delegate`");
      _db.s("DELETE FROM `AtlStatus`");
      _db.s("DELETE FROM `DeliverySummary`");
      // RedirectIneligibility and VelveRixIneligibility use plain INTEGER keys without
      // AUTOINCREMENT, so after these deletes SQLite may hand out uid values that were used
      // before.
      _db.s("DELETE FROM `RedirectIneligibility`");
      _db.s("DELETE FROM `VelveRixIneligibility`");
      _db.s("DELETE FROM `SignatureOnDelivery`");
      _db.s("DELETE FROM `Instruction`");
      _db.s("DELETE FROM `Status`");
      _db.s("DELETE FROM `TimeWindow`");
      super.u();
    } finally {
      // Because this is in finally, the checkpoint and VACUUM steps below run even if one of the
      // DELETE statements throws.
      super.o();
      _db.c0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. When VACUUM does run, it rebuilds the
      // file so that the space freed by the deletes is returned.
      if (!_db.w0()) {
        _db.s("VACUUM");
      }
    }
  }

  /**
   * Maps each of 25 DAO interfaces to an empty list, so none of them names any converter class. A
   * DAO that gained a converter would need its list filled in here.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> n() {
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

  /**
   * Returns a new empty set, since no auto-migration in this database has a spec class; k likewise
   * builds its migration without one.
   */
  @Override
  public final Set<Class<Object>> m() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Lists one auto-migration, constructed with 16 and 19. The spec map argument is not read, which
   * is consistent with m returning no spec classes.
   */
  @Override
  public final List k(LinkedHashMap autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList();
    // The 19 here equals the number given to the RoomOpenHelper.Delegate in j, so this migration
    // ends at the version that validation in g expects.
    _autoMigrations.add(new TrackDataBase_AutoMigration_16_19_Impl(16, 19));
    return _autoMigrations;
  }

  /**
   * Returns the one AddressDao_Impl for this database, creating it on first use. Two threads
   * racing here still end up with the same object, because creation happens only under the lock on
   * this instance after a second null check.
   */
  @Override
  public final AddressDao getAddressDao() {
    // Fast path: once the volatile field is set, every call returns without taking a lock.
    if (addressDao != null) {
      return addressDao;
    } else {
      // The monitor is this database instance, shared by all 24 getters, so a first call to one
      // getter briefly waits on a first call to another.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without it, two instances could be built and one
        // would overwrite the other.
        if(addressDao == null) {
          // The new DAO receives this database instance.
          addressDao = new AddressDao_Impl(this);
        }
        return addressDao;
      }
    }
  }

  /**
   * Returns the cached ArticleDao_Impl, creating it once under the lock on this instance using the
   * same two-check pattern as getAddressDao.
   */
  @Override
  public final ArticleDao getArticleDao() {
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        // The repeated null check inside the lock keeps this getter from building a second
        // ArticleDao_Impl when two threads arrive together.
        if(articleDao == null) {
          articleDao = new ArticleDao_Impl(this);
        }
        return articleDao;
      }
    }
  }

  /**
   * Returns the cached ArticleInfoDao_Impl and creates it only on the first call that finds the
   * field null while holding the lock.
   */
  @Override
  public final ArticleInfoDao getArticleInfoDao() {
    if (articleInfoDao != null) {
      return articleInfoDao;
    } else {
      synchronized(this) {
        if(articleInfoDao == null) {
          articleInfoDao = new ArticleInfoDao_Impl(this);
        }
        return articleInfoDao;
      }
    }
  }

  /**
   * Returns the cached ArticleMeasurementsDao_Impl. The unlocked read depends on the field being
   * volatile to see a fully built object.
   */
  @Override
  public final ArticleMeasurementsDao getArticleMeasurementsDao() {
    if (articleMeasurementsDao != null) {
      return articleMeasurementsDao;
    } else {
      synchronized(this) {
        if(articleMeasurementsDao == null) {
          articleMeasurementsDao = new ArticleMeasurementsDao_Impl(this);
        }
        return articleMeasurementsDao;
      }
    }
  }

  /**
   * Returns the cached AtlStatusDao_Impl; after the first call, every call returns the same
   * instance.
   */
  @Override
  public final AtlStatusDao getAtlStatusDao() {
    if (atlStatusDao != null) {
      return atlStatusDao;
    } else {
      synchronized(this) {
        if(atlStatusDao == null) {
          atlStatusDao = new AtlStatusDao_Impl(this);
        }
        return atlStatusDao;
      }
    }
  }

  /**
   * Returns the cached CollectionInstructionDao_Impl, building it under the lock on this instance
   * the first time.
   */
  @Override
  public final CollectionInstructionDao getCollectionInstructionDao() {
    if (collectionInstructionDao != null) {
      return collectionInstructionDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so a DAO already assigned by a thread that held the lock
        // earlier is reused rather than replaced.
        if(collectionInstructionDao == null) {
          collectionInstructionDao = new CollectionInstructionDao_Impl(this);
        }
        return collectionInstructionDao;
      }
    }
  }

  /**
   * Returns the cached ConsignmentAddressDao_Impl and creates it once, like the other getters.
   */
  @Override
  public final ConsignmentAddressDao getConsignmentAddressDao() {
    if (consignmentAddressDao != null) {
      return consignmentAddressDao;
    } else {
      synchronized(this) {
        if(consignmentAddressDao == null) {
          consignmentAddressDao = new ConsignmentAddressDao_Impl(this);
        }
        return consignmentAddressDao;
      }
    }
  }

  /**
   * Returns the cached ConsignmentDao_Impl. The field is assigned inside the synchronized block
   * and read outside it, which is safe only because the field is volatile.
   */
  @Override
  public final ConsignmentDao getConsignmentDao() {
    if (consignmentDao != null) {
      return consignmentDao;
    } else {
      synchronized(this) {
        if(consignmentDao == null) {
          consignmentDao = new ConsignmentDao_Impl(this);
        }
        return consignmentDao;
      }
    }
  }

  /**
   * Returns the cached ConsignmentPreviousAddressDao_Impl, created on first use under the lock on
   * this instance.
   */
  @Override
  public final ConsignmentPreviousAddressDao getConsignmentPreviousAddressDao() {
    if (consignmentPreviousAddressDao != null) {
      return consignmentPreviousAddressDao;
    } else {
      synchronized(this) {
        if(consignmentPreviousAddressDao == null) {
          consignmentPreviousAddressDao = new ConsignmentPreviousAddressDao_Impl(this);
        }
        return consignmentPreviousAddressDao;
      }
    }
  }

  /**
   * Returns the cached DelegateDao_Impl; concurrent first calls wait on the lock and then see the
   * instance the winner created.
   */
  @Override
  public final DelegateDao getDelegateDao() {
    if (delegateDao != null) {
      return delegateDao;
    } else {
      synchronized(this) {
        if(delegateDao == null) {
          delegateDao = new DelegateDao_Impl(this);
        }
        return delegateDao;
      }
    }
  }

  /**
   * Returns the cached DeliverySummaryDao_Impl, built once and returned unchanged afterward.
   */
  @Override
  public final DeliverySummaryDao getDeliverySummaryDao() {
    if (deliverySummaryDao != null) {
      return deliverySummaryDao;
    } else {
      synchronized(this) {
        if(deliverySummaryDao == null) {
          deliverySummaryDao = new DeliverySummaryDao_Impl(this);
        }
        return deliverySummaryDao;
      }
    }
  }

  /**
   * Returns the cached DetailDao_Impl. The return inside the synchronized block reads the field
   * after the null check, so it always returns a non-null instance.
   */
  @Override
  public final DetailDao getDetailDao() {
    if (detailDao != null) {
      return detailDao;
    } else {
      synchronized(this) {
        if(detailDao == null) {
          detailDao = new DetailDao_Impl(this);
        }
        return detailDao;
      }
    }
  }

  /**
   * Returns the cached DynamicCommsDao_Impl, created only when the field is still null under the
   * lock on this instance.
   */
  @Override
  public final DynamicCommsDao getDynamicCommsDao() {
    if (dynamicCommsDao != null) {
      return dynamicCommsDao;
    } else {
      synchronized(this) {
        if(dynamicCommsDao == null) {
          dynamicCommsDao = new DynamicCommsDao_Impl(this);
        }
        return dynamicCommsDao;
      }
    }
  }

  /**
   * Returns the cached EstimatedDeliveryDateRangeDao_Impl with the same create-once behaviour as
   * the other getters.
   */
  @Override
  public final EstimatedDeliveryDateRangeDao getEstimatedDeliveryDateRangeDao() {
    if (estimatedDeliveryDateRangeDao != null) {
      return estimatedDeliveryDateRangeDao;
    } else {
      synchronized(this) {
        if(estimatedDeliveryDateRangeDao == null) {
          estimatedDeliveryDateRangeDao = new EstimatedDeliveryDateRangeDao_Impl(this);
        }
        return estimatedDeliveryDateRangeDao;
      }
    }
  }

  /**
   * Returns the cached EventDao_Impl; the first call pays for construction and later calls take
   * the lock-free path.
   */
  @Override
  public final EventDao getEventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDao_Impl(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * Returns the cached FacilityDao_Impl, built on first use under the lock on this instance.
   */
  @Override
  public final FacilityDao getFacilityDao() {
    if (facilityDao != null) {
      return facilityDao;
    } else {
      synchronized(this) {
        if(facilityDao == null) {
          facilityDao = new FacilityDao_Impl(this);
        }
        return facilityDao;
      }
    }
  }

  /**
   * Returns the cached FromAddressDao_Impl. As with each getter here, the construction step
   * receives this database instance.
   */
  @Override
  public final FromAddressDao getFromAddressDao() {
    if (fromAddressDao != null) {
      return fromAddressDao;
    } else {
      synchronized(this) {
        if(fromAddressDao == null) {
          fromAddressDao = new FromAddressDao_Impl(this);
        }
        return fromAddressDao;
      }
    }
  }

  /**
   * Returns the cached InstructionDao_Impl, created once after the second null check inside the
   * lock.
   */
  @Override
  public final InstructionDao getInstructionDao() {
    if (instructionDao != null) {
      return instructionDao;
    } else {
      synchronized(this) {
        if(instructionDao == null) {
          instructionDao = new InstructionDao_Impl(this);
        }
        return instructionDao;
      }
    }
  }

  /**
   * Returns the cached InternationalTrackingDao_Impl; repeated calls return the identical object.
   */
  @Override
  public final InternationalTrackingDao getInternationalTrackingDao() {
    if (internationalTrackingDao != null) {
      return internationalTrackingDao;
    } else {
      synchronized(this) {
        if(internationalTrackingDao == null) {
          internationalTrackingDao = new InternationalTrackingDao_Impl(this);
        }
        return internationalTrackingDao;
      }
    }
  }

  /**
   * Returns the cached MerchantDao_Impl, created on first use under the lock on this instance.
   */
  @Override
  public final MerchantDao getMerchantDao() {
    if (merchantDao != null) {
      return merchantDao;
    } else {
      synchronized(this) {
        if(merchantDao == null) {
          merchantDao = new MerchantDao_Impl(this);
        }
        return merchantDao;
      }
    }
  }

  /**
   * Returns the cached MilestoneDao_Impl. Two threads calling this for the first time get the same
   * object, because only the one holding the lock builds it.
   */
  @Override
  public final MilestoneDao getMilestoneDao() {
    if (milestoneDao != null) {
      return milestoneDao;
    } else {
      synchronized(this) {
        if(milestoneDao == null) {
          milestoneDao = new MilestoneDao_Impl(this);
        }
        return milestoneDao;
      }
    }
  }

  /**
   * Returns the cached SignatureOnDeliveryDao_Impl, built once and then returned without locking.
   */
  @Override
  public final SignatureOnDeliveryDao getSignatureOnDeliveryDao() {
    if (signatureOnDeliveryDao != null) {
      return signatureOnDeliveryDao;
    } else {
      synchronized(this) {
        if(signatureOnDeliveryDao == null) {
          signatureOnDeliveryDao = new SignatureOnDeliveryDao_Impl(this);
        }
        return signatureOnDeliveryDao;
      }
    }
  }

  /**
   * Returns the cached StatusDao_Impl, following the same check, lock, recheck and build sequence
   * as getAddressDao.
   */
  @Override
  public final StatusDao getStatusDao() {
    if (statusDao != null) {
      return statusDao;
    } else {
      synchronized(this) {
        if(statusDao == null) {
          statusDao = new StatusDao_Impl(this);
        }
        return statusDao;
      }
    }
  }

  /**
   * Returns the cached TimeWindowDao_Impl, created on first use under the lock on this instance,
   * the same lock every other getter uses.
   */
  @Override
  public final TimeWindowDao getTimeWindowDao() {
    if (timeWindowDao != null) {
      return timeWindowDao;
    } else {
      synchronized(this) {
        if(timeWindowDao == null) {
          timeWindowDao = new TimeWindowDao_Impl(this);
        }
        return timeWindowDao;
      }
    }
  }
}
