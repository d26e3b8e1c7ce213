/*
 * Declares one article detail; the Consignment extensions read its articleType, deliverySummary
 * and events, and write its hasNotification.
 */
package au.com.zenroto.android.feature.track.model.domain

import java.util.Date

/**
 * events is a MutableList because getAttemptedDeliveryEvent sorts it in place by dateTime, newest
 * first. An implementation must return a list that supports in-place sorting, and every other
 * reader of it sees the new order.
 */
interface Detail {
    var extendedDescription: String?
    var articleType: String?
    var sender: String?
    val fromAddress: Address?
    val address: Address?
    var toolTipText: String?
    val events: MutableList<Event>?
    val milestones: List<Milestone>?
    val currentMilestone: Milestone?
    var estimatedDeliveryDateEligible: Boolean?
    val previousDelivery: Address?
    val internationalTracking: InternationalTracking?
    var signatureOnDelivery: SignatureOnDelivery?
    val deliverySummary: DeliverySummary?
    var redirectStatus: String?

    var dateRevised: Boolean
    var detailId: Long?
    var articleId:String?
    var consignmentId:String?
    var hasNotification: Boolean?

    var collectByDateISO: String?
    var deliveredByDateISO: String?
    var collectionInstruction: CollectionInstruction?
    var accessCode: String?
    var timeWindow: TimeWindow?
    var deliveredByDate: Date?
    var measurements: ArticleMeasurement?
    val estimatedDeliveryDateRange: EstimatedDeliveryDateRange?
    var displayEstimatorLink : Boolean?
}
