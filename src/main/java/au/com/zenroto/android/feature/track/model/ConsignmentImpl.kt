/*
 * Holds one tracked consignment in two forms: flat summary fields, and a list of articles whose
 * first detail and events carry the same data. fixMissingField reconciles the two forms by
 * comparing size with articles.size, copying articles into the flat fields when size is 0, or
 * rebuilding a single article from the flat fields otherwise. Most derived getters read only
 * articles[0].details[0], while the locker getters read articleDetails, which only
 * articleToConsignment fills. Placeholders with pending set skip reconciliation and short-circuit
 * several getters.
 */
package au.com.zenroto.android.feature.track.model

import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import au.com.zenroto.android.feature.track.helper.EpochAEDTJsonDateTypeAdapter
import au.com.zenroto.android.feature.track.helper.TrackStatusUtil
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import timber.log.Timber
import java.util.Date

/**
 * Gson fills the primary constructor: id accepts either "id" or "consignmentId" from JSON, and
 * deliveredByDate goes through the epoch date adapter. Because this is a data class, the generated
 * equals covers every constructor property, but the two flags declared in the body are not part of
 * it. Ordering comes from compareTo.
 */
data class ConsignmentImpl(

    override var internalId: Long? = 0L,

    @SerializedName(value = "id", alternate = ["consignmentId"])
    override var id: String? = null,

    override var apcn: String? = null,
    override var redirectId: String? = null,
    override var trackStatus: String? = null,
    override var atlStatus: String? = null,
    override var redirectStatus: String? = null,
    override var statusColour: String? = null,

    override var nickname: String? = "",

    override var milestone: Milestone? = Milestone(),
    @JsonAdapter(EpochAEDTJsonDateTypeAdapter::class)
    override var deliveredByDate: Date? = null,
    override var deliveredByDateISO: String? = null,
    override var collectByDateISO: String? = null,
    override var estimatedDeliveryDateRange: EstimatedDeliveryDateRange? = null,
    override var location: String? = null,
    override var sender: String? = null,
    override var address: Address? = null,
    override var previousDelivery: Address? = null,
    override var dateTime: Long = 0L,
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
    override var articles: MutableList<Article> = mutableListOf(),
    override var articleDetails: MutableList<ArticleInfo> = mutableListOf(),
    override var size: Int = 0,
    override var pending: Boolean = false,
    override var signatureOnDelivery: SignatureOnDelivery? = null,
    override var collectionInstruction: CollectionInstruction? = null,
    override var markedAsDeliveredTimestamp: Long = 0L,
    override var carbonNeutral: Boolean = false

) : Consignment,
        Comparable<Consignment> {

    // Feature switch read only by showOpenLockerBtn. It defaults to true and is not a constructor
    // property, so copy() resets it.
    var parcelLockerPinEnabled = true

    // Feature switch read only by showCollectionDelegation, with the same default and copy()
    // behaviour as the flag above.
    var lightWeightDelegationEnabled = true

    // Copies article data into the flat fields. It needs at least one article, a first detail and
    // a non-null events list. If any is missing, it logs and returns before changing anything.
    private fun articleToConsignment() {

        var article: Article?
        if (this.articles.size == 0) {
            Timber.e("articleToConsignment invalid article")
            return
        }

        article = this.articles[0]
        var detail: Detail?
        if (article.details.size == 0) {
            Timber.e("articleToConsignment invalid article details")
            return
        }

        detail = article.details[0]
        var event: Event?
        if (detail.events == null) {
            Timber.e("articleToConsignment invalid article details events")
            return
        }

        val events = detail.events
        // An empty events list still passes the null check above, so an empty Event stands in and
        // location, dateTime and localeDateTime get that Event's values.
        event = if (events != null && events.size > 0)
            events[0]
        else
            Event()

        // articleDetails is rebuilt from every article whose first detail has an access code, not
        // just the first article. For example, with three articles where only the second has a
        // code, articleDetails ends with one entry.
        val articleInfoList: MutableList<ArticleInfo> = ArrayList<ArticleInfo>()
        for (articleItem in articles) {
            if (articleItem.details.getOrNull(0)?.accessCode != null) {
                val info = ArticleInfo()
                info.articleId = articleItem.articleId
                info.accessCode = articleItem.details[0].accessCode
                articleInfoList.add(info)
            }
        }

        this.articleDetails.clear()
        this.articleDetails.addAll(articleInfoList)
        this.redirectId = article.articleId
        // Setting size to the article count is what keeps later fixMissingField calls from copying
        // again.
        this.size = articles.size
        this.trackStatus = article.trackStatusOfArticle
        this.atlStatus = article.atlStatus?.statusAttributeValue
        this.redirectStatus = detail.redirectStatus
        this.statusColour = article.statusColour
        // A blank article nickname leaves the existing nickname in place, so a nickname set on a
        // pending placeholder survives.
        if (!article.nickname.isNullOrEmpty()) {
            article.nickname?.let {
                this.nickname = it
            }
        }

        if (!detail.milestones.isNullOrEmpty()) {
            this.milestone = detail.currentMilestone
        }

        this.deliveredByDate = detail.deliveredByDate
        this.deliveredByDateISO = detail.deliveredByDateISO
        this.collectByDateISO = detail.collectByDateISO
        this.estimatedDeliveryDateRange = detail.estimatedDeliveryDateRange
        this.location = event.location
        this.sender = detail.sender
        this.address = detail.address
        this.previousDelivery = detail.previousDelivery
        this.dateTime = event.dateTime
        this.localeDateTime = event.localeDateTime
        this.articleRedirect = article.articleRedirect
        this.userOwnership = article.userOwnership
        this.atlEligible = article.atlEligible
        this.redirectIneligibility = article.redirectIneligibility
        this.velveRixIneligibility = article.velveRixIneligibility
        // The two awaiting-collection ids are only overwritten when the article has a value, so
        // earlier values persist otherwise.
        article.awaitingCollectionDeliveryPointId?.let {
            this.awaitingCollectionDeliveryPointId = it
        }
        article.awaitingCollectionWorkCentreId?.let {
            this.awaitingCollectionWorkCentreId = it
        }
        this.signatureOnDelivery = detail.signatureOnDelivery
        this.collectionInstruction = detail.collectionInstruction
        this.timeWindow = detail.timeWindow
    }

    // Requires a first access code in articleDetails in every case. For multi-article consignments
    // it also accepts any article that is awaiting collection and has a code on its first detail,
    // even if the consignment's own trackStatus is not awaiting collection. Reaching an article
    // with no details ends the scan with the flag found so far.
    private fun awaitingCollectionAtParcelLocker(): Boolean {
        var flag = isAwaitingCollection
        if (size > 1) {
            for (article in articles) {
                if (article.details.size == 0) {
                    return flag && articleDetails.size > 0 && articleDetails[0].accessCode != null
                }

                val detail = article.details[0]

                if (article.isAwaitingCollection && detail.accessCode != null) {
                    flag = true
                    break
                }
            }
        }

        return flag && articleDetails.size > 0 && articleDetails[0].accessCode != null
    }

    // Builds exactly one article with one detail and one event from the flat fields and replaces
    // the whole articles list with it. The event's milestone is the derived milestoneStatus
    // string, and a null milestone yields an empty milestones list.
    private fun consignmentToArticle() {
        val article = Article().apply {
            articleId = this@ConsignmentImpl.redirectId
            trackStatusOfArticle = this@ConsignmentImpl.trackStatus
            atlStatus = Status().apply {
                statusAttributeValue = this@ConsignmentImpl.atlStatus
            }
            statusColour = this@ConsignmentImpl.statusColour
            this@apply.nickname = this@ConsignmentImpl.nickname
            articleRedirect = this@ConsignmentImpl.articleRedirect
            userOwnership = this@ConsignmentImpl.userOwnership
            atlEligible = this@ConsignmentImpl.atlEligible
            redirectIneligibility = this@ConsignmentImpl.redirectIneligibility
            velveRixIneligibility = this@ConsignmentImpl.velveRixIneligibility
            awaitingCollectionDeliveryPointId =
                this@ConsignmentImpl.awaitingCollectionDeliveryPointId
            awaitingCollectionWorkCentreId = this@ConsignmentImpl.awaitingCollectionWorkCentreId
        }

        val detail = Detail().apply {
            redirectStatus = this@ConsignmentImpl.redirectStatus
            milestones = listOfNotNull(this@ConsignmentImpl.milestone).toMutableList()
            deliveredByDate = this@ConsignmentImpl.deliveredByDate
            deliveredByDateISO = this@ConsignmentImpl.deliveredByDateISO
            collectByDateISO = this@ConsignmentImpl.collectByDateISO
            estimatedDeliveryDateRange = this@ConsignmentImpl.estimatedDeliveryDateRange
            signatureOnDelivery = this@ConsignmentImpl.signatureOnDelivery
            collectionInstruction = this@ConsignmentImpl.collectionInstruction
        }

        val event = Event().apply {
            location = this@ConsignmentImpl.location
            dateTime = this@ConsignmentImpl.dateTime
            localeDateTime = this@ConsignmentImpl.localeDateTime
            milestone = this@ConsignmentImpl.milestoneStatus
        }
        detail.events = mutableListOf(event)

        detail.sender = this.sender
        detail.address = this.address
        detail.previousDelivery = this.previousDelivery

        article.details = mutableListOf(detail)

        this.articles.clear()
        this.articles.add(article)
    }

    // Always returns true. Pending placeholders are left alone. For example, size 0 with two
    // articles triggers articleToConsignment and size becomes 2. Size 1 with no articles triggers
    // consignmentToArticle and articles becomes one entry. Size 3 with one article also rebuilds a
    // single article, and size stays 3.
    override fun fixMissingField(): Boolean {
        if (this.pending) {
            return true
        }

        if (this.size == 0 || this.articles.size != this.size) {
            if (this.size == 0) {
                articleToConsignment()
            } else {
                consignmentToArticle()
            }

        }

        return true
    }

    // Returns an empty string, not null, whenever the open-locker button is hidden. It can still
    // be null when the first articleDetails entry has no code.
    override val accessCode: String? get() {
        return if (showOpenLockerBtn()) {
            articleDetails[0].accessCode
        } else {
            ""
        }
    }

    // Collects codes in articleDetails order, skipping entries whose code is null.
    override val accessCodes: List<String> get() {
        val accessCodes = mutableListOf<String>()
        articleDetails.forEach {
            if (it.accessCode != null) {
                accessCodes.add(it.accessCode ?: "")
            }
        }

        return accessCodes
    }

    // Returns the first non-empty ATL location across all articles, in list order.
    override val atlLocation: String? get() {
        if (articles.size == 0) {
            return null
        }
        for (article in articles) {
            if (!article.atlLocation.isNullOrEmpty()) {
                return article.atlLocation
            }
        }

        return null
    }

    // Only a single-article consignment reports the article id. With size 2, or when the article
    // has no id, the consignment id is returned.
    override val consignmentIdOrArticleId: String? get() {
        if (size == 1) {
            val article = articles.getOrNull(0)
            article?.articleId?.let {
                return it
            }
        }

        return id
    }

    // A non-null flat location wins outright. Otherwise the location of the latest event on the
    // first article's first detail is used. Each early return below hands back the flat field,
    // which is null at that point.
    override val lastScanDetails: String? get() {
        if (location != null) {
            return location
        }

        if (this.pending) {
            return location
        }

        if (articles.size == 0) {
            return location
        }

        if (articles[0].details.size == 0) {
            return location
        }

        if (articles[0].details[0].events != null) {
            if (articles[0].details[0].events.isNullOrEmpty()) {
                return location
            }
        } else {
            return location
        }

        val eventsList = articles[0].details[0].events
        var latestTime: Date? = null
        // This local shadows the property, so the final fallback needs this.location to reach the
        // field.
        var location: String? = null
        if (eventsList != null) {
            for (event in eventsList) {
                val onTime = Date(event.dateTime)
                if (latestTime == null || latestTime.before(onTime)) {
                    latestTime = onTime
                    location = event.location
                }
            }
        }

        return location ?: this.location
    }

    // Picks the event with the greatest dateTime. before() is strict, so ties keep the earlier
    // list entry. For example, with dateTimes 100, 300 and 300, the first 300 is returned.
    override val latestEvent: Event? get() {
        if (this.pending) {
            return null
        }

        if (articles.size == 0) {
            return null
        }

        if (articles[0].details.size == 0) {
            return null
        }

        if (articles[0].details[0].events != null) {
            if (articles[0].details[0].events.isNullOrEmpty()) {
                return null
            }
        } else {
            return null
        }

        val eventsList = articles[0].details[0].events
        var latestTime: Date? = null
        var latestEvent: Event? = null
        if (eventsList != null) {
            for (event in eventsList) {
                val onTime = Date(event.dateTime)
                if (latestTime == null || latestTime.before(onTime)) {
                    latestTime = onTime
                    latestEvent = event
                }
            }
        }

        return latestEvent
    }

    override val milestoneColour: Int get() {
        return ConsignmentMilestoneColorMapper.mapMilestoneColor(milestoneStatus)
    }

    // The milestone name overrides trackStatus unless the name is "PENDING" (in any case), which
    // is used only when trackStatus is empty. For example, trackStatus "In transit" with milestone
    // "PENDING" gives "In transit", and a null trackStatus with "PENDING" gives "PENDING".
    override val milestoneStatus: String get() {
        var status: String = this.trackStatus ?: ""
        val name = milestone?.name
        if (!name.isNullOrEmpty()) {
            if (!name.equals("PENDING", true)) {
                status = name
            } else if (this.trackStatus.isNullOrEmpty()) {
                status = name
            }
        }
        return status
    }

    override val nicknameOrTrackingId: String? get() {
        // nickname if set, otherwise the tracking id
        return if (!nickname.isNullOrEmpty()) {
            nickname
        } else {
            this.id
        }
    }

    // Reads the first detail's articleType. Pending placeholders, and consignments with no
    // articles or details, give null.
    override val serviceProvider: String? get() {
        if (this.pending) {
            return null
        }

        if (articles.size == 0) {
            return null
        }

        var serviceProvider: String? = null
        if (articles[0].details.size != 0) {
            serviceProvider = articles[0].details[0].articleType
        }

        return serviceProvider
    }

    // Uses the size field, not articles.size, so it reflects the count set during reconciliation.
    override fun hasMultipleArticle(): Boolean {
        return size >= 2
    }

    // Returns false when there is no first article or detail.
    override fun hasNotification(): Boolean = (articles.getOrNull(0)?.details?.getOrNull(0)?.hasNotification ?: false)

    // Hashes only the id, and a null id hashes to 0.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override val isAnonymous: Boolean get() {
        return "anonymous" == apcn
    }

    // Pending placeholders count as loaded. Otherwise the first detail must carry an article id
    // and the article count must equal size.
    override val isArticleLoaded: Boolean get() {
        if (pending) {
            return true
        }

        if (articles.size == 0) {
            return false
        }

        return !(articles[0].details.size == 0 || articles[0].details[0].articleId == null
                || articles.size != size)
    }

    override val isAttemptedDelivery: Boolean get() {
        val status = milestoneStatus
        return status.equals("Attempted Delivery", ignoreCase = true)
    }

    override val isAwaitingCollection: Boolean get() {
        return "AWAITING COLLECTION".equals(
            this.trackStatus, ignoreCase = true
        )
    }

    // Returns the first detail's dateRevised flag, or false when there is nothing to read.
    override val isEDDRevised: Boolean get() {
        if (articles.size == 0) {
            return false
        }

        return if (articles[0].details.size == 0) {
            false
        } else {
            articles[0].details[0].dateRevised
        }
    }

    // Any non-zero timestamp counts as delivered.
    override val isMarkedAsDelivered: Boolean get() {
        return markedAsDeliveredTimestamp != 0L
    }

    // True only when the milestone is one of the three listed statuses (ignoring case) and
    // redirectStatus matches a failed status. For example, "Delivered" plus a failed redirect
    // status gives true, while "In transit" gives false whatever the redirect status.
    override val isRedirectFailed: Boolean get() {
        val successProcessingStatuses = arrayOf(
            "AWAITING COLLECTION",
            "It's coming today",
            "Delivered"
        )

        var redirectFailed = false
        for (successProcessingStatus in successProcessingStatuses) {
            if (successProcessingStatus.equals(milestoneStatus, ignoreCase = true)) {
                val redirectStatuses: Array<String> = RedirectStatus.failedStatuses
                for (redirectStatus in redirectStatuses) {
                    redirectFailed = redirectStatus.equals(this.redirectStatus, ignoreCase = true)
                    if (redirectFailed) {
                        break
                    }
                }
            }

            if (redirectFailed) {
                break
            }
        }

        return redirectFailed
    }

    // Compares redirectStatus against the requested statuses, ignoring case. A null redirectStatus
    // matches none of them.
    override val isRedirectRequested: Boolean get() {
        return RedirectStatus.requestedStatuses.any {
            it.equals(this.redirectStatus, ignoreCase = true)
        }
    }

    // Requires the first article to have at least one detail, which matches the shape the getters
    // above rely on.
    override val isSuccess: Boolean get() {
        return articles.size != 0 && articles[0].details.size > 0
    }

    // The first flag also needs a restricted milestone and no delivered mark. The second flag is
    // true for service code 49 alone, whatever the milestone.
    override val isValidRestrictedArticle: ArticleType get() {
        val article = articles.firstOrNull()

        // restricted service codes are 28 and 49
        return ArticleType(
            listOf("28", "49").contains(article?.serviceCode)
                    && isInRestrictedArticleMilestone() && !isMarkedAsDelivered,
            article?.serviceCode == "49"
        )
    }

    // Uses a plain contains, so the milestone must match one of these strings exactly, including
    // case.
    private fun isInRestrictedArticleMilestone(): Boolean = arrayOf(
        "It's on its way",
        "It's coming today",
        "We've got it",
        "Label created by sender",
        "Awaiting collection"
    ).contains(milestoneStatus)

    // Delegates to the three-argument form with an empty nickname.
    fun pending(apcn: String, id: String): Consignment {
        return pending(apcn, id, "")
    }

    // Returns a new placeholder and leaves this instance untouched. Its pending flag makes
    // fixMissingField and several getters skip article data.
    fun pending(apcn: String, id: String, nickname: String): Consignment {
        val impl = ConsignmentImpl()
        impl.apcn = apcn
        impl.statusColour = "#dad0ca"
        impl.pending = true
        impl.trackStatus = "PENDING"
        impl.id = id
        impl.nickname = nickname
        return impl
    }

    // Delegates ordering by milestone, event time and display name. Any exception is logged and
    // the two consignments compare as equal (0).
    override fun compareTo(other: Consignment): Int {
        var i = 0
        try {
            i = TrackStatusUtil.compareTo(
                this.milestoneStatus,
                other.milestoneStatus,
                Date(this.dateTime),
                Date(other.dateTime),
                this.nicknameOrTrackingId,
                other.nicknameOrTrackingId
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return i
    }

    // Returns true only when the feature switch is on and at least one article reports delegation.
    override fun showCollectionDelegation(): Boolean {
        if (!lightWeightDelegationEnabled) return false
        if (this.articles == null || this.articles?.isEmpty() == false) {
            if (this.articles?.any { it.showCollectionDelegation() } == true) return true
        }
        return false
    }

    // Requires a parcel collect or work centre facility and an awaiting-collection trackStatus.
    override fun showCollectionDetails(): Boolean {
        var flag =
                (collectionInstruction?.facility?.type == "PARCEL_COLLECT"
                        || collectionInstruction?.facility?.type == "WORK_CENTRE")
        if (flag) {
            flag = isAwaitingCollection
        }
        return flag
    }

    // Requires a work centre id, an awaiting-collection status and a parcel locker facility. A
    // null facility type gives false.
    override fun showLocationHours(): Boolean {
        if (awaitingCollectionWorkCentreId != null) {
            if (isAwaitingCollection) {
                collectionInstruction?.facility?.type?.apply {
                    return equals("PARCEL_LOCKER")
                }
            }
        }

        return false
    }

    // A null userOwnership counts as not owned.
    override fun showOpenLockerBtn(): Boolean {
        if (parcelLockerPinEnabled && awaitingCollectionAtParcelLocker()) {
            return collectionInstruction?.facility?.type == "PARCEL_LOCKER" && userOwnership == true
        }

        return false
    }

    companion object {
        /**
         * Replaces the articles of [consignment] with those of [tobeIncluded].
         *
         * @param consignment
         * @param tobeIncluded
         * @return [consignment]
         */
        fun includeArticleDetails(consignment: Consignment, tobeIncluded: Consignment): Consignment {
            // Only the articles list changes; size and articleDetails keep their old values.
            consignment.articles?.clear()
            tobeIncluded.articles?.let {
                consignment.articles?.addAll(it)
            }
            return consignment
        }

        @JvmOverloads
        fun pending(
            apcn: String, id: String, nickname: String = ""
        ): Consignment {
            // Unlike the member pending functions, this sets only these three fields, so pending
            // stays false and trackStatus stays null.
            return ConsignmentImpl(apcn = apcn, id = id, nickname = nickname)
        }

        /**
         * Returns the argument unchanged.
         */
        fun transform(consignment: Consignment): Consignment {
            return consignment
        }
    }
}
