package au.com.zenroto.android.feature.track.room

import au.com.zenroto.android.feature.track.model.domain.ArticleImpl
import au.com.zenroto.android.feature.track.model.domain.ArticleInfoImpl
import au.com.zenroto.android.feature.track.model.domain.ArticleMeasurementImpl
import au.com.zenroto.android.feature.track.model.domain.CollectionInstructionImpl
import au.com.zenroto.android.feature.track.model.domain.ConsignmentImpl
import au.com.zenroto.android.feature.track.model.domain.DeliverySummaryImpl
import au.com.zenroto.android.feature.track.model.domain.DetailImpl
import au.com.zenroto.android.feature.track.model.domain.DynamicCommsImpl
import au.com.zenroto.android.feature.track.model.domain.EstimatedDeliveryDateRangeImpl
import au.com.zenroto.android.feature.track.model.domain.EventImpl
import au.com.zenroto.android.feature.track.model.domain.InternationalTrackingImpl
import au.com.zenroto.android.feature.track.model.domain.MeasurementImpl
import au.com.zenroto.android.feature.track.model.domain.MerchantImpl
import au.com.zenroto.android.feature.track.model.domain.MilestoneImpl
import au.com.zenroto.android.feature.track.model.domain.RedirectIneligibilityImpl
import au.com.zenroto.android.feature.track.model.domain.VelveRixIneligibilityImpl
import au.com.zenroto.android.feature.track.model.domain.SignatureOnDeliveryImpl
import au.com.zenroto.android.feature.track.model.domain.TimeWindowImpl
import au.com.zenroto.android.feature.track.model.domain.Consignment as PPARConsignment
import au.com.zenroto.android.feature.track.model.domain.Milestone as PPARMilestone
import au.com.zenroto.android.feature.track.room.entity.Address
import au.com.zenroto.android.feature.track.room.entity.Article
import au.com.zenroto.android.feature.track.room.entity.ArticleInfo
import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction
import au.com.zenroto.android.feature.track.room.entity.Consignment
import au.com.zenroto.android.feature.track.room.entity.Delegate
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary
import au.com.zenroto.android.feature.track.room.entity.Detail
import au.com.zenroto.android.feature.track.room.entity.DynamicComms
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange
import au.com.zenroto.android.feature.track.room.entity.Event
import au.com.zenroto.android.feature.track.room.entity.Facility
import au.com.zenroto.android.feature.track.room.entity.FromAddress
import au.com.zenroto.android.feature.track.room.entity.Instruction
import au.com.zenroto.android.feature.track.room.entity.InternationalTracking
import au.com.zenroto.android.feature.track.room.entity.Measurement
import au.com.zenroto.android.feature.track.room.entity.Merchant
import au.com.zenroto.android.feature.track.room.entity.Milestone
import au.com.zenroto.android.feature.track.room.entity.RedirectIneligibility
import au.com.zenroto.android.feature.track.room.entity.VelveRixIneligibility
import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery
import au.com.zenroto.android.feature.track.room.entity.TimeWindow
import java.math.BigDecimal
import java.util.Date

/**
 * Holds no fields. Every function builds new objects from its argument alone, so calls need no set
 * order and share no state.
 */
