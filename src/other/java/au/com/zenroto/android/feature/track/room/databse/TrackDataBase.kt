/*
 * Declares the Room database for the track feature, covering consignments, articles and related
 * rows such as statuses, events, addresses, measurements and collection instructions. Room reads
 * the @Database and @TypeConverters annotations at build time and generates a concrete subclass,
 * including the body of every abstract DAO getter below. TrackDataBaseProvider builds the
 * instance, and callers then reach each table only through these getters.
 */
package au.com.zenroto.android.feature.track.room.databse

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import au.com.zenroto.android.feature.track.room.dao.AddressDao
import au.com.zenroto.android.feature.track.room.dao.ArticleDao
import au.com.zenroto.android.feature.track.room.dao.ArticleInfoDao
import au.com.zenroto.android.feature.track.room.dao.ArticleMeasurementsDao
import au.com.zenroto.android.feature.track.room.dao.AtlStatusDao
import au.com.zenroto.android.feature.track.room.dao.CollectionInstructionDao
import au.com.zenroto.android.feature.track.room.dao.ConsignmentAddressDao
import au.com.zenroto.android.feature.track.room.dao.ConsignmentDao
import au.com.zenroto.android.feature.track.room.dao.ConsignmentPreviousAddressDao
import au.com.zenroto.android.feature.track.room.dao.DelegateDao
import au.com.zenroto.android.feature.track.room.dao.DeliverySummaryDao
import au.com.zenroto.android.feature.track.room.dao.DetailDao
import au.com.zenroto.android.feature.track.room.dao.DynamicCommsDao
import au.com.zenroto.android.feature.track.room.dao.EstimatedDeliveryDateRangeDao
import au.com.zenroto.android.feature.track.room.dao.EventDao
import au.com.zenroto.android.feature.track.room.dao.FacilityDao
import au.com.zenroto.android.feature.track.room.dao.FromAddressDao
import au.com.zenroto.android.feature.track.room.dao.InstructionDao
import au.com.zenroto.android.feature.track.room.dao.InternationalTrackingDao
import au.com.zenroto.android.feature.track.room.dao.MerchantDao
import au.com.zenroto.android.feature.track.room.dao.MilestoneDao
import au.com.zenroto.android.feature.track.room.dao.SignatureOnDeliveryDao
import au.com.zenroto.android.feature.track.room.dao.StatusDao
import au.com.zenroto.android.feature.track.room.dao.TimeWindowDao
import au.com.zenroto.android.feature.track.room.entity.Article
import au.com.zenroto.android.feature.track.room.entity.ArticleInfo
import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement
import au.com.zenroto.android.feature.track.room.entity.AtlStatus
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction
import au.com.zenroto.android.feature.track.room.entity.Consignment
import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress
import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress
import au.com.zenroto.android.feature.track.room.entity.Delegate
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary
import au.com.zenroto.android.feature.track.room.entity.Detail
import au.com.zenroto.android.feature.track.room.entity.DynamicComms
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange
import au.com.zenroto.android.feature.track.room.entity.Event
import au.com.zenroto.android.feature.track.room.entity.Facility
import au.com.zenroto.android.feature.track.room.entity.FromAddress
import au.com.zenroto.android.feature.track.room.entity.Instruction
import au.com.zenroto.android.feature.track.room.entity.InternationalTracking
import au.com.zenroto.android.feature.track.room.entity.Milestone
import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery
import au.com.zenroto.android.feature.track.room.entity.Status
import au.com.zenroto.android.feature.track.room.entity.TimeWindow

/**
 * The entities list decides which tables exist: a class left out gets no table, and any DAO query
 * against it fails Room's compile-time check. The version is compared with the one stored on the
 * device, and a schema change without a version bump makes Room throw at open time on an
 * identity-hash mismatch. With the destructive fallback in TrackDataBaseProvider, a bump without a
 * migration drops and recreates the tables. exportSchema = false means no schema JSON is written,
 * so earlier versions have no recorded schema.
 */
@Database(
    entities = [
        au.com.zenroto.android.feature.track.room.entity.Address::class, Article::class, ArticleInfo::class, ArticleMeasurement::class,
        AtlStatus::class, CollectionInstruction::class, Consignment::class, ConsignmentAddress::class, ConsignmentPreviousAddress::class,
        Delegate::class, DeliverySummary::class, Detail::class, DynamicComms::class, EstimatedDeliveryDateRange::class,
        Event::class, Facility::class, FromAddress::class, Instruction::class, InternationalTracking::class,
        com.zenroto.auspostmycommerce.track.model.Merchant::class, Milestone::class, SignatureOnDelivery::class, Status::class, TimeWindow::class
    ], version = 19, exportSchema = false
)
/**
 * Converters declared on the database apply to every entity and DAO in it. This is how column
 * types SQLite cannot hold directly, such as Article's RedirectIneligibility and
 * VelveRixIneligibility fields, get stored. Removing a converter breaks compilation of any entity
 * still using its type.
 */
@TypeConverters(RedirectIneligibilityTypeConverter::class, VelveRixIneligibilityTypeConverter::class, ArticleListConverter::class, ArticleInfoListConverter::class, DetailListConverter::class, EventListConverter::class, MilestoneListConverter::class, IntlEventListConverter::class, LongToDateTypeConverter::class)
abstract class TrackDataBase : RoomDatabase() {
    /**
     * Room's generated subclass implements each abstract getter, so DAOs are obtained from the
     * instance TrackDataBaseProvider builds rather than created directly.
     */
    abstract fun consignmentDao(): ConsignmentDao

    abstract fun articleDao(): ArticleDao

    abstract fun deliverySummaryDao(): DeliverySummaryDao

    abstract fun articleInfoDao(): ArticleInfoDao

    abstract fun consignmentAddressDao(): ConsignmentAddressDao

    abstract fun consignmentPreviousAddressDao(): ConsignmentPreviousAddressDao

    abstract fun statusDao(): StatusDao

    abstract fun atlStatusDao(): AtlStatusDao

    abstract fun detailDao(): DetailDao

    abstract fun estimatedDeliveryDateRangeDao(): EstimatedDeliveryDateRangeDao

    abstract fun eventDao(): EventDao

    abstract fun dynamicCommsDao(): DynamicCommsDao

    abstract fun timeWindowDao(): TimeWindowDao

    abstract fun facilityDao(): FacilityDao

    abstract fun addressDao(): AddressDao

    abstract fun delegateDao(): DelegateDao

    abstract fun collectionInstructionDao(): CollectionInstructionDao

    abstract fun fromAddressDao(): FromAddressDao

    /**
     * Merchant's entity class comes from a different package than the others, so its table's
     * columns are defined there.
     */
    abstract fun merchantDao(): MerchantDao

    abstract fun instructionDao(): InstructionDao

    abstract fun articleMeasurementsDao(): ArticleMeasurementsDao

    abstract fun internationalTrackingDao(): InternationalTrackingDao

    abstract fun milestoneDao(): MilestoneDao

    abstract fun signatureOnDeliveryDao(): SignatureOnDeliveryDao
}
