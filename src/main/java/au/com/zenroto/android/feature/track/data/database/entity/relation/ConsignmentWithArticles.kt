/*
 * Room loads a consignment row together with its embedded column groups and its child article
 * rows, and this class then assembles them into one ConsignmentEntity graph. Articles are matched
 * where their cons_id equals the consignment's id, and article info where arti_cons_id does. Each
 * embedded group is read from columns carrying the prefix in its annotation, so the query must
 * return them under those names. The init block copies every loaded piece onto the consignment and
 * then fills the first article's first detail with fallback data.
 */
package au.com.zenroto.android.feature.track.data.database.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleInfoEntity
import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity
import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity
import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity
import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity
import au.com.zenroto.android.feature.track.data.database.entity.EventEntity
import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity
import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity
import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity

data class ConsignmentWithArticles(
    // Embedded consignment fields
    @Embedded
    val consignment: ConsignmentEntity,

    @Relation(
        entity = ArticleEntity::class,
        parentColumn = "id",
        entityColumn = "cons_id"
    )
    private val articles: List<ArticleWithDetails>,

    @Relation(
        entity = ArticleInfoEntity::class,
        parentColumn = "id",
        entityColumn = "arti_cons_id"
    )
    private val articleInfo: List<ArticleInfoEntity>,

    @Embedded
    private val address: ConsignmentAddressEntity?,
    @Embedded(prefix = "previousDate_")
    private val previousDelivery: ConsignmentPreviousAddressEntity?,
    @Embedded(prefix = "estimatedDeliveryDateRange_")
    private val estimatedDeliveryDateRange: EstimatedDeliveryDateRangeEntity?,
    @Embedded(prefix = "dynamicComms_")
    private val dynamicComms: DynamicCommsEntity?,
    @Embedded(prefix = "merchant_")
    private val merchant: MerchantEntity?,
    @Embedded(prefix = "signatureondelivery_")
    private val signatureOnDelivery: SignatureOnDeliveryEntity?,
    @Embedded(prefix = "dsumm_")
    private val deliverySummary: DeliverySummaryEntity?,
    @Embedded(prefix = "timew_")
    private val timeWindow: TimeWindowEntity?,
    @Embedded(prefix = "insr_")
    private val instruction: InstructionEntity?,
    @Embedded(prefix = "cins_")
    private val collectionInstruction: CollectionInstructionEntity?,
    @Embedded(prefix = "del_")
    private val delegate: DelegateEntity?,
    @Embedded(prefix = "fac_")
    private val facility: FacilityEntity?
) {
    // The order of steps matters: articles must be added before the later steps read
    // articles.firstOrNull(), or those steps do nothing.
    init {

        consignment.address = address
        consignment.previousDelivery = previousDelivery
        consignment.dynamicComms = dynamicComms
        consignment.merchant = merchant
        consignment.deliverySummary = deliverySummary

        consignment.signatureOnDelivery = signatureOnDelivery
        // The instruction is attached only when a signature-on-delivery group exists; otherwise it
        // is dropped.
        consignment.signatureOnDelivery?.instruction = instruction

        // Delegate and facility are nested under the collection instruction before it is stored;
        // if that instruction is null, both are discarded.
        collectionInstruction?.delegate = delegate
        collectionInstruction?.facility = facility
        consignment.collectionInstruction = collectionInstruction
        consignment.timeWindow = timeWindow
        consignment.estimatedDeliveryDateRange = estimatedDeliveryDateRange
        // addAll appends to whatever list the consignment already holds.
        consignment.articles.addAll(articles.map {
            it.article
        })

        consignment.articleDetails.addAll(articleInfo)


        // This copies the consignment-level date range onto the first article's first detail. It
        // does nothing when there are no articles or the first article has no details.
        consignment.articles.firstOrNull()?.details?.firstOrNull()?.estimatedDeliveryDateRange = estimatedDeliveryDateRange


        // Fallback: a null or empty milestone list on the first detail is replaced with a one-item
        // list holding the consignment's own milestone, if it has one.
        if (consignment.articles.firstOrNull()?.details?.firstOrNull()?.milestones.isNullOrEmpty()) {
            consignment.milestone?.let {
                consignment.articles.firstOrNull()?.details?.firstOrNull()?.milestones =
                    mutableListOf<MilestoneEntity>(it)
            }
        }
        // Fallback event: this runs only when the first detail has no events and the consignment
        // has both localeDateTime and location. The new event gets id 0 and takes its articleId
        // from consignmentId, so a consignment with a location and time but no article events
        // still shows one event.
        if (consignment.articles.firstOrNull()?.details?.firstOrNull()?.events.isNullOrEmpty() && ((consignment.localeDateTime != null) && (consignment.location != null))) {
            consignment.articles.firstOrNull()?.details?.firstOrNull()?.events =
                mutableListOf<EventEntity>(
                    EventEntity(
                        0,
                        articleId = consignment.consignmentId,
                        dateTime = consignment.dateTime,
                        localeDateTime = consignment.localeDateTime,
                        location = consignment.location
                    )
                )
        }
    }
}
