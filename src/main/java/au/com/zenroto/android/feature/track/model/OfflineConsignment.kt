/*
 * Represents a consignment that was added while offline. It carries only an identifier, timing
 * values and an execution status, alongside the full Consignment interface. The companion factory
 * builds an instance from an OfflineAddConsignment by copying four values, and every other
 * property keeps its constructor default. The status flags all read the shared executionStatus
 * field. The interface members return fixed values, so a caller treating this as a Consignment
 * sees no tracking details or actions.
 */
package au.com.zenroto.android.feature.track.model

import java.util.Date

/**
 * As a data class, equality and copy cover every constructor property; the list defaults are
 * evaluated per construction, so instances never share a list.
 */
data class OfflineConsignment(
    override var id: String?,
    var createdAt: Long? = null,
    var executedAt: Long? = null,
    var executionStatus: String? = null,
    override var internalId: Long? = 0,
    override var apcn: String? = null,
    override var redirectId: String? = null,
    override var trackStatus: String? = null,
    override var atlStatus: String? = null,
    override var redirectStatus: String? = null,
    override var statusColour: String? = null,
    override var nickname: String? = "",
    override var milestone: Milestone? = Milestone(),
    override var deliveredByDate: Date? = null,
    override var deliveredByDateISO: String? = null,
    override var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
    override var collectByDateISO: String? = null,
    override var location: String? = null,
    override var sender: String? = null,
    override var address: Address? = null,
    override var previousDelivery: Address? = null,
    override var dateTime: Long = 0,
    override var localeDateTime: String? = null,
    override var articleRedirect: Boolean? = null,
    override var userOwnership: Boolean? = null,
    override var atlEligible: Boolean? = null,
    override var markAsDeleted: Boolean? = null,
    override var redirectIneligibility: RedirectIneligibility? = null,
    override var velveRixIneligibility: VelveRixIneligibility? = null,
    override var awaitingCollectionWorkCentreId: String? = "",
    override var awaitingCollectionDeliveryPointId: String? = "",
    override val dynamicComms: DynamicComms? =null,
    override val merchant: Merchant? = null,
    override val articles: MutableList<Article>? = mutableListOf(),
    override val articleDetails: List<ArticleInfo> = mutableListOf(),
    override var size: Int = 0,
    override var pending: Boolean = false,
    override var signatureOnDelivery: SignatureOnDelivery? = null,
    override var collectionInstruction: CollectionInstruction? = null,
    override var timeWindow: TimeWindow? = null,
    override var markedAsDeliveredTimestamp: Long = 0,
    override var carbonNeutral: Boolean = false
) : Consignment {

    companion object {
        /**
         * Only id, createdAt, executedAt and executionStatus are copied; for example internalId
         * stays 0, nickname stays empty and milestone is a new default Milestone.
         */
        fun from(offlineAddOperaion: OfflineAddConsignment): OfflineConsignment =
            OfflineConsignment(
                id = offlineAddOperaion.id,
                createdAt = offlineAddOperaion.createdAt,
                executedAt = offlineAddOperaion.executedAt,
                executionStatus = offlineAddOperaion.executionStatus
            )
    }

    override val accessCodes: List<String>
        get() = emptyList()

    // Recomputed on every read; createdAt may be null, in which case the result rests on how
    // Operation.getElapsedDays treats null.
    val elapsedDays: String
        get() = Operation.getElapsedDays(createdAt)

    override val milestoneStatus: String
        get() = ""

    // Matching ignores case, so "invalid" also counts; a null executionStatus makes this flag and
    // the three below false, and at most one of the four can be true since each compares against a
    // different literal.
    val isInvalid: Boolean
        get() = "INVALID".equals(executionStatus, true)

    val isOffline: Boolean
        get() = "OFFLINE".equals(executionStatus, true)

    val isUnconfirmed: Boolean
        get() = "UNCONFIRMED".equals(executionStatus, true)

    val isUntrackable: Boolean
        get() = "UNTRACKABLE".equals(executionStatus, true)

    // These answers ignore every stored field, so an offline entry never offers collection,
    // locker, redirect or notification actions and never reports a delivery state.
    override val isAnonymous: Boolean get() = false
    override fun showCollectionDetails(): Boolean = false
    override val isAwaitingCollection: Boolean get() = false
    override fun showCollectionDelegation(): Boolean = false
    override fun hasNotification(): Boolean = false
    override fun showOpenLockerBtn(): Boolean = false
    override val isMarkedAsDelivered: Boolean get() = false
    override fun fixMissingField(): Boolean = false
    override val isEDDRevised: Boolean get() = false
    override fun showLocationHours(): Boolean = false
    override val isValidRestrictedArticle: ArticleType get() = ArticleType(false, false)
    override val isRedirectRequested: Boolean get() = false
    override val isRedirectFailed: Boolean get() = false
    override val isAttemptedDelivery: Boolean get() = false
    override fun hasMultipleArticle(): Boolean = false

    // Scan, location and event details are always reported as null here, whatever the stored
    // fields hold.
    override val lastScanDetails: String?
        get() = null

    override val atlLocation: String?
        get() = null

    override val latestEvent: Event?
        get() = null

    // The stored id, possibly null, is the only identifier exposed; nicknameOrTrackingId below
    // stays null even when nickname or id is set.
    override val consignmentIdOrArticleId: String?
        get() = id

    override val accessCode: String?
        get() = null

    override val nicknameOrTrackingId: String?
        get() = null

    // Always 0, regardless of what statusColour holds.
    override val milestoneColour: Int
        get() = 0

    override val serviceProvider: String?
        get() = null
}
