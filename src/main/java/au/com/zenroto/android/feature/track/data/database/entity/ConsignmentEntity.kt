/*
 * Models one tracked consignment, with its status, delivery and ownership fields, for Gson
 * mapping; `deliveredByDate` is parsed by `EpochAEDTJsonDateTypeAdapter`. Nested details are
 * assigned after construction and start null or empty. `getLatestEvent` reads only the first
 * article's first detail.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

data class ConsignmentEntity(
    var consignmentId: String,
    var apcn: String,
    var redirectId: String?,
    var trackStatus: String?,
    var atlStatus: String?,
    var redirectStatus: String?,
    var statusColour: String?,
    var nickname: String?,
    var milestone: MilestoneEntity?,
    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    var deliveredByDate: Date?,
    var deliveredByDateISO: String?,
    var collectByDateISO: String?,
    var location: String?,
    var sender: String?,
    var dateTime: Long?,
    var localeDateTime: String?,
    var articleRedirect: Boolean?,
    var userOwnership: Boolean?,
    var atlEligible: Boolean?,
    var markAsDeleted: Boolean?,
    var redirectIneligibility: RedirectIneligibilityEntity?,
    var velveRixIneligibility: VelveRixIneligibilityEntity?,

    var awaitingCollectionWorkCentreId: String?,
    var awaitingCollectionDeliveryPointId: String?,
    var size: Int?,

    var pending: Boolean?,
    var markedAsDeliveredTimestamp: Long?,

    var carbonNeutral: Boolean
) {

    /**
     * Properties declared in the body are left out of the data class's generated equals, hashCode,
     * toString and copy, so two consignments differing only here compare equal.
     */
    var address: ConsignmentAddressEntity? = null

    var articles: MutableList<ArticleEntity> = arrayListOf()

    var articleDetails: MutableList<ArticleInfoEntity> = arrayListOf()

    var deliverySummary: DeliverySummaryEntity? = null

    var collectionInstruction: CollectionInstructionEntity? = null

    var merchant: MerchantEntity? = null

    var dynamicComms: DynamicCommsEntity? = null

    var timeWindow: TimeWindowEntity? = null

    var estimatedDeliveryDateRange: EstimatedDeliveryDateRangeEntity? = null

    var signatureOnDelivery: SignatureOnDeliveryEntity? = null

    var previousDelivery: ConsignmentPreviousAddressEntity? = null

    fun getLatestEvent(): EventEntity? {
        if (pending == true) return null // don't display an event for pending consignments
        // These guards return null for a missing or empty path before the `!!` accesses below run.
        if (articles.size == 0) return null
        if (articles[0].details.size == 0) return null
        if (articles[0].details[0].events == null) return null
        if (articles[0].details[0].events!!.isEmpty()) return null

        // The fold keeps the event with the latest timestamp, e.g. times 100, 300, 200 yield the
        // 300 event.
        return articles[0].details[0].events!!.fold<EventEntity, Pair<EventEntity?, Date?>>(Pair(null, null)) { acc, e ->
            val eventDate = e.dateTime?.toLong()?.let { Date(it) }
            // An undated accumulator is always replaced, so undated leading events lose to later
            // ones. Ties keep the earlier event, because `before` is strict.
            if (acc.second == null || (eventDate != null && acc.second!!.before(eventDate))) {
                Pair(e, eventDate)
            } else {
                acc
            }
        }.first
    }
}
