/*
 * Holds one tracked article's detail record as a Room row, and Gson can also read it from JSON,
 * parsing deliveredByDate with a custom date adapter. Only constructor properties become columns;
 * Room skips the nested objects declared in the body, so they stay null after a query until
 * assigned.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * detailId is a primary key with no auto-generation, so callers supply it, and the articleId index
 * is not unique.
 */
@Entity
data class DetailEntity(
    @PrimaryKey
    val detailId: Long,
    @ColumnInfo(index = true)
    var articleId: String,
    val consignmentId: String?,
    val articleType: String?,
    var sender: String?,
    val accessCode: String?,
    @JsonAdapter(
        EpochAEDTJsonDateTypeAdapter::class
    )
    var deliveredByDate: Date?,
    val deliveredByDateISO: String?,
    val estimatedDeliveryDateEligible: Boolean?,
    val collectByDateISO: String?,
    val dateRevised: Boolean = false,
    val redirectStatus: String?,
    val displayEstimatorLink: Boolean?,
    val extendedDescription: String?,
    val toolTipText: String?,
    val hasNotification: Boolean?
) {

    /**
     * Fields outside the constructor are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    @Ignore
    var estimatedDeliveryDateRange: EstimatedDeliveryDateRangeEntity? = null
    @Ignore
    var signatureOnDelivery: SignatureOnDeliveryEntity? = null
    @Ignore
    var address: AddressEntity? = null
    @Ignore
    var fromAddress: FromAddressEntity? = null
    @Ignore
    var previousAddress: PreviousAddressEntity? = null
    @Ignore
    var timeWindow: TimeWindowEntity? = null
    @Ignore
    var collectionInstruction: CollectionInstructionEntity? = null
    @Ignore
    var deliverySummary: DeliverySummaryEntity? = null
    @Ignore
    var internationalTracking: InternationalTrackingEntity? = null
    @Ignore
    var measurements: ArticleMeasurementEntity? = null
    @Ignore
    var events: MutableList<EventEntity>? = null
    @Ignore
    var milestones: MutableList<MilestoneEntity>? = null
}