object DBMapper {
    /**
     * Maps the database consignment to domain consignment
     * @param consignment the database consignment
     * @return the domain consignment
     */
    fun toDomainConsignment(consignment: Consignment): ConsignmentImpl {
        // Fields are assigned onto a new ConsignmentImpl inside also, and that instance is
        // returned once every block below has run. A NullPointerException from any !! below ends
        // the whole mapping, and no partly filled object is returned.
        return ConsignmentImpl().also { c ->
            c.id = consignment.consignmentId
            c.apcn = consignment.apcn
            c.atlEligible = consignment.atlEligible
            c.atlStatus = consignment.atlStatus
            c.redirectStatus = consignment.redirectStatus
            c.trackStatus = consignment.trackStatus
            c.redirectId = consignment.redirectId
            c.awaitingCollectionDeliveryPointId = consignment.awaitingCollectionDeliveryPointId
            c.awaitingCollectionWorkCentreId = consignment.awaitingCollectionWorkCentreId
            c.collectByDateISO = consignment.collectByDateIso
            c.deliveredByDateISO = consignment.deliveredByDateIso
            c.localeDateTime = consignment.localeDateTime

            // nickname is assigned only when a non-null value is stored. A null in the database
            // leaves ConsignmentImpl's own default nickname in place rather than overwriting it
            // with null.
            consignment.nickname?.let {
                c.nickname = it
            }

            // pending is read once and used twice. It blocks the event-based location fallback
            // below, and it is stored as c.pending, where null is read as false.
            val consignmentPending = consignment.pending
            // use the consignment location if it exists, otherwise (unless pending) the location
            // of the latest event of the first article's first detail
            c.location = consignment.location ?: {
                // The fallback follows articles[0].details[0].events, and getOrNull turns a
                // missing article or detail into null. A pending consignment or an empty event
                // list also gives null, so location stays null instead of showing an event
                // location.
                val latestEvent =
                    consignment.articles.getOrNull(0)?.details?.getOrNull(0)?.events?.let { events ->
                        if (consignmentPending == true ||
                            consignment.articles.isEmpty() ||
                            consignment.articles[0].details.isEmpty() ||
                            events.isEmpty()
                        ) {
                            null
                        } else {
                            // reduce keeps the newest event by comparing pairs, and it is reached
                            // only with a non-empty list, since reduce throws on an empty one.
                            // Example with times 10:00, 12:00, 11:00 in list order: 10:00 against
                            // 12:00 picks 12:00, then 12:00 against 11:00 keeps 12:00, so the
                            // 12:00 event's location is used.
                            events.reduce { latestEvent, event ->
                                val latestEventDateTime = latestEvent.dateTime?.let { Date(it) }
                                val eventDateTime = event.dateTime?.let { Date(it) }
                                // The incoming event replaces the current pick when the pick is
                                // strictly earlier. It also replaces it when the pick has no
                                // dateTime, because null?.before gives null, which is != false. On
                                // equal times before is false, so the event that comes first in
                                // the list is kept.
                                if (latestEventDateTime?.before(eventDateTime) != false) event else latestEvent
                            }
                        }
                    }
                // Only the chosen event's location is taken. If that event has a null location, or
                // no event was chosen, c.location ends up null.
                latestEvent?.location
            }.invoke()

            c.statusColour = consignment.statusColour
            // size, dateTime and markedAsDeliveredTimestamp must be stored non-null. A null in any
            // of them throws NullPointerException from !!, and the consignment cannot be read.
            c.size = consignment.size!!
            c.userOwnership = consignment.userOwnership
            c.articleRedirect = consignment.articleRedirect
            c.dateTime = consignment.dateTime!!
            c.markAsDeleted = consignment.markAsDeleted
            c.sender = consignment.sender
            c.pending = consignmentPending ?: false
            // Like size and dateTime, this timestamp is required, and a null stored value fails
            // the whole mapping.
            c.markedAsDeliveredTimestamp = consignment.markedAsDeliveredTimestamp!!

            // let runs even when the stored range is null, so the domain consignment always gets a
            // range object. In that case fromDate and toDate are both null.
            consignment.estimatedDeliveryDateRange.let { edr ->
                c.estimatedDeliveryDateRange = EstimatedDeliveryDateRangeImpl(edr?.fromDate, edr?.toDate)
            }

            consignment.milestone?.let { ms ->
                val progress = ms.progressPercentage!!
                // Both progress percentages are required. A stored milestone with either
                // percentage null throws here, even though the milestone itself exists.
                val previousProgress = ms.previousProgressPercentage!!
                // Calling toString() on a null name gives the text "null" instead of failing, so
                // the domain name is never null.
                val name = ms.name.toString()
                // The first argument is always the constant 0, whatever was stored. The remaining
                // arguments are passed by position, so they must follow the order of
                // MilestoneImpl's constructor parameters.
                c.milestone = MilestoneImpl(
                    0,
                    name,
                    ms.description,
                    ms.colour,
                    ms.status,
                    progress,
                    previousProgress,
                    ms.eventCode
                )
            }

            c.articles = toDomainArticles(consignment.articles, c.milestone)

            // Each stored articleId is converted with toString(), and an empty articleInfos list
            // gives an empty articleDetails list.
            c.articleDetails = consignment.articleInfos.map { articleDetail ->
                ArticleInfoImpl(
                    articleId = articleDetail.articleId.toString(),
                    accessCode = articleDetail.accessCode
                )
            }

            // A VelveRixIneligibilityImpl is always created. When nothing is stored, code and
            // reason are null instead of the whole object being null.
            consignment.velveRixIneligibility.also {
                c.velveRixIneligibility = VelveRixIneligibilityImpl().also { s ->
                    s.code = it?.code
                    s.reason = it?.reason
                }
            }

            // Redirect ineligibility follows the same rule as the block above. It is always a
            // RedirectIneligibilityImpl, with null code and reason when nothing is stored.
            consignment.redirectIneligibility.also {
                c.redirectIneligibility = RedirectIneligibilityImpl().also { r ->
                    r.code = it?.code
                    r.reason = it?.reason
                }
            }

            consignment.timeWindow.also {
                c.timeWindow = TimeWindowImpl().also { tw ->
                    tw.start = it?.start
                    tw.end = it?.end
                    tw.stopsAway = it?.stopsAway
                    tw.minutesAway = it?.minutesAway
                    tw.timeZone = it?.timeZone
                    tw.onTimeStatus = it?.onTimeStatus
                    tw.passedWindow = it?.passedWindow
                }
            }

            // dynamicComms and merchant below use the same always-create pattern, copying each
            // field through a ?. call on the stored object.
            consignment.dynamicComms.also {
                c.dynamicComms = DynamicCommsImpl().also { dc ->
                    dc.messageId = it?.messageId
                    dc.content = it?.content
                    dc.buttonText = it?.buttonText
                    dc.buttonLink = it?.buttonLink
                }
            }

            consignment.merchant.also {
                c.merchant = MerchantImpl().also { m ->
                    m.logoUrl = it?.logoUrl
                    m.displayName = it?.displayName
                }
            }

            // The collection instruction, its delegate and its facility are all always created.
            // delegate.allowed falls back to false when either the instruction or its delegate is
            // missing.
            consignment.collectionInstruction.also {
                c.collectionInstruction = CollectionInstructionImpl().also { ci ->
                    ci.delegate = CollectionInstructionImpl.DelegateImpl().also { d ->
                        d.allowed = it?.delegate?.allowed ?: false
                        // reason has no fallback, so it stays null when the instruction or
                        // delegate is missing.
                        d.reason = it?.delegate?.reason
                    }

                    // Each facility field stays null when either the instruction or its facility
                    // is missing.
                    ci.facility = CollectionInstructionImpl.FacilityImpl().also { f ->
                        f.type = it?.facility?.type
                        f.workCentreId = it?.facility?.workCentreId
                        f.deliveryPointId = it?.facility?.deliveryPointId
                    }
                }
            }

            // required is true only when a stored value is exactly true; a missing object or a
            // null flag both give false.
            consignment.signatureOnDelivery.also {
                c.signatureOnDelivery = SignatureOnDeliveryImpl().also { s ->
                    s.required = it?.required == true
                    // The instruction object is always created, with null code and description
                    // when nothing is stored.
                    s.instruction = SignatureOnDeliveryImpl.InstructionImpl().also { i ->
                        i.code = it?.instruction?.code
                        i.description = it?.instruction?.description
                    }
                }
            }

            // carbonNeutral is copied as stored, null included.
            c.carbonNeutral = consignment.carbonNeutral
        }
    }

