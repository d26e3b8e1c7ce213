/*
 * Defines the data and behaviour a tracked consignment exposes: identifiers, sender and location,
 * delivery status and milestones, its articles, redirect and authority-to-leave eligibility, and
 * derived flags the screens read. Apart from two flags that default to false, every member is
 * abstract, so implementers supply all the values. The helpers in ConsignmentKt build on this
 * contract and mostly read the first detail of the first article.
 */
package au.com.zenroto.android.feature.track.model

import java.util.Date

interface Consignment : Identifiable {
    /**
     * Narrows the inherited id to a mutable, nullable property, so an implementation may hold no
     * id yet.
     */
    override var id: String?
    var apcn: String?
    var collectionInstruction: CollectionInstruction?
    var location: String?
    var sender: String?
    var dateTime: Long
    var timeWindow: TimeWindow?
    var signatureOnDelivery: SignatureOnDelivery?
    var trackStatus: String?
    var markedAsDeliveredTimestamp: Long
    var milestone: Milestone?
    var pending: Boolean

    /**
     * The deprecation sits on the getter only, so reads warn while writes do not.
     */
    @get:Deprecated("")
    var markAsDeleted: Boolean?

    var nickname: String?
    val isAnonymous: Boolean
    var deliveredByDateISO: String?
    var collectByDateISO: String?
    var deliveredByDate: Date?
    var atlStatus: String?
    var awaitingCollectionDeliveryPointId: String?
    var awaitingCollectionWorkCentreId: String?
    var internalId: Long?
    var localeDateTime: String?
    var statusColour: String?
    var userOwnership: Boolean?
    var redirectStatus: String?
    var redirectId: String?
    var atlEligible: Boolean?
    var articleRedirect: Boolean?
    val articles: MutableList<Article>?
    val atlLocation: String?
    val dynamicComms: DynamicComms?
    val articleDetails: List<ArticleInfo?>?
    val lastScanDetails: String?
    val accessCodes: List<String?>?
    val accessCode: String?
    val serviceProvider: String?
    val address: Address?
    val consignmentIdOrArticleId: String?
    val nicknameOrTrackingId: String?
    var size: Int
    val estimatedDeliveryDateRange: EstimatedDeliveryDateRange?
    val isEDDRevised: Boolean
    val previousDelivery: Address?
    val latestEvent: Event?
    val merchant: Merchant?
    val milestoneStatus: String?
    val milestoneColour: Int
    val isAttemptedDelivery: Boolean
    val isRedirectRequested: Boolean
    val isRedirectFailed: Boolean
    val redirectIneligibility: RedirectIneligibility?
    val velveRixIneligibility: VelveRixIneligibility?
    val isAwaitingCollection: Boolean
    val isMarkedAsDelivered: Boolean
    /**
     * Defaults to false, so an implementation reports success only if it overrides this.
     */
    val isSuccess: Boolean
        get() = false
    val isArticleLoaded: Boolean
        get() = false

    fun hasNotification(): Boolean
    fun hasMultipleArticle(): Boolean

    fun showCollectionDetails(): Boolean
    fun showCollectionDelegation(): Boolean

    fun showOpenLockerBtn(): Boolean

    val isValidRestrictedArticle: ArticleType
    fun showLocationHours(): Boolean
    var carbonNeutral: Boolean

    fun fixMissingField(): Boolean
}
