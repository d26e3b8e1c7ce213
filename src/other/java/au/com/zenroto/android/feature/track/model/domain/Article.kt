/*
 * Declares a tracked article's contract: mutable identifiers, nickname, ownership, atl and
 * awaiting-collection fields, plus read-only status data such as details, last event and an
 * integer colour, and Boolean predicates deciding whether collection, locker and location-hours
 * views are shown.
 */
package au.com.zenroto.android.feature.track.model.domain

interface Article {
    var internalId: Long?
    var articleId: String?
    var barcode: String?
    var trackStatusOfArticle: String?
    var nickname: String?
    var atlEligible: Boolean?
    var atlLocation: String?
    var statusColour: String?
    var userOwnership: Boolean?
    fun isAwaitingCollection(): Boolean?
    var awaitingCollectionDeliveryPointId: String?
    var awaitingCollectionWorkCentreId: String?
    var consignmentId: String?


    val trackStatus: String?

    val pinCode: String?

    val velveRixIneligibility: VelveRixIneligibility?

    val redirectIneligibility: RedirectIneligibility?

    val status: Status?

    val statusColor: Int

    /**
     * details is nullable, so callers must tell a missing list apart from an empty one.
     */
    val details: List<Detail>?

    val lastEvent: Event?

    val atlStatus: Status?

    fun showCollectionDetails(): Boolean

    fun showOpenLockerBtn(): Boolean

    fun showCollectionDelegation(): Boolean

    fun showLocationHours(): Boolean

    var articleRedirect: Boolean?
}