    /**
     * Maps the database articles to domain articles
     * @param articles the database articles
     * @param consignmentMilestone the consignment milestone
     * @return the domain articles
     */
    fun toDomainArticles(
        articles: List<Article>,
        consignmentMilestone: PPARMilestone?
    ): ArrayList<ArticleImpl> {
        // Output keeps the input order, with one ArticleImpl for each Article. An empty input
        // gives an empty ArrayList.
        return ArrayList<ArticleImpl>().also { m ->
            articles.forEach { a ->
                val article = ArticleImpl()

                // The article keeps the consignmentId from its own stored row; it is not taken
                // from the parent consignment.
                article.articleId = a.articleId
                article.consignmentId = a.consignmentId
                article.awaitingCollectionDeliveryPointId = a.awaitingCollectionDeliveryPointId
                article.awaitingCollectionWorkCentreId = a.awaitingCollectionWorkCentreId
                article.atlEligible = a.atlEligible
                article.atlLocation = a.atlLocation
                article.barcode = a.barcode
                article.nickname = a.nickname
                article.statusColour = a.statusColour
                article.userOwnership = a.userOwnership
                article.articleRedirect = a.articleRedirect
                article.trackStatusOfArticle = a.trackStatusOfArticle

                // Ineligibility objects are always created for each article, as at consignment
                // level, with null code and reason when nothing is stored.
                a.velveRixIneligibility.also {
                    article.velveRixIneligibility = VelveRixIneligibilityImpl().also { s ->
                        s.code = it?.code
                        s.reason = it?.reason
                    }
                }

                a.redirectIneligibility.also {
                    article.redirectIneligibility = RedirectIneligibilityImpl().also { r ->
                        r.code = it?.code
                        r.reason = it?.reason
                    }
                }

                // Details are mapped only when a consignment milestone is supplied. With null,
                // article.details keeps ArticleImpl's default, and none of the stored details,
                // events or windows for that article reach the result.
                consignmentMilestone?.also { ms ->
                    article.details = a.details.map { detail ->
                        DetailImpl().also { d ->
                            d.articleId = detail.articleId
                            d.deliveredByDateISO = detail.deliveredByDateIso
                            d.articleType = detail.articleType
                            d.accessCode = detail.accessCode
                            d.collectByDateISO = detail.collectByDateIso
                            d.extendedDescription = detail.extendedDescription
                            d.sender = detail.sender
                            d.redirectStatus = detail.redirectStatus
                            d.toolTipText = detail.toolTipText
                            d.hasNotification = detail.hasNotification
                            d.estimatedDeliveryDateEligible = detail.estimatedDeliveryDateEligible
                            d.dateRevised = detail.dateRevised
                            d.displayEstimatorLink = detail.displayEstimatorLink
                            d.consignmentId = detail.consignmentId
                            // Every detail receives the consignment milestone, not one of its own.
                            // The filter gives an empty list when that milestone has no status and
                            // a one-element list otherwise. This matches toEntityMilestone, which
                            // also skips milestones without a status.
                            d.milestones = listOf(ms).filter { it.status != null }.toMutableList()
                            // Events keep their stored order, and a null events list becomes an
                            // empty mutable list.
                            d.events = detail.events?.mapTo(mutableListOf()) { event ->
                                EventImpl().also { e ->
                                    e.location = event.location
                                    e.localeDateTime = event.localeDateTime
                                    // Each event's dateTime must be non-null; otherwise !! throws
                                    // and the whole consignment mapping fails.
                                    e.dateTime = event.dateTime!!
                                    e.description = event.description
                                    e.milestone = event.milestone
                                    e.wcid = event.wcid
                                    e.toWcid = event.toWcid
                                    e.hasLocationDualName = event.hasLocationDualName
                                    e.readyToCollectDateTime = event.readyToCollectDateTime
                                    e.eventCode = event.eventCode
                                }
                            } ?: mutableListOf()

                            // A window is built only from a stored value.
                            detail.timeWindow?.also { tw ->
                                d.timeWindow = TimeWindowImpl().also { t ->
                                    t.start = tw.start
                                    t.end = tw.end
                                    t.stopsAway = tw.stopsAway
                                    t.minutesAway = tw.minutesAway
                                    t.timeZone = tw.timeZone
                                    t.onTimeStatus = tw.onTimeStatus
                                    t.passedWindow = tw.passedWindow
                                }
                            }

                            // This makes a missing detail window explicitly null rather than
                            // relying on DetailImpl's default. It differs from the consignment
                            // level, where an empty window object is always created.
                            if (detail.timeWindow == null) {
                                d.timeWindow = null
                            }

                            // The signature, collection instruction, international tracking,
                            // delivery summary and measurements below are always created for each
                            // detail. When nothing is stored, their fields are null or false.
                            detail.signatureOnDelivery.also { s ->
                                d.signatureOnDelivery = SignatureOnDeliveryImpl().also { sod ->
                                    sod.required = s?.required == true
                                    sod.instruction = SignatureOnDeliveryImpl.InstructionImpl().also { i ->
                                        i.code = s?.instruction?.code
                                        i.description = s?.instruction?.description
                                    }
                                }
                            }

                            // At this level allowed uses == true, so both a null and a false
                            // stored flag give false.
                            detail.collectionInstruction.also { c ->
                                d.collectionInstruction = CollectionInstructionImpl()
                                    .also { ci ->
                                        ci.delegate = CollectionInstructionImpl.DelegateImpl()
                                            .also { it.allowed = c?.delegate?.allowed == true }
                                            .also { it.reason = c?.delegate?.reason }

                                        // Facility fields are copied one by one and each stays
                                        // null when its source is missing.
                                        ci.facility = CollectionInstructionImpl.FacilityImpl()
                                            .also { it.type = c?.facility?.type }
                                            .also { it.deliveryPointId = c?.facility?.deliveryPointId }
                                            .also { it.workCentreId = c?.facility?.workCentreId }
                                    }
                            }

                            // An international tracking object always exists, with a null href
                            // when nothing is stored.
                            detail.internationalTracking.also { c ->
                                d.internationalTracking = InternationalTrackingImpl().also { it.href = c?.href }
                            }

                            // imageExists is true only for a stored true; a missing summary gives
                            // false.
                            detail.deliverySummary.also { c ->
                                d.deliverySummary = DeliverySummaryImpl().also { it.imageExists = c?.imageExists == true }
                            }

                            // Each of the four dimensions gets its own MeasurementImpl even when
                            // the stored measurement or that dimension is missing. In that case
                            // unit and value stay null.
                            detail.articleMeasurement.also { c ->
                                d.measurements = ArticleMeasurementImpl().also { am ->
                                    am.height = MeasurementImpl().also { m -> m.unit = c?.height?.unit
                                        // The stored value goes through its string form into
                                        // BigDecimal. A stored 1.1 therefore becomes BigDecimal
                                        // 1.1, not the long binary expansion that
                                        // BigDecimal(double) would give.
                                        m.value = c?.height?.value?.let { BigDecimal(it.toString()) }
                                    }
                                    am.width = MeasurementImpl().also { m -> m.unit = c?.width?.unit
                                        m.value = c?.width?.value?.let { BigDecimal(it.toString()) }
                                    }
                                    am.length = MeasurementImpl().also { m -> m.unit = c?.length?.unit
                                        m.value = c?.length?.value?.let { BigDecimal(it.toString()) }
                                    }
                                    am.weight = MeasurementImpl().also { m -> m.unit = c?.weight?.unit
                                        m.value = c?.weight?.value?.let { BigDecimal(it.toString()) }
                                    }
                                }
                            }

                            // A range is always created, with null dates when none is stored.
                            detail.estimatedDeliveryDateRange.also { c ->
                                d.estimatedDeliveryDateRange = EstimatedDeliveryDateRangeImpl()
                                    .also { it.fromDate = c?.fromDate }
                                    .also { it.toDate = c?.toDate }
                            }
                        }
                    }
                }
                // The article is added even when its details were not mapped because the
                // consignment milestone was null.
                m.add(article)
            }
        }
    }

