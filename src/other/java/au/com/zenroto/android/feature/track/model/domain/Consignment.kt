/*
 * Declares the contract for a tracked consignment: nullable address, article, event, redirect and
 * collection data, plus display strings and flags, most of them mutable. Extension functions in
 * ConsignmentKt derive further state from its articles, always taking an article's first detail,
 * and call hasMultipleArticle before the image and ownership checks.
 */
package au.com.zenroto.android.feature.track.model.domain

import au.com.zenroto.android.feature.track.model.Identifiable
import java.util.Date

/**
 * Extends Identifiable and redeclares id below as a mutable nullable String, so every
 * implementation must allow the id to be reassigned.
 */
interface Consignment : Identifiable {
    val address: Address?
    val previousDelivery: Address?
    val accessCode: String?
    val accessCodes: List<String>?
    val lastScanDetails: String?
    val atlLocation: String?
    val articleDetails: List<ArticleInfo>?
    val latestEvent: Event?
    var signatureOnDelivery: SignatureOnDelivery?
    val articles: List<Article>?
    val serviceProvider: String?
    val redirectIneligibility: RedirectIneligibility?
    val dynamicComms: DynamicComms?
    val velveRixIneligibility: VelveRixIneligibility?
    val merchant: Merchant?
    var trackStatus: String?
    var milestone: Milestone?
    var redirectId: String?
    var redirectStatus: String?
    var articleRedirect: Boolean?
    var atlStatus: String?
    var atlEligible: Boolean?
    var carbonNeutral: Boolean
    var apcn: String?

    override var id: String?
    var internalId: Long?
    fun isEDDRevised(): Boolean
    fun isAttemptedDelivery(): Boolean
    fun hasNotification(): Boolean

    /**
     * nickname if exists ; else, tracking id
     * */
    val nicknameOrTrackingId: String?

    val consignmentIdOrArticleId: String?

    var size: Int
    var pending: Boolean

    val isAnonymous: Boolean

    /**
     * mark if article is owned by user
     * */
    var userOwnership: Boolean?

    var dateTime: Long
    var localeDateTime: String?

    var statusColour: String?
    val milestoneStatus: String?
    val milestoneColour: Int

    var nickname: String?

    var location: String?

    @Deprecated("deprecated to indicate clients should get articleMarkAsDeleted instead")
    var markAsDeleted: Boolean?

    var collectByDateISO: String?
    var deliveredByDateISO: String?
    var collectionInstruction: CollectionInstruction?
    var awaitingCollectionWorkCentreId: String?
    var awaitingCollectionDeliveryPointId: String?
    val isAwaitingCollection: Boolean
    val isRedirectRequested: Boolean
    val isRedirectFailed: Boolean

    var sender: String?
    var timeWindow: TimeWindow?
    var deliveredByDate: Date?

    var markedAsDeliveredTimestamp: Long
    val isMarkedAsDelivered: Boolean

    val estimatedDeliveryDateRange: EstimatedDeliveryDateRange?
    fun hasMultipleArticle(): Boolean

    /**
     * The default body returns false, so an implementation that does not override this reports
     * that no article is loaded.
     */
    fun isArticleLoaded(): Boolean = false

    fun fixMissingField(): Boolean

    /**
     * check if article have been loaded with proper details
     */
    fun isSuccess(): Boolean = false

    /**
     * Unlike isArticleLoaded and isSuccess, these show checks have no default body, so every
     * implementation must decide them itself.
     */
    fun showCollectionDelegation(): Boolean

    fun showOpenLockerBtn(): Boolean

    fun showLocationHours(): Boolean

    fun showCollectionDetails(): Boolean

}
