/*
 * Loads one Article together with the rows of eighteen related entities that share its articleId,
 * then wires those rows into the article's own object graph. Room passes the embedded article and
 * every relation into the constructor, so the init block runs only once all of them are loaded.
 * The block attaches status rows to the article, appends the Detail rows to article.details, and
 * spreads the single-row relations over the first and last detail. Callers can then read the
 * loaded data from article.
 */
package au.com.zenroto.android.feature.track.room.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import au.com.zenroto.android.feature.track.room.entity.Address
import au.com.zenroto.android.feature.track.room.entity.Article
import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement
import au.com.zenroto.android.feature.track.room.entity.AtlStatus
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction
import au.com.zenroto.android.feature.track.room.entity.Delegate
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary
import au.com.zenroto.android.feature.track.room.entity.Detail
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange
import au.com.zenroto.android.feature.track.room.entity.Event
import au.com.zenroto.android.feature.track.room.entity.Facility
import au.com.zenroto.android.feature.track.room.entity.FromAddress
import au.com.zenroto.android.feature.track.room.entity.Instruction
import au.com.zenroto.android.feature.track.room.entity.InternationalTracking
import au.com.zenroto.android.feature.track.room.entity.Milestone
import au.com.zenroto.android.feature.track.room.entity.PreviousAddress
import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery
import au.com.zenroto.android.feature.track.room.entity.Status
import au.com.zenroto.android.feature.track.room.entity.TimeWindow

data class ArticleWithDetails(
    @Embedded val article: Article,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Detail::class
    )
    val details: List<Detail>,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Milestone::class
    )
    val milestones: List<Milestone>?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Event::class
    )
    val events: List<Event>?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Address::class
    )
    val address: Address?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Status::class
    )
    val status: Status?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = AtlStatus::class
    )
    val atlStatus: AtlStatus?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = FromAddress::class
    )
    val fromAddress: FromAddress?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = PreviousAddress::class
    )
    val previousAddress: PreviousAddress?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = ArticleMeasurement::class
    )
    val articleMeasurement: ArticleMeasurement?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = EstimatedDeliveryDateRange::class
    )
    val estimatedDeliveryDateRange: EstimatedDeliveryDateRange?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = SignatureOnDelivery::class
    )
    val signatureOnDelivery: SignatureOnDelivery?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = DeliverySummary::class
    )
    val deliverySummary: DeliverySummary?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = TimeWindow::class
    )
    val timeWindow: TimeWindow?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Instruction::class
    )
    val instruction: Instruction?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = InternationalTracking::class
    )
    val internationalTracking: InternationalTracking?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = CollectionInstruction::class
    )
    val collectionInstruction: CollectionInstruction?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Delegate::class
    )
    val delegate: Delegate?,
    @Relation(
        parentColumn = "articleId",
        entityColumn = "articleId",
        entity = Facility::class
    )
    val facility: Facility?
) {
    // This needs article.details to be non-empty after the append; with no Detail rows and an
    // empty list, details[0] throws IndexOutOfBoundsException.
    init {
        // Status and AtlStatus go on the article itself, not on a detail. A null relation
        // overwrites any value already held.
        article.status = status
        article.atlStatus = atlStatus
        // This appends rather than replaces, so items already in article.details stay ahead of the
        // loaded rows and become details[0].
        article.details.addAll(details)
        // The single-row relations go on the first detail, and milestones, events and the
        // collection instruction go on the last. For example, with loaded details d1 and d2, the
        // address lands on d1 and the events on d2; with one detail, both land on it.
        article.details[0].address = address
        article.details[0].fromAddress = fromAddress
        article.details[0].articleMeasurement = articleMeasurement
        article.details[0].estimatedDeliveryDateRange = estimatedDeliveryDateRange
        article.details[0].signatureOnDelivery = signatureOnDelivery
        // The Instruction row reaches the graph only through signatureOnDelivery; when that is
        // null, the safe call drops the instruction.
        article.details[0].signatureOnDelivery?.instruction = instruction
        article.details[0].internationalTracking = internationalTracking
        article.details[0].deliverySummary = deliverySummary
        article.details[0].timeWindow = timeWindow
        article.details.lastOrNull()?.milestones = milestones
        article.details.lastOrNull()?.events = events
        // Delegate and facility are set before the collection instruction is attached, so the
        // attached object already carries them. When collectionInstruction is null, both rows are
        // discarded.
        collectionInstruction?.delegate = delegate
        collectionInstruction?.facility = facility
        article.details.lastOrNull()?.collectionInstruction = collectionInstruction
        // Unlike the fields above, previousAddress is assigned only when a row exists, so a null
        // result leaves the detail's existing value untouched.
        previousAddress?.let {
            article.details[0].previousAddress = previousAddress
        }
    }
}
