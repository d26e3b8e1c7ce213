/*
 * Loads one consignment row together with every row keyed to its consignmentId, then folds those
 * loaded rows into the consignment object so callers can work from the consignment alone. Room
 * builds the class by running one query per relation. The init block then attaches each related
 * row to the matching field on the consignment or on its nested entities. Where the first
 * article's first detail has no milestones or events, the init block also copies them down from
 * the consignment level.
 */
package au.com.zenroto.android.feature.track.room.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import au.com.zenroto.android.feature.track.room.entity.Article
import au.com.zenroto.android.feature.track.room.entity.ArticleInfo
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction
import au.com.zenroto.android.feature.track.room.entity.Consignment
import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress
import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress
import au.com.zenroto.android.feature.track.room.entity.Delegate
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary
import au.com.zenroto.android.feature.track.room.entity.DynamicComms
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange
import au.com.zenroto.android.feature.track.room.entity.Event
import au.com.zenroto.android.feature.track.room.entity.Facility
import au.com.zenroto.android.feature.track.room.entity.Instruction
import au.com.zenroto.android.feature.track.room.entity.Merchant
import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery
import au.com.zenroto.android.feature.track.room.entity.TimeWindow

/**
 * Each relation matches its entityColumn against the consignment's consignmentId. The address
 * relation matches on the child's recipientAddressId column and the previous address on
 * recipientPreviousAddressId, not on a consignmentId column. List relations are empty when nothing
 * matches, and the nullable single rows stay null.
 */
data class ConsignmentWithArticles(
    @Embedded val consignment: Consignment,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = Article::class
    )
    val articles: List<ArticleWithDetails>,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = ArticleInfo::class
    )
    val articleInfo: List<ArticleInfo>,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "recipientAddressId",
        entity = ConsignmentAddress::class
    )
    val address: ConsignmentAddress? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "recipientPreviousAddressId",
        entity = ConsignmentPreviousAddress::class
    )
    val previousDelivery: ConsignmentPreviousAddress? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = EstimatedDeliveryDateRange::class
    )
    val estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = DynamicComms::class
    )
    val dynamicComms: DynamicComms? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = Merchant::class
    )
    val merchant: Merchant? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = SignatureOnDelivery::class
    )
    val signatureOnDelivery: SignatureOnDelivery? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = DeliverySummary::class
    )
    val deliverySummary: DeliverySummary? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = TimeWindow::class
    )
    val timeWindow: TimeWindow? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = Instruction::class
    )
    val instruction: Instruction? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = CollectionInstruction::class
    )
    val collectionInstruction: CollectionInstruction? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = Delegate::class
    )
    val delegate: Delegate? = null,
    @Relation(
        parentColumn = "consignmentId",
        entityColumn = "consignmentId",
        entity = Facility::class
    )
    val facility: Facility? = null
) {
    // Room runs this init once it has filled every relation, so all related rows are present here.
    // Nested rows are attached only when their owner row exists. If signatureOnDelivery is null,
    // the loaded instruction is not attached anywhere. If collectionInstruction is null, the
    // delegate and facility are not attached either.
    init {
        consignment.address = address
        consignment.previousAddress = previousDelivery
        consignment.dynamicComms = dynamicComms
        consignment.merchant = merchant
        consignment.deliverySummary = deliverySummary
        consignment.signatureOnDelivery = signatureOnDelivery
        signatureOnDelivery?.instruction = instruction
        collectionInstruction?.delegate = delegate
        collectionInstruction?.facility = facility
        consignment.collectionInstruction = collectionInstruction
        consignment.timeWindow = timeWindow
        consignment.estimatedDeliveryDateRange = estimatedDeliveryDateRange
        // Each ArticleWithDetails is unwrapped to its article before being added. These calls
        // append to whatever the consignment's lists already hold and do not replace them.
        consignment.articles.addAll(articles.map { it.article })
        consignment.articleInfos.addAll(articleInfo)
        // Only the first detail of the first article receives the consignment-level range. With no
        // articles, or a first article without details, the range is not set on any article.
        consignment.articles.firstOrNull()?.details?.firstOrNull()?.estimatedDeliveryDateRange =
            estimatedDeliveryDateRange
        // Populate consignment milestones from the root consignment level
        if (consignment.articles.firstOrNull()?.details?.firstOrNull()?.milestones.isNullOrEmpty()) {
            // The single consignment milestone becomes a one-element list. If the consignment has
            // no milestone, the detail keeps its null or empty value.
            consignment.milestone?.let {
                consignment.articles.firstOrNull()?.details?.firstOrNull()?.milestones =
                    listOf(it)
            }
        }
        // Populate events from the root consignment level
        if (consignment.articles.firstOrNull()?.details?.firstOrNull()?.events.isNullOrEmpty() &&
            consignment.localeDateTime != null && consignment.location != null
        ) {
            // This builds a fallback event from the consignment's own fields. For example, if the
            // first detail has no events and both localeDateTime and location are set, the detail
            // gets exactly one Event. That Event carries the consignmentId, dateTime,
            // localeDateTime and location. dateTime itself is not checked for null. If either
            // localeDateTime or location is null, no fallback event is made.
            consignment.articles.firstOrNull()?.details?.firstOrNull()?.events = listOf(
                Event(
                    consignment.consignmentId,
                    consignment.dateTime,
                    consignment.localeDateTime, location = consignment.location
                )
            )
        }
    }
}
