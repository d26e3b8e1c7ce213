/*
 * Declares the Room schema for locally stored tracking data: twenty-three entity tables at schema
 * version 21, the RoomConverters type converters, and one abstract accessor for each DAO. Room
 * generates the concrete subclass at build time and implements every accessor;
 * TrackDataBaseProvider builds the instance, and RoomLocalRepository keeps it and clears all its
 * tables on logout. Any change to an entity's columns or to the entity list needs the version
 * raised, and because the provider allows destructive migration, an upgrade with no registered
 * migration drops and recreates every table, so stored consignments are lost.
 */
package au.com.zenroto.android.feature.track.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import au.com.zenroto.android.feature.track.data.database.dao.AddressDao
import au.com.zenroto.android.feature.track.data.database.dao.ArticleDao
import au.com.zenroto.android.feature.track.data.database.dao.ArticleInfoDao
import au.com.zenroto.android.feature.track.data.database.dao.ArticleMeasurementsDao
import au.com.zenroto.android.feature.track.data.database.dao.AtlStatusDao
import au.com.zenroto.android.feature.track.data.database.dao.CollectionInstructionDao
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentAddressDao
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentDao
import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentPreviousAddressDao
import au.com.zenroto.android.feature.track.data.database.dao.DelegateDao
import au.com.zenroto.android.feature.track.data.database.dao.DeliverySummaryDao
import au.com.zenroto.android.feature.track.data.database.dao.DetailDao
import au.com.zenroto.android.feature.track.data.database.dao.DynamicCommsDao
import au.com.zenroto.android.feature.track.data.database.dao.EstimatedDeliveryDateRangeDao
import au.com.zenroto.android.feature.track.data.database.dao.EventDao
import au.com.zenroto.android.feature.track.data.database.dao.FacilityDao
import au.com.zenroto.android.feature.track.data.database.dao.FromAddressDao
import au.com.zenroto.android.feature.track.data.database.dao.InstructionDao
import au.com.zenroto.android.feature.track.data.database.dao.InternationalTrackingDao
import au.com.zenroto.android.feature.track.data.database.dao.MerchantDao
import au.com.zenroto.android.feature.track.data.database.dao.MilestoneDao
import au.com.zenroto.android.feature.track.data.database.dao.SignatureOnDeliveryDao
import au.com.zenroto.android.feature.track.data.database.dao.StatusDao
import au.com.zenroto.android.feature.track.data.database.dao.TimeWindowDao
import au.com.zenroto.android.feature.track.data.database.entity.*

@Database(
    version = 21,
    entities = [
        ConsignmentEntity::class,
        AddressEntity::class,
        ArticleEntity::class,
        DeliverySummaryEntity::class,
        StatusEntity::class,
        MilestoneEntity::class,
        FacilityEntity::class,
        DelegateEntity::class,
        InstructionEntity::class,
        SignatureOnDeliveryEntity::class,
        ArticleInfoEntity::class,
        ArticleMeasurementEntity::class,
        EventEntity::class,
        AtlStatusEntity::class,
        DetailEntity::class,
        InternationalTrackingEntity::class,
        TimeWindowEntity::class,
        DynamicCommsEntity::class,
        CollectionInstructionEntity::class,
        EstimatedDeliveryDateRangeEntity::class,
        ConsignmentPreviousAddressEntity::class,
        FromAddressEntity::class,
        MerchantEntity::class,
    ]
)
/**
 * Room uses the methods in RoomConverters for entity fields and DAO parameters whose types SQLite
 * cannot store directly; a field type that no converter covers makes the build fail.
 */
@TypeConverters(value = [
    RoomConverters::class
])
/**
 * Must stay abstract and extend RoomDatabase so that Room's annotation processor can generate the
 * implementation; instances come from Room's builder, as in TrackDataBaseProvider, never from a
 * constructor call.
 */
abstract class TrackDataBase: RoomDatabase() {
    // Every accessor here is implemented by the generated class; adding a DAO needs only a new
    // abstract method, while a new table also needs its entity added to the list above and the
    // version raised.
    abstract fun consignmentDao(): ConsignmentDao
    abstract fun addressDao(): AddressDao
    abstract fun articleDao(): ArticleDao
    abstract fun deliverySummaryDao(): DeliverySummaryDao
    abstract fun statusDao(): StatusDao
    abstract fun milestoneDao(): MilestoneDao
    abstract fun facilityDao(): FacilityDao
    abstract fun delegateDao(): DelegateDao
    abstract fun instructionDao(): InstructionDao
    abstract fun signatureOnDeliveryDao(): SignatureOnDeliveryDao
    abstract fun articleInfoDao(): ArticleInfoDao
    abstract fun articleMeasurementsDao(): ArticleMeasurementsDao
    abstract fun eventDao(): EventDao
    abstract fun atlStatusDao(): AtlStatusDao
    abstract fun detailDao(): DetailDao
    abstract fun internationalTrackingDao(): InternationalTrackingDao
    abstract fun timeWindowDao(): TimeWindowDao
    abstract fun dynamicCommsDao(): DynamicCommsDao
    abstract fun collectionInstructionDao(): CollectionInstructionDao
    abstract fun estimatedDeliveryDateRangeDao(): EstimatedDeliveryDateRangeDao
    // ConsignmentAddressDao has no entity of the same name in the list, so its queries must use
    // the listed tables, which Room checks when compiling.
    abstract fun consignmentAddressDao(): ConsignmentAddressDao
    abstract fun consignmentPreviousAddressDao(): ConsignmentPreviousAddressDao
    abstract fun fromAddressDao(): FromAddressDao
    abstract fun merchantDao(): MerchantDao

}
