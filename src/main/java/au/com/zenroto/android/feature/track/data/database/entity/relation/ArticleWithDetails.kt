/*
 * Room builds this object from a query: it fills the embedded article from the row and each
 * @Relation field with the rows whose entity column matches the given parent column. The init
 * block then copies those separately loaded rows onto the mutable fields of the ArticleEntity and
 * its first DetailEntity, so callers read one linked object graph through article alone. The list
 * of details must be added to the article before any indexed write. The collection instruction
 * gets its delegate and facility before it is placed on the detail.
 */
package au.com.zenroto.android.feature.track.data.database.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity
import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity
import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity
import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity
import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity
import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity
import au.com.zenroto.android.feature.track.data.database.entity.EventEntity
import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity
import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity
import au.com.zenroto.android.feature.track.data.database.entity.PreviousAddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity
import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity

/**
 * Every relation field except article is private, so the only public way to reach the loaded data
 * is through the article graph that init builds.
 */
data class ArticleWithDetails(
    @Embedded
    val article: ArticleEntity,
    @Relation(parentColumn = "article_id", entityColumn = "detail_article_id")
    private val details: List<DetailEntity>,

    @Relation(parentColumn = "detail_id", entityColumn = "milestone_detail_id")
    private val milestones: List<MilestoneEntity>?,

    @Relation(parentColumn = "detail_id", entityColumn = "event_detail_id")
    private val events: List<EventEntity>?,
    @Relation(parentColumn = "detail_id", entityColumn = "address_detail_id")
    private val address: AddressEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "status_detail_id")
    private val status: StatusEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "atl_status_detail_id")
    private val atlStatus: AtlStatusEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "from_address_detail_id")
    private val fromAddress: FromAddressEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "previous_address_detail_id")
    private val previousAddress: PreviousAddressEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "measurement_detail_id")
    private val articleMeasurement: ArticleMeasurementEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "date_range_detail_id")
    private val estimatedDeliveryDateRange: EstimatedDeliveryDateRangeEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "detail_id")
    private val signatureOnDelivery: SignatureOnDeliveryEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "deliver_summary_detail_id")
    private val deliverySummary: DeliverySummaryEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "time_window_detail_id")
    private val timeWindow: TimeWindowEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "signature_detail_id")
    private val instruction: InstructionEntity?,
    @Relation(parentColumn = "detail_id", entityColumn = "tracking_detail_id")
    private val internationalTracking: InternationalTrackingEntity?,
    @Relation(
        parentColumn = "detail_id", entityColumn = "collection_instruction_detail_id"
    )
    private val collectionInstruction: CollectionInstructionEntity?,
    @Relation(parentColumn = "collection_instruction_detail_id", entityColumn = "collection_instruction_detail_id")
    private val delegate: DelegateEntity?,
    @Relation(parentColumn = "collection_instruction_detail_id", entityColumn = "collection_instruction_detail_id")
    private val facility: FacilityEntity?
) {
    // Runs once for each instance Room constructs and changes the embedded article in place, so
    // the returned article already carries every relation.
    init {
        // Attach the loaded relations onto the article and its first detail
        this.article.status = status
        this.article.atlStatus = atlStatus

        // This call must come before the details[0] writes below. If the details relation is
        // empty, details[0] throws IndexOutOfBoundsException, so each article loaded through this
        // class needs at least one detail row.
        this.article.details.addAll(details)

        this.article.details[0].address = address
        this.article.details[0].fromAddress = fromAddress

        this.article.details[0].measurements = articleMeasurement
        this.article.details[0].estimatedDeliveryDateRange = estimatedDeliveryDateRange
        this.article.details[0].signatureOnDelivery = signatureOnDelivery
        this.article.details[0].signatureOnDelivery?.instruction = instruction
        this.article.details[0].internationalTracking = internationalTracking
        this.article.details[0].deliverySummary = deliverySummary
        this.article.details[0].timeWindow = timeWindow
        // toMutableList copies the relation list into a new mutable list, so later edits to the
        // detail's milestones leave Room's list untouched. A null relation leaves the field null.
        this.article.details.firstOrNull()?.milestones = milestones?.toMutableList()
        this.article.details.firstOrNull()?.events = events?.toMutableList()
        this.collectionInstruction?.delegate = delegate
        this.collectionInstruction?.facility = facility
        this.article.details.firstOrNull()?.collectionInstruction = collectionInstruction
        // The other fields are overwritten even with null. A missing previous address instead
        // leaves whatever value the detail already held.
        if (this.previousAddress != null) {
            this.article.details[0].previousAddress = previousAddress
        }
    }
}
