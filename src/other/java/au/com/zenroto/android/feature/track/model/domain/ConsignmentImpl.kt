/*
 * Models one tracked consignment that Gson fills from JSON. It holds the same data in two shapes:
 * flat consignment-level fields, and a list of per-article records with details and events.
 * fixMissingField reconciles the two. When size is zero it copies the first article's first detail
 * and event up into the flat fields. When size is set but differs from the article count, it
 * builds one synthetic article from the flat fields. The derived properties then read mostly from
 * the first article's first detail to decide status text, colours, access codes and which
 * collection or locker actions to show, and compareTo hands ordering to TrackStatusUtil.
 */
package au.com.zenroto.android.feature.track.model.domain

import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import au.com.zenroto.android.feature.track.helper.TrackStatusUtil
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.jvm.JvmOverloads
import timber.log.Timber

/**
 * Logged by articleToConsignment when there are no articles to copy from, in which case no flat
 * field is changed.
 */
private const val CONSIGNMENT_TO_ARTICLE_ERROR = "articleToConsignment invalid article"

/**
 * Every constructor property overrides the Consignment interface, so these are the values callers
 * see through that interface. Comparable lets lists of consignments be sorted by compareTo below.
 */
data class ConsignmentImpl
/**
 * The id is read from the JSON key "id" or, as a fallback, "consignmentId". deliveredByDate is
 * parsed by EpochAEDTJsonDateTypeAdapter rather than by Gson's default Date handling.
 */