    /**
     * Maps the domain consignment to database consignment
     * @param consignment the domain consignment
     * @return the database consignment
     */
    fun toEntityConsignment(consignment: PPARConsignment): Consignment {
        // The domain id and apcn are stored in their toString form. The same strings are repeated
        // below as the consignmentId and apcn of child objects.
        val consignmentId = consignment.id.toString()
        val apcn = consignment.apcn.toString()
        val atlEligible = consignment.atlEligible
        val atlStatus = consignment.atlStatus
        val redirectStatus = consignment.redirectStatus
        val trackStatus = consignment.trackStatus
        val redirectId = consignment.redirectId
        val awaitingCollectionDeliveryPointId = consignment.awaitingCollectionDeliveryPointId
        val awaitingCollectionWorkCentreId = consignment.awaitingCollectionWorkCentreId
        val collectByDateIso = consignment.collectByDateISO
        val deliveredByDateIso = consignment.deliveredByDateISO
        val deliveredByDate = consignment.deliveredByDate
        val localeDateTime = consignment.localeDateTime
        val nickname = consignment.nickname
        val location = consignment.location
        val statusColour = consignment.statusColour
        val size = consignment.size
        val userOwnership = consignment.userOwnership
        val articleRedirect = consignment.articleRedirect
        val dateTime = consignment.dateTime
        val markAsDeleted = consignment.markAsDeleted
        val sender = consignment.sender
        val pending = consignment.pending
        val markedAsDeliveredTimestamp = consignment.markedAsDeliveredTimestamp
        // toEntityMilestone returns null when the milestone or its status is null, and the stored
        // consignment milestone is then null. The string form of redirectId is passed as the
        // milestone's articleId.
        val milestone = toEntityMilestone(consignment.milestone, consignment.redirectId.toString())
        // Ineligibility objects are always created, holding null code and reason when the domain
        // value is null.
        val velveRixIneligibility = consignment.velveRixIneligibility.let {
            VelveRixIneligibility(
                code = it?.code,
                reason = it?.reason
            )
        }
        val redirectIneligibility = consignment.redirectIneligibility.let {
            RedirectIneligibility(
                code = it?.code,
                reason = it?.reason
            )
        }
        val carbonNeutral = consignment.carbonNeutral
        // Named arguments fix which value fills each parameter. Nested objects are attached
        // afterwards inside also.
        return Consignment(
            consignmentId = consignmentId,
            apcn = apcn,
            redirectId = redirectId,
            trackStatus = trackStatus,
            atlStatus = atlStatus,
            redirectStatus = redirectStatus,
            statusColour = statusColour,
            nickname = nickname,
            milestone = milestone,
            deliveredByDate = deliveredByDate,
            deliveredByDateIso = deliveredByDateIso,
            collectByDateIso = collectByDateIso,
            location = location,
            sender = sender,
            dateTime = dateTime,
            localeDateTime = localeDateTime,
            articleRedirect = articleRedirect,
            userOwnership = userOwnership,
            atlEligible = atlEligible,
            markAsDeleted = markAsDeleted,
            redirectIneligibility = redirectIneligibility,
            velveRixIneligibility = velveRixIneligibility,
            awaitingCollectionWorkCentreId = awaitingCollectionWorkCentreId,
            awaitingCollectionDeliveryPointId = awaitingCollectionDeliveryPointId,
            size = size,
            pending = pending,
            markedAsDeliveredTimestamp = markedAsDeliveredTimestamp,
            carbonNeutral = carbonNeutral
        ).also { cd ->

            cd.articles = consignment.articles?.let { articles ->
                val consignmentMilestone = consignment.milestone
                // The consignment id is captured once and converted to a string for each article,
                // so every article and its children carry the same consignment key.
                val consignmentId = consignment.id
                val apcn = consignment.apcn.toString()
                ArrayList<Article>().also { listMutable ->
                    articles.forEach { article ->
                        val cId = consignmentId.toString()
                        val articleId = article.articleId.toString()
                        // articleAWCID holds the delivery point id and articleADPI holds the work
                        // centre id. The positional Article call below passes articleADPI before
                        // articleAWCID.
                        val articleAWCID = article.awaitingCollectionDeliveryPointId
                        val articleADPI = article.awaitingCollectionWorkCentreId
                        val articleElig = article.atlEligible
                        val articleLoc = article.atlLocation
                        val articleBarc = article.barcode
                        val articleNick = article.nickname
                        val articleStsC = article.statusColour
                        val articleUser = article.userOwnership
                        val articleRedr = article.articleRedirect
                        val articleTofa = article.trackStatusOfArticle
                        // sDrop and redir are always built for each article, with null code and
                        // reason when the domain article has none.
                        val sDrop = article.velveRixIneligibility.let {
                            VelveRixIneligibility(
                                code = it?.code,
                                reason = it?.reason
                            )
                        }
                        val redir = article.redirectIneligibility.let {
                            RedirectIneligibility(
                                code = it?.code,
                                reason = it?.reason
                            )
                        }
                        // Article is built with positional arguments, so its constructor's
                        // parameter order decides where each value is stored. Reordering either
                        // the arguments or the parameters changes what is saved.
                        listMutable.add(
                            Article(
                                articleId,
                                cId,
                                apcn,
                                articleTofa,
                                articleStsC,
                                articleNick,
                                articleRedr,
                                articleUser,
                                articleElig,
                                articleLoc,
                                articleBarc,
                                redir,
                                sDrop,
                                articleADPI,
                                articleAWCID
                            ).also { ap ->
                                ap.details = article.details.map { detRoom ->
                                    val d = Detail(
                                        articleId = detRoom.articleId.toString(),
                                        consignmentId = detRoom.consignmentId,
                                        articleType = detRoom.articleType,
                                        sender = detRoom.sender,
                                        accessCode = detRoom.accessCode,
                                        deliveredByDate = detRoom.deliveredByDate,
                                        deliveredByDateIso = detRoom.deliveredByDateIso,
                                        estimatedDeliveryDateEligible = detRoom.estimatedDeliveryDateEligible,
                                        collectByDateIso = detRoom.collectByDateIso,
                                        dateRevised = detRoom.dateRevised,
                                        redirectStatus = detRoom.redirectStatus,
                                        displayEstimatorLink = detRoom.displayEstimatorLink,
                                        extendedDescription = detRoom.extendedDescription,
                                        toolTipText = detRoom.toolTipText,
                                        hasNotification = detRoom.hasNotification
                                    )
                                    // An Address is always created and tagged with the article id.
                                    // Its other fields are copied only when the domain detail has
                                    // an address; otherwise they keep Address's defaults.
                                    d.address = detRoom.address.let {
                                        Address().also { aD ->
                                            aD.articleId = detRoom.articleId.toString()

                                            it?.also { aA ->
                                                aD.addressLine1 = aA.addressLine1
                                                aD.addressLine2 = aA.addressLine2
                                                aD.addressLine3 = aA.addressLine3
                                                aD.addressee = aA.addressee
                                                aD.articleAddressType = aA.articleAddressType
                                                aD.country = aA.country
                                                aD.countryName = aA.countryName
                                                aD.deliveryPointId = aA.deliveryPointId
                                                aD.customerPickupAddress = aA.customerPickupAddress
                                                aD.internationalAddress = aA.internationalAddress
                                                aD.postCode = aA.postCode
                                                aD.phone = aA.phone
                                                aD.mobile = aA.mobile
                                                aD.email = aA.email
                                                aD.state = aA.state
                                                aD.suburb = aA.suburb
                                                aD.postalAddress = aA.postalAddress
                                            }
                                        }
                                    }

                                    // fromAddress is handled the same way as address: always
                                    // created and tagged with the article id, with fields copied
                                    // only from a non-null source.
                                    d.fromAddress = detRoom.fromAddress.let {
                                        FromAddress().also { aD ->
                                            aD.articleId = detRoom.articleId.toString()

                                            it?.also { aA ->
                                                aD.addressLine1 = aA.addressLine1
                                                aD.addressLine2 = aA.addressLine2
                                                aD.addressLine3 = aA.addressLine3
                                                aD.addressee = aA.addressee
                                                aD.articleAddressType = aA.articleAddressType
                                                aD.country = aA.country
                                                aD.countryName = aA.countryName
                                                aD.deliveryPointId = aA.deliveryPointId
                                                aD.customerPickupAddress = aA.customerPickupAddress
                                                aD.internationalAddress = aA.internationalAddress
                                                aD.postCode = aA.postCode
                                                aD.phone = aA.phone
                                                aD.mobile = aA.mobile
                                                aD.email = aA.email
                                                aD.state = aA.state
                                                aD.suburb = aA.suburb
                                                aD.postalAddress = aA.postalAddress
                                            }
                                        }
                                    }

                                    // Each event is tagged with the detail's articleId string and
                                    // keeps its list position. A null event list is stored as an
                                    // empty list.
                                    d.events =
                                        detRoom.events?.map {
                                            Event(
                                                articleId = detRoom.articleId.toString(),
                                                localeDateTime = it.localeDateTime,
                                                milestone = it.milestone,
                                                description = it.description,
                                                dateTime = it.dateTime,
                                                hasLocationDualName = it.hasLocationDualName,
                                                readyToCollectDateTime = it.readyToCollectDateTime,
                                                eventCode = it.eventCode,
                                                wcid = it.wcid,
                                                toWcid = it.toWcid,
                                                location = it.location
                                            )
                                        } ?: emptyList()
                                    // required uses == true, so a missing signature stores false
                                    // here. The consignment-level signature further down stores
                                    // the nullable value as it is.
                                    d.signatureOnDelivery = detRoom.signatureOnDelivery.let {
                                        SignatureOnDelivery(
                                            articleId = detRoom.articleId.toString(),
                                            required = it?.required == true
                                        ).also { s ->
                                            s.instruction = it?.instruction.let {
                                                Instruction(
                                                    articleId = detRoom.articleId.toString(),
                                                    code = it?.code,
                                                    description = it?.description
                                                )
                                            }
                                        }
                                    }

                                    // A detail collection instruction is written only when
                                    // present, and its id is then required. The instruction,
                                    // delegate and facility all share that id, and a null id
                                    // throws NullPointerException.
                                    detRoom.collectionInstruction?.let {
                                        d.collectionInstruction = CollectionInstruction(
                                            articleId = detRoom.articleId.toString(),
                                            id = it.id!!
                                        ).also { s ->
                                            s.delegate = Delegate(
                                                articleId = detRoom.articleId.toString(),
                                                id = it.id!!,
                                                allowed = it.delegate?.allowed,
                                                reason = it.delegate?.reason
                                            )

                                            s.facility = Facility(
                                                articleId = detRoom.articleId.toString(),
                                                id = it.id!!,
                                                type = it.facility?.type,
                                                workCentreId = it.facility?.workCentreId,
                                                deliveryPointId = it.facility?.deliveryPointId
                                            )
                                        }
                                    }

                                    d.timeWindow = detRoom.timeWindow.let {
                                        if (it === null) {
                                            null
                                        } else {
                                            TimeWindow(
                                                articleId = detRoom.articleId.toString(),
                                                start = it?.start,
                                                end = it?.end,
                                                stopsAway = it?.stopsAway,
                                                minutesAway = it?.minutesAway,
                                                timeZone = it?.timeZone,
                                                onTimeStatus = it?.onTimeStatus,
                                                passedWindow = it?.passedWindow
                                            )
                                        }
                                    }

                                    // International tracking and the delivery summary are always
                                    // created for each detail, keyed by the article id, with null
                                    // fields when the domain has none.
                                    d.internationalTracking = detRoom.internationalTracking.let {
                                        InternationalTracking(
                                            articleId = detRoom.articleId.toString(),
                                            href = it?.href
                                        )
                                    }

                                    d.deliverySummary = detRoom.deliverySummary.let {
                                        DeliverySummary(
                                            articleId = detRoom.articleId.toString(),
                                            imageExists = it?.imageExists
                                        )
                                    }

                                    d.articleMeasurement = detRoom.measurements.let { ameas ->
                                        ArticleMeasurement(
                                            articleId = detRoom.articleId.toString(),
                                            height = ameas?.height.let {
                                                // A missing dimension stores both unit and value as
                                                // null.
                                                Measurement(
                                                    unit = it?.unit,
                                                    value = it?.value?.toFloat()
                                                )
                                            },
                                            width = ameas?.width.let {
                                                Measurement(
                                                    unit = it?.unit,
                                                    value = it?.value?.toFloat()
                                                )
                                            },
                                            length = ameas?.length.let {
                                                Measurement(
                                                    unit = it?.unit,
                                                    value = it?.value?.toFloat()
                                                )
                                            },
                                            weight = ameas?.weight.let {
                                                Measurement(
                                                    unit = it?.unit,
                                                    value = it?.value?.toFloat()
                                                )
                                            }
                                        )
                                    }

                                    // A range is always created, keyed by the article id, with
                                    // null dates when the detail has no range.
                                    d.estimatedDeliveryDateRange = detRoom.estimatedDeliveryDateRange.let {
                                        EstimatedDeliveryDateRange(
                                            articleId = detRoom.articleId.toString(),
                                            fromDate = it?.fromDate,
                                            toDate = it?.toDate
                                        )
                                    }

                                    // Detail milestones without a status are dropped by
                                    // mapNotNull, and a null milestones list stays null.
                                    d.milestones = detRoom.milestones?.mapNotNull {
                                        toEntityMilestone(it, detRoom.articleId.toString())
                                    }
                                    // The Detail is the lambda's result, so map yields one Detail
                                    // for each domain detail, in order.
                                    d
                                }

                                ap.details.firstOrNull()?.milestones = listOfNotNull(
                                    toEntityMilestone(
                                        consignmentMilestone,
                                        article.articleId.toString()
                                    )
                                )
                            }
                        )
                    }
                }
            } ?: ArrayList()

            // The range is always written, keyed by the consignment id, with null dates when the
            // domain consignment has none.
            cd.estimatedDeliveryDateRange = EstimatedDeliveryDateRange(
                consignmentId = consignment.id.toString(),
                fromDate = consignment.estimatedDeliveryDateRange?.fromDate,
                toDate = consignment.estimatedDeliveryDateRange?.toDate
            )

            // dynamicComms and merchant are always created and carry both the consignment id and
            // the apcn string.
            cd.dynamicComms = consignment.dynamicComms.let {
                DynamicComms(
                    consignmentId = consignment.id.toString(),
                    apcn = consignment.apcn.toString(),
                    content = it?.content,
                    messageId = it?.messageId,
                    buttonText = it?.buttonText,
                    buttonLink = it?.buttonLink
                )
            }

            cd.merchant = consignment.merchant.let {
                Merchant(
                    consignmentId = consignment.id.toString(),
                    apcn = consignment.apcn.toString(),
                    logoUrl = it?.logoUrl,
                    displayName = it?.displayName
                )
            }

            // required is copied as a nullable value here, so a missing signature stores null
            // rather than false. The instruction is always created.
            cd.signatureOnDelivery = consignment.signatureOnDelivery.let {
                SignatureOnDelivery(
                    consignmentId = consignment.id.toString(),
                    required = it?.required
                ).also { s ->
                    s.instruction = it?.instruction.let {
                        Instruction(
                            consignmentId = consignment.id.toString(),
                            code = it?.code,
                            description = it?.description
                        )
                    }
                }
            }

            // The consignment-level collection instruction, delegate and facility are always
            // created and keyed only by the consignment id. No id is read from the domain value
            // here, unlike the detail-level path.
            cd.collectionInstruction = consignment.collectionInstruction.let {
                CollectionInstruction(
                    consignmentId = consignment.id.toString()
                ).also { s ->
                    s.delegate = Delegate(
                        consignmentId = consignment.id.toString(),
                        allowed = it?.delegate?.allowed,
                        reason = it?.delegate?.reason
                    )

                    s.facility = Facility(
                        consignmentId = consignment.id.toString(),
                        type = it?.facility?.type,
                        workCentreId = it?.facility?.workCentreId,
                        deliveryPointId = it?.facility?.deliveryPointId
                    )
                }
            }

            // The time window is set only when the domain has one; otherwise cd.timeWindow keeps
            // Consignment's default.
            consignment.timeWindow?.let {
                cd.timeWindow = TimeWindow(
                    consignmentId = consignment.id.toString(),
                    start = it.start,
                    end = it.end,
                    stopsAway = it.stopsAway,
                    minutesAway = it.minutesAway,
                    timeZone = it.timeZone,
                    onTimeStatus = it.onTimeStatus,
                    passedWindow = it.passedWindow
                )
            }

            // One ArticleInfo is created for each domain article detail, keyed by the consignment
            // id and the article id's string form.
            cd.articleInfos =
                consignment.articleDetails.map {
                    ArticleInfo(
                        consignmentId = consignment.id.toString(),
                        articleId = it.articleId.toString(),
                        accessCode = it.accessCode
                    )
                }
        }
    }

    /**
     * Maps the domain milestone to database milestone
     * @param milestone the domain milestone
     * @param articleId the article id
     * @return the database milestone
     */
    fun toEntityMilestone(milestone: PPARMilestone?, articleId: String): Milestone? {
        // Returns null when the milestone is null or its status is null. This is the one check
        // that decides whether a milestone is stored, for consignment and detail milestones alike.
        return milestone?.status?.let {
            // articleId is the only key set here; the caller chooses it, and the remaining fields
            // are copied unchanged.
            Milestone(
                articleId = articleId,
                progressPercentage = milestone.progressPercentage,
                previousProgressPercentage = milestone.previousProgressPercentage,
                name = milestone.name,
                status = milestone.status,
                description = milestone.description,
                eventCode = milestone.eventCode,
                colour = milestone.colour
            )
        }
    }
}