constructor(
    override var internalId: Long? = 0,
    @SerializedName(value = "id", alternate = ["consignmentId"])
    override var id: String? = null,
    override var apcn: String? = null,
    override var redirectId: String? = null,
    override var trackStatus: String? = null,
    override var atlStatus: String? = null,
    override var redirectStatus: String? = null,
    override var statusColour: String? = null,
    override var nickname: String = "",
    override var milestone: Milestone = MilestoneImpl(),
    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    override var deliveredByDate: Date? = null,
    override var deliveredByDateISO: String? = null,
    override var collectByDateISO: String? = null,
    override var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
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
    override var timeWindow: TimeWindow? = null,
    override var awaitingCollectionWorkCentreId: String? = null,
    override var awaitingCollectionDeliveryPointId: String? = null,
    override var dynamicComms: DynamicComms? = null,
    override var merchant: Merchant? = null,
    override var articles: MutableList<Article> = ArrayList(),
    override var articleDetails: MutableList<ArticleInfo> = ArrayList(),
    override var size: Int = 0,
    override var pending: Boolean = false,
    override var signatureOnDelivery: SignatureOnDelivery? = null,
    override var collectionInstruction: CollectionInstruction? = null,
    override var markedAsDeliveredTimestamp: Long = 0,
    override var carbonNeutral: Boolean = false,
) : Consignment, Comparable<Consignment> {

    // Feature switch checked first by showOpenLockerBtn. It is not a constructor parameter, so
    // data-class copy() resets it to true, and the explicit equals and toString ignore it.
    var parcelLockerPinEnabled = true

    // Feature switch for showCollectionDelegation; when false that method returns false without
    // looking at any article. Like the flag above, it is outside equals, toString and copy().
    var lightWeightDelegationEnabled = true

    // Fills the flat fields from articles[0].details[0] and from the first event of that detail.
    // It returns early, changing nothing, if any level is missing; an existing but empty events
    // list falls back to a blank EventImpl.
    private fun articleToConsignment() {
        if (articles.size == 0) {
            Timber.e(CONSIGNMENT_TO_ARTICLE_ERROR)
            return
        }
        val article = articles[0]
        if (article.details.size == 0) {
            Timber.e("articleToConsignment invalid article details")
            return
        }
        val detail = article.details[0]
        if (detail.events == null) {
            Timber.e("articleToConsignment invalid article details events")
            return
        }
        val event = if (detail.events != null && detail.events!!.size > 0) detail.events!![0] else EventImpl()
        // Collects an ArticleInfo for every article whose first detail carries an access code, so
        // articleDetails ends with one entry per such article. Articles with no details are
        // skipped by getOrNull.
        val consignmentArticleDetails: MutableList<ArticleInfo> = ArrayList()
        for (article1 in articles) {
            if (article1.details.getOrNull(0)?.accessCode != null) {
                val articleInfo = ArticleInfoImpl().apply {
                    this.articleId = article1.articleId
                    this.accessCode = article1.details[0].accessCode
                }
                consignmentArticleDetails.add(articleInfo)
            }
        }
        // The list is replaced in place rather than reassigned, so any other holder of the same
        // list sees the new contents.
        articleDetails.clear()
        articleDetails.addAll(consignmentArticleDetails)
        redirectId = article.articleId
        // Setting size to the article count means a later fixMissingField call sees size ==
        // articles.size and returns without copying again.
        size = articles.size
        trackStatus = article.trackStatusOfArticle
        atlStatus = article.atlStatus?.statusAttributeValue
        redirectStatus = detail.redirectStatus
        statusColour = article.statusColour
        // The nickname, milestone and the two awaiting-collection ids are only overwritten when
        // the article has a value, so earlier values survive. All other fields are overwritten
        // even with null.
        if (!article.nickname.isNullOrEmpty()) {
            article.nickname?.let { nickname = it }
        }
        if (!detail.milestones.isNullOrEmpty()) {
            milestone = detail.currentMilestone
        }
        deliveredByDate = detail.deliveredByDate
        deliveredByDateISO = detail.deliveredByDateISO
        collectByDateISO = detail.collectByDateISO
        estimatedDeliveryDateRange = detail.estimatedDeliveryDateRange
        location = event.location
        sender = detail.sender
        address = detail.address
        previousDelivery = detail.previousDelivery
        dateTime = event.dateTime
        localeDateTime = event.localeDateTime
        articleRedirect = article.articleRedirect
        userOwnership = article.userOwnership
        atlEligible = article.atlEligible
        redirectIneligibility = article.redirectIneligibility
        velveRixIneligibility = article.velveRixIneligibility
        if (article.awaitingCollectionDeliveryPointId != null) {
            awaitingCollectionDeliveryPointId = article.awaitingCollectionDeliveryPointId
        }
        if (article.awaitingCollectionWorkCentreId != null) {
            awaitingCollectionWorkCentreId = article.awaitingCollectionWorkCentreId
        }
        signatureOnDelivery = detail.signatureOnDelivery
        collectionInstruction = detail.collectionInstruction
        timeWindow = detail.timeWindow
    }

    // True when the consignment, or for multi-article consignments some article, is awaiting
    // collection with an access code, and the first articleDetails entry also has an access code.
    private fun awaitingCollectionAtParcelLocker(): Boolean {
        var awaitingCollectionWithAccessCode = isAwaitingCollection
        if (size > 1) {
            for (article in articles) {
                // Scanning stops at the first article that has no details, so later articles are
                // not checked.
                if (article.details.size == 0) break
                val detail = article.details[0]
                if (article.isAwaitingCollection() == true && detail.accessCode != null) {
                    awaitingCollectionWithAccessCode = true
                    break
                }
            }
        }
        return awaitingCollectionWithAccessCode && articleDetails.isNotEmpty() && articleDetails[0].accessCode != null
    }

    // Does the reverse of articleToConsignment. It builds a single article with one detail and one
    // event from the flat fields and replaces the whole articles list with it. size is left
    // unchanged, so with size 2 the list ends with one article and isArticleLoaded stays false.
    private fun consignmentToArticle() {
        val article = ArticleImpl().apply {
            this.articleId = this@ConsignmentImpl.redirectId
            this.trackStatusOfArticle = this@ConsignmentImpl.trackStatus
            this.atlStatus = StatusImpl().apply {
                this.statusAttributeValue = this@ConsignmentImpl.atlStatus
            }
            this.statusColour = this@ConsignmentImpl.statusColour
            this.nickname = this@ConsignmentImpl.nickname
            this.articleRedirect = this@ConsignmentImpl.articleRedirect
            this.userOwnership = this@ConsignmentImpl.userOwnership
            this.atlEligible = this@ConsignmentImpl.atlEligible
            this.redirectIneligibility = this@ConsignmentImpl.redirectIneligibility
            this.velveRixIneligibility = this@ConsignmentImpl.velveRixIneligibility
            this.awaitingCollectionDeliveryPointId = this@ConsignmentImpl.awaitingCollectionDeliveryPointId
            this.awaitingCollectionWorkCentreId = this@ConsignmentImpl.awaitingCollectionWorkCentreId
        }
        val articleDetail = DetailImpl().apply {
            this.redirectStatus = this@ConsignmentImpl.redirectStatus
            this.milestones = mutableListOf(this@ConsignmentImpl.milestone)
            this.deliveredByDate = this@ConsignmentImpl.deliveredByDate
            this.deliveredByDateISO = this@ConsignmentImpl.deliveredByDateISO
            this.collectByDateISO = this@ConsignmentImpl.collectByDateISO
            this.estimatedDeliveryDateRange = this@ConsignmentImpl.estimatedDeliveryDateRange
            this.signatureOnDelivery = this@ConsignmentImpl.signatureOnDelivery
            this.collectionInstruction = this@ConsignmentImpl.collectionInstruction
            this.events = mutableListOf(
                EventImpl().apply {
                    this.location = this@ConsignmentImpl.location
                    this.dateTime = this@ConsignmentImpl.dateTime
                    this.localeDateTime = this@ConsignmentImpl.localeDateTime
                    // The event's milestone is the derived milestoneStatus, not milestone.name, so
                    // it follows the PENDING rule in that getter.
                    this.milestone = this@ConsignmentImpl.milestoneStatus
                },
            )
            this.sender = this@ConsignmentImpl.sender
            this.address = this@ConsignmentImpl.address
            this.previousDelivery = this@ConsignmentImpl.previousDelivery
        }
        article.details = mutableListOf(articleDetail)
        articles.clear()
        articles.add(article)
    }

    // Always returns true. Pending consignments are left alone, and so is a non-zero size that
    // matches the article count. For example, size 3 with 3 articles is left alone, size 0 copies
    // from articles, and size 2 with 0 articles rebuilds one article.
    override fun fixMissingField(): Boolean {
        if (pending) {
            return true
        }
        if (size != 0 && size == articles.size) {
            return true
        }
        if (size == 0) {
            articleToConsignment()
        } else {
            consignmentToArticle()
        }
        return true
    }

    // Starts from trackStatus, or "" if that is null. It uses milestone.name instead when the name
    // is non-empty and is either not "pending" (ignoring case) or trackStatus is empty. For
    // example, trackStatus "Delivered" with milestone "Pending" gives "Delivered", while milestone
    // "In transit" gives "In transit".
    override val milestoneStatus: String?
        get() {
            var milestoneFixed: String? = trackStatus ?: ""
            if (!milestone.name.isNullOrEmpty() &&
                (!milestone.name.equals("PENDING".capitalize(), true) || trackStatus.isNullOrEmpty())
            ) {
                milestoneFixed = milestone.name
            }
            return milestoneFixed
        }

    // The colour follows milestoneStatus, so it changes whenever trackStatus or milestone changes.
    override val milestoneColour: Int
        get() = ConsignmentMilestoneColorMapper.mapMilestoneColor(milestoneStatus)

    // Returns the event of the first article's first detail with the strictly latest dateTime. On
    // ties the earlier entry in the list wins, so times 100, 300, 300 yield the first 300 event.
    // Pending or incomplete data gives null.
    override val latestEvent: Event?
        get() {
            if (pending) return null
            if (articles.size == 0) return null
            if (articles[0].details.size == 0) return null
            if (articles[0].details[0].events == null) return null
            if (articles[0].details[0].events?.size == 0) return null
            val events = articles[0].details[0].events
            var eventRet: Event? = null
            var lastDate: Date? = null
            events?.forEach { event ->
                val eventDate = Date(event.dateTime)
                if (lastDate == null || lastDate!!.before(eventDate)) {
                    eventRet = event
                    lastDate = eventDate
                }
            }
            return eventRet
        }

    // A non-null flat location is returned at once, so events are only scanned when location is
    // null. In that case the location of the latest event is used, or null if that event has none.
    override val lastScanDetails: String?
        get() {
            location?.let { return location }
            if (pending) return location
            if (articles.size == 0) return location
            if (articles[0].details.size == 0) return location
            if (articles[0].details[0].events == null) return location
            if (articles[0].details[0].events?.size == 0) return location
            var eventLocation: String? = null
            var lastDate: Date? = null
            articles[0].details[0].events?.forEach { event ->
                val eventDate = Date(event.dateTime)
                if (lastDate == null || lastDate!!.before(eventDate)) {
                    eventLocation = event.location
                    lastDate = eventDate
                }
            }

            eventLocation?.let {
                return eventLocation
            }
            return location
        }

    // Reads only the first article's first detail; false when either is missing or the flag is
    // null.
    override fun hasNotification(): Boolean =
        articles.getOrNull(0)?.details?.getOrNull(0)?.hasNotification ?: false

    // Based on the size field, not on how many articles are actually loaded.
    override fun hasMultipleArticle(): Boolean = size >= 2

    // Hashes only id, which stays consistent with equals because objects that equals accepts
    // always have equal ids.
    override fun hashCode(): Int = id?.hashCode() ?: 0

    // True once the first article has at least one detail, which the other getters need before
    // they read articles[0].details[0].
    override fun isSuccess(): Boolean = articles.size != 0 && articles[0].details.isNotEmpty()

    override val isAwaitingCollection: Boolean
        get() = "AWAITING COLLECTION".equals(trackStatus, ignoreCase = true)

    // Compares apcn to the literal "anonymous" case-sensitively; a null apcn gives false.
    override fun isAnonymous(): Boolean = "anonymous" == this.apcn

    override fun isAttemptedDelivery(): Boolean =
        milestoneStatus.equals("Attempted Delivery".capitalize(), ignoreCase = true)

    // Returns the first non-empty atlLocation across all articles in list order, or null if none
    // has one.
    override val atlLocation: String?
        get() {
            if (articles.size == 0) return null
            articles.forEach { article ->
                if (article.atlLocation?.isNotEmpty() == true) {
                    return article.atlLocation
                }
            }
            return null
        }

    // Reads the revision flag from the first article's first detail only; false when that detail
    // is missing.
    override fun isEDDRevised(): Boolean {
        if (articles.size == 0) return false
        if (articles[0].details.isEmpty()) return false
        return articles[0].details[0].dateRevised
    }

    // All four conditions must hold: the locker switch is on, an access code is available while
    // awaiting collection, the facility type is "PARCEL_LOCKER", and userOwnership is exactly true
    // (null counts as false).
    override fun showOpenLockerBtn(): Boolean =
        parcelLockerPinEnabled && awaitingCollectionAtParcelLocker() &&
            collectionInstruction?.facility?.type == "PARCEL_LOCKER" &&
            userOwnership == true

    // Safe to index articleDetails[0] here because showOpenLockerBtn already required that entry
    // and its code to exist. Otherwise the result is an empty string.
    override val accessCode: String
        get() = if (showOpenLockerBtn()) articleDetails[0].accessCode.orEmpty() else ""

    // Builds a new list on every read, holding each non-null access code in articleDetails order.
    override val accessCodes: List<String> get() = ArrayList<String>().apply {
        articleDetails.forEach { item ->
            item.accessCode?.let { accessCode -> add(accessCode.orEmpty()) }
        }
    }

    override val serviceProvider: String?
        get() {
            if (pending) return null
            if (articles.size == 0) return null
            return if (articles[0].details.size == 0) {
                null
            } else {
                articles[0].details[0].articleType
            }
        }

    // For a single-article consignment this prefers that article's id and falls back to the
    // consignment id. Any other size, including 0, returns id.
    override val consignmentIdOrArticleId: String?
        get() = if (size == 1) articles.getOrNull(0)?.articleId ?: id else id

    // A blank nickname falls back to the tracking id, which compareTo uses as the tie-break name.
    override val nicknameOrTrackingId: String?
        get() {
            if (nickname.isNullOrEmpty()) return id
            return nickname
        }

    // True only when milestoneStatus is one of the three listed statuses and redirectStatus
    // matches one of RedirectStatus.failedStatuses, both compared ignoring case.
    override val isRedirectFailed: Boolean
        get() {
            listOf(
                "AWAITING COLLECTION".capitalize(),
                "It's coming today".capitalize(),
                "Delivered".capitalize(),
            ).forEach { status ->
                if (status.equals(milestoneStatus, true)) {
                    RedirectStatus.failedStatuses.forEach { redirect ->
                        if (redirect.equals(redirectStatus, true)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

    // True if redirectStatus matches any entry of RedirectStatus.requestedStatuses, ignoring case;
    // a null redirectStatus gives false.
    override val isRedirectRequested: Boolean
        get() {
            var requested = false
            RedirectStatus.requestedStatuses.forEach { redirect ->
                if (redirect.equals(redirectStatus, true)) {
                    requested = true
                }
            }
            return requested
        }

    override val isArticleLoaded: Boolean
        get() {
            // pending consignment will not have the article in the consignment details
            if (pending) return true
            // A non-pending consignment counts as loaded only when the first detail has an article
            // id and the article list has as many entries as size says.
            if (articles.size == 0) return false
            if (articles[0].details.size == 0) return false
            return articles[0].details[0].articleId != null && articles.size == size
        }

    // Zero means not marked; any other timestamp counts as marked.
    override val isMarkedAsDelivered: Boolean get() = markedAsDeliveredTimestamp != 0L

    // True if the switch is on and at least one article reports that delegation should be shown;
    // an empty article list gives false.
    override fun showCollectionDelegation(): Boolean {
        if (!lightWeightDelegationEnabled) {
            return false
        }
        return articles.any {
            it.showCollectionDelegation()
        }
    }

    // Needs a collect-point or work-centre facility, a known work-centre id, and an
    // awaiting-collection track status all at once.
    override fun showCollectionDetails(): Boolean =
        (collectionInstruction?.facility?.type == "PARCEL_COLLECT" ||
            collectionInstruction?.facility?.type == "WORK_CENTRE") &&
            awaitingCollectionWorkCentreId != null &&
            isAwaitingCollection

    // Same test as showCollectionDetails, but for the "PARCEL_LOCKER" facility type.
    override fun showLocationHours(): Boolean =
        awaitingCollectionWorkCentreId != null &&
            isAwaitingCollection &&
            collectionInstruction?.facility?.type == "PARCEL_LOCKER"

    // Instance method that ignores this object and returns a fresh pending consignment with an
    // empty nickname.
    fun pending(apcn: String, id: String): Consignment = pending(apcn, id, "")

    // The result has pending set, so fixMissingField, latestEvent and serviceProvider treat it as
    // having no article data. It also gets a fixed status colour and the "PENDING" track status.
    fun pending(apcn: String, id: String, nickname: String): Consignment {
        return ConsignmentImpl().apply {
            this.apcn = apcn
            statusColour = "#dad0ca"
            pending = true
            trackStatus = "PENDING".capitalize()
            this.id = id
            this.nickname = nickname
        }
    }

    // Compares every constructor property, including the mutable lists, so two objects stop being
    // equal as soon as either list is changed. The two feature switches are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsignmentImpl) return false

        if (internalId != other.internalId) return false
        if (id != other.id) return false
        if (apcn != other.apcn) return false
        if (redirectId != other.redirectId) return false
        if (trackStatus != other.trackStatus) return false
        if (atlStatus != other.atlStatus) return false
        if (redirectStatus != other.redirectStatus) return false
        if (statusColour != other.statusColour) return false
        if (nickname != other.nickname) return false
        if (milestone != other.milestone) return false
        if (deliveredByDate != other.deliveredByDate) return false
        if (deliveredByDateISO != other.deliveredByDateISO) return false
        if (collectByDateISO != other.collectByDateISO) return false
        if (estimatedDeliveryDateRange != other.estimatedDeliveryDateRange) return false
        if (location != other.location) return false
        if (sender != other.sender) return false
        if (address != other.address) return false
        if (previousDelivery != other.previousDelivery) return false
        if (dateTime != other.dateTime) return false
        if (localeDateTime != other.localeDateTime) return false
        if (articleRedirect != other.articleRedirect) return false
        if (userOwnership != other.userOwnership) return false
        if (atlEligible != other.atlEligible) return false
        if (markAsDeleted != other.markAsDeleted) return false
        if (redirectIneligibility != other.redirectIneligibility) return false
        if (velveRixIneligibility != other.velveRixIneligibility) return false
        if (timeWindow != other.timeWindow) return false
        if (awaitingCollectionWorkCentreId != other.awaitingCollectionWorkCentreId) return false
        if (awaitingCollectionDeliveryPointId != other.awaitingCollectionDeliveryPointId) return false
        if (dynamicComms != other.dynamicComms) return false
        if (merchant != other.merchant) return false
        if (articles != other.articles) return false
        if (articleDetails != other.articleDetails) return false
        if (size != other.size) return false
        if (pending != other.pending) return false
        if (signatureOnDelivery != other.signatureOnDelivery) return false
        if (collectionInstruction != other.collectionInstruction) return false
        if (markedAsDeliveredTimestamp != other.markedAsDeliveredTimestamp) return false
        if (carbonNeutral != other.carbonNeutral) return false

        return true
    }

    // Lists every constructor property in declaration order; the two feature switches are not
    // printed.
    override fun toString(): String =
        "ConsignmentImpl(" +
            "internalId=$internalId, " +
            "id=$id, " +
            "apcn=$apcn, " +
            "redirectId=$redirectId, " +
            "trackStatus=$trackStatus, " +
            "atlStatus=$atlStatus, " +
            "redirectStatus=$redirectStatus, " +
            "statusColour=$statusColour, " +
            "nickname=$nickname, " +
            "milestone=$milestone, " +
            "deliveredByDate=$deliveredByDate, " +
            "deliveredByDateISO=$deliveredByDateISO, " +
            "collectByDateISO=$collectByDateISO, " +
            "estimatedDeliveryDateRange=$estimatedDeliveryDateRange, " +
            "location=$location, " +
            "sender=$sender, " +
            "address=$address, " +
            "previousDelivery=$previousDelivery, " +
            "dateTime=$dateTime, " +
            "localeDateTime=$localeDateTime, " +
            "articleRedirect=$articleRedirect, " +
            "userOwnership=$userOwnership, " +
            "atlEligible=$atlEligible, " +
            "markAsDeleted=$markAsDeleted, " +
            "redirectIneligibility=$redirectIneligibility, " +
            "velveRixIneligibility=$velveRixIneligibility, " +
            "timeWindow=$timeWindow, " +
            "awaitingCollectionWorkCentreId=$awaitingCollectionWorkCentreId, " +
            "awaitingCollectionDeliveryPointId=$awaitingCollectionDeliveryPointId, " +
            "dynamicComms=$dynamicComms, " +
            "merchant=$merchant, " +
            "articles=$articles, " +
            "articleDetails=$articleDetails, " +
            "size=$size, " +
            "pending=$pending, " +
            "signatureOnDelivery=$signatureOnDelivery, " +
            "collectionInstruction=$collectionInstruction, " +
            "markedAsDeliveredTimestamp=$markedAsDeliveredTimestamp, " +
            "carbonNeutral=$carbonNeutral" +
            ")"

    // Delegates ordering to TrackStatusUtil using status, last-update time and display name. Any
    // exception is logged and treated as equal (0), so one bad entry does not abort a sort.
    override fun compareTo(other: Consignment): Int {
        return try {
            TrackStatusUtil.compareTo(
                milestoneStatusA = this.milestoneStatus,
                milestoneStatusB = other.milestoneStatus,
                updateDateA = Date(this.dateTime),
                updateDateB = Date(other.dateTime),
                nicknameA = this.nicknameOrTrackingId,
                nicknameB = other.nicknameOrTrackingId,
            )
        } catch (e: Exception) {
            Timber.e(e)
            0
        }
    }

    companion object {
        /**
         * Returns the same instance unchanged.
         */
        fun transform(consignment: Consignment): Consignment {
            return consignment
        }

        @JvmOverloads
        fun pending(apcn: String, id: String, nickname: String = ""): Consignment {
            return ConsignmentImpl(
                id = id,
                apcn = apcn,
                nickname = nickname,
            )
        }

        /**
         * Mutates and returns the first consignment, replacing its article list with the second
         * one's articles. If the second list is null, the first ends up empty.
         */
        fun includeArticleDetails(
            consignment: Consignment,
            tobeIncluded: Consignment,
        ): Consignment {
            consignment.articles?.clear()
            tobeIncluded.articles?.let { articles ->
                consignment.articles?.addAll(articles)
            }
            return consignment
        }
    }
}
