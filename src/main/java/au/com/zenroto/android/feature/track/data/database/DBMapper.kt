/*
 * Converts parcel-tracking data in both directions between stored entity objects and domain model
 * objects. toConsignment rebuilds a ConsignmentImpl from a ConsignmentEntity. It then hands its
 * freshly built milestone to toArticles, which rebuilds articles, details and events.
 * toConsignmentEntity flattens a Consignment into a ConsignmentEntity with article, detail, event
 * and other child rows, and sends each milestone it writes through toMilestoneEntity. The two
 * directions are not exact inverses: several nullable flags read back as false, missing groups
 * read back as objects with null fields, and measurements change between BigDecimal and Float.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleInfoEntity
import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity
import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity
import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity
import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity
import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity
import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity
import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity
import au.com.zenroto.android.feature.track.data.database.entity.EventEntity
import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity
import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity
import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity
import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity
import au.com.zenroto.android.feature.track.data.database.entity.MeasurementEntity
import au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity
import au.com.zenroto.android.feature.track.data.database.entity.RedirectIneligibilityEntity
import au.com.zenroto.android.feature.track.data.database.entity.VelveRixIneligibilityEntity
import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.ArticleInfo
import au.com.zenroto.android.feature.track.model.ArticleMeasurement
import au.com.zenroto.android.feature.track.model.CollectionInstruction
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentImpl
import au.com.zenroto.android.feature.track.model.DeliverySummary
import au.com.zenroto.android.feature.track.model.Detail
import au.com.zenroto.android.feature.track.model.DynamicComms
import au.com.zenroto.android.feature.track.model.EstimatedDeliveryDateRange
import au.com.zenroto.android.feature.track.model.Event
import au.com.zenroto.android.feature.track.model.Instruction
import au.com.zenroto.android.feature.track.model.InternationalTracking
import au.com.zenroto.android.feature.track.model.Measurement
import au.com.zenroto.android.feature.track.model.Merchant
import au.com.zenroto.android.feature.track.model.Milestone
import au.com.zenroto.android.feature.track.model.RedirectIneligibility
import au.com.zenroto.android.feature.track.model.VelveRixIneligibility
import au.com.zenroto.android.feature.track.model.SignatureOnDelivery
import au.com.zenroto.android.feature.track.model.TimeWindow

import java.math.BigDecimal

/**
 * A stateless singleton: each method builds new output objects from its argument and returns them,
 * so nothing carries over from one call to the next.
 */
object DBMapper {

    /**
     * Rebuilds the domain consignment field by field. It throws NullPointerException when size,
     * dateTime or markedAsDeliveredTimestamp is null, or when a stored milestone lacks either
     * progress percentage. Ineligibility, estimated range, time window, comms, merchant,
     * collection instruction and signature groups are always assigned a new object, with null
     * fields when the entity has no data for them, so none of those groups is left null here.
     */
    fun toConsignment(consignment: ConsignmentEntity): ConsignmentImpl {
        val consignmentImpl = ConsignmentImpl()
        with(consignmentImpl) {
            id = consignment.consignmentId
            apcn = consignment.apcn
            this.atlEligible = consignment.atlEligible
            this.atlStatus = consignment.atlStatus
            this.redirectStatus = consignment.redirectStatus
            this.trackStatus = consignment.trackStatus
            this.redirectId = consignment.redirectId
            this.awaitingCollectionDeliveryPointId = consignment.awaitingCollectionDeliveryPointId
            this.awaitingCollectionWorkCentreId = consignment.awaitingCollectionWorkCentreId
            this.collectByDateISO = consignment.collectByDateISO
            this.deliveredByDateISO = consignment.deliveredByDateISO
            this.localeDateTime = consignment.localeDateTime
            // The nickname is assigned only when the stored one is non-null, so a missing nickname
            // leaves ConsignmentImpl's own default in place instead of overwriting it with null.
            consignment.nickname?.let { this.nickname = it }
            // When the consignment has no location, the location of whatever getLatestEvent
            // returns is used instead; if there is no such event, or it has no location, the
            // result is null.
            if (consignment.location != null) {
                this.location = consignment.location
            } else {
                this.location = consignment.getLatestEvent()?.location
            }
            this.statusColour = consignment.statusColour
            // The !! makes a missing size throw at once rather than reach the model; dateTime and
            // markedAsDeliveredTimestamp below are unwrapped the same way.
            this.size = consignment.size!!
            this.userOwnership = consignment.userOwnership
            this.articleRedirect = consignment.articleRedirect
            this.dateTime = consignment.dateTime!!
            this.markAsDeleted = consignment.markAsDeleted
            this.sender = consignment.sender
            // Comparing with true turns a null pending flag into false, so the model only ever
            // gets true or false.
            this.pending = consignment.pending == true
            this.markedAsDeliveredTimestamp = consignment.markedAsDeliveredTimestamp!!

            // A missing range row still yields an EstimatedDeliveryDateRange, just with both dates
            // null.
            val fromDate = consignment.estimatedDeliveryDateRange?.fromDate
            val toDate = consignment.estimatedDeliveryDateRange?.toDate
            this.estimatedDeliveryDateRange = EstimatedDeliveryDateRange(fromDate, toDate)

            // milestone
            consignment.milestone?.let {
                // Built only when the entity has a milestone. name.toString() turns a null name
                // into the text "null", and either progress percentage being null throws through
                // !!. The status is copied as is, and it may be null.
                val milestone = Milestone(
                    0,
                    progressPercentage = it.progressPercentage!!,
                    previousProgressPercentage = it.previousProgressPercentage!!,
                    name = it.name.toString(),
                    status = it.status,
                    description = it.description,
                    eventCode = it.eventCode,
                    colour = it.colour,
                )
                this.milestone = milestone
            }

            // This call must stay after the milestone block, because toArticles reads
            // this.milestone. When that is null, no article gets its details mapped at all.
            this.articles = toArticles(consignment.articles, this.milestone)

            // Each stored article-info row becomes one ArticleInfo in the same order. The id goes
            // through toString, so the model always receives text.
            val details = ArrayList<ArticleInfo>()
            consignment.articleDetails.forEach {
                details.add(ArticleInfo(articleId = it.articleId.toString(), accessCode = it.accessCode))
            }
            this.articleDetails = details
            // Both ineligibility objects are created even when the stored rows are absent. They
            // then carry a null code and a null reason.
            this.velveRixIneligibility = VelveRixIneligibility(
                consignment.velveRixIneligibility?.code,
                consignment.velveRixIneligibility?.reason,
            )
            this.redirectIneligibility = RedirectIneligibility(
                consignment.redirectIneligibility?.code,
                consignment.redirectIneligibility?.reason,
            )

            // At consignment level the time window is always an object, possibly with all fields
            // null. toArticles instead sets a detail's window to null when the row is missing.
            this.timeWindow = TimeWindow(
                consignment.timeWindow?.start,
                consignment.timeWindow?.end,
                consignment.timeWindow?.stopsAway,
                consignment.timeWindow?.minutesAway,
                consignment.timeWindow?.timeZone,
                consignment.timeWindow?.onTimeStatus,
                consignment.timeWindow?.passedWindow,
            )

            // Comms and merchant follow the same rule: a missing stored row gives an object whose
            // fields are all null.
            this.dynamicComms = DynamicComms(
                consignment.dynamicComms?.messageId,
                consignment.dynamicComms?.content, consignment.dynamicComms?.buttonText,
                consignment.dynamicComms?.buttonLink,
            )

            this.merchant = Merchant(
                consignment.merchant?.logoUrl, consignment.merchant?.displayName,
            )

            // CollectionInstruction
            val delegate = CollectionInstruction.Delegate(
                allowed = consignment.collectionInstruction?.delegate?.allowed == true,
                // no id for this
                reason = consignment.collectionInstruction?.delegate?.reason,
            )

            val facility = CollectionInstruction.Facility(
                type = consignment.collectionInstruction?.facility?.type,
                workCentreId = consignment.collectionInstruction?.facility?.workCentreId,
                deliveryPointId = consignment.collectionInstruction?.facility?.deliveryPointId,
            )
            // The delegate's allowed flag is read with == true, so a stored null arrives as false.
            // toConsignmentEntity writes the model value back unchanged, so after one round trip a
            // null becomes false.
            this.collectionInstruction = CollectionInstruction(
                delegate = delegate,
                facility = facility,
            )

            // SignatureOnDelivery
            val instruction = Instruction(
                // no id for this
                code = consignment.signatureOnDelivery?.instruction?.code,
                description = consignment.signatureOnDelivery?.instruction?.description,
            )

            // required uses the same == true rule, so a missing signature row reads as not
            // required. The instruction object is always present.
            this.signatureOnDelivery = SignatureOnDelivery(
                required = consignment.signatureOnDelivery?.required == true,
                instruction = instruction,
            )
            this.carbonNeutral = consignment.carbonNeutral
        }

        return consignmentImpl
    }

    /**
     * Maps each stored article to a new Article, keeping input order. Details are mapped only when
     * milestone is non-null. With a null milestone, every article keeps Article's default details,
     * even when its entities hold details. Each mapped detail gets its own one-item milestone list
     * when that milestone has a status, and an empty list otherwise.
     */
    fun toArticles(
        articlesDB: List<ArticleEntity>,
        milestone: Milestone?,
    ): ArrayList<Article> {

        val articles = ArrayList<Article>()
        articlesDB.forEach {
            articles.add(Article().apply {
                articleId = it.articleId
                consignmentId = it.consignmentId
                awaitingCollectionDeliveryPointId = it.awaitingCollectionDeliveryPointId
                awaitingCollectionWorkCentreId = it.awaitingCollectionWorkCentreId
                atlEligible = it.atlEligible
                atlLocation = it.atlLocation
                barcode = it.barcode
                nickname = it.nickname
                statusColour = it.statusColour
                userOwnership = it.userOwnership
                articleRedirect = it.articleRedirect
                trackStatusOfArticle = it.trackStatusOfArticle

                // Both ineligibility objects are always created per article, with null code and
                // reason when the stored row is missing.
                this.velveRixIneligibility = VelveRixIneligibility(
                    it.velveRixIneligibility?.code,
                    it.velveRixIneligibility?.reason,
                )
                this.redirectIneligibility = RedirectIneligibility(
                    it.redirectIneligibility?.code,
                    it.redirectIneligibility?.reason,
                )

                attemptedDeliveryImageExists = it.attemptedDeliveryImageExists
                serviceCode = it.serviceCode
                // This guard decides whether any details are produced for the article, not just
                // whether milestones are attached to them.
                if (milestone != null) {
                    // every detail carries the consignment's milestone when it has a status
                    val consignmentMilestones = listOf(milestone)

                    // Each detail entity becomes a new Detail. Plain fields are copied one to one,
                    // including the detail's own consignmentId, and then the nested groups are
                    // built below.
                    val details = it.details.map { detailEntity ->
                        Detail().apply {
                            articleId = detailEntity.articleId
                            deliveredByDateISO = detailEntity.deliveredByDateISO
                            articleType = detailEntity.articleType
                            accessCode = detailEntity.accessCode
                            collectByDateISO = detailEntity.collectByDateISO
                            extendedDescription = detailEntity.extendedDescription
                            sender = detailEntity.sender
                            redirectStatus = detailEntity.redirectStatus
                            toolTipText = detailEntity.toolTipText
                            hasNotification = detailEntity.hasNotification
                            estimatedDeliveryDateEligible = detailEntity.estimatedDeliveryDateEligible
                            dateRevised = detailEntity.dateRevised
                            displayEstimatorLink = detailEntity.displayEstimatorLink
                            consignmentId = detailEntity.consignmentId
                            // filter builds a new list for each detail, so details never share one
                            // mutable milestone list. If the milestone's status is null, the list
                            // is empty.
                            milestones = consignmentMilestones.filter { it.status != null }.toMutableList()
                            // Events keep their stored order, and a null events list gives an
                            // empty one. Each event's dateTime is unwrapped with !!, so a stored
                            // event without a time throws.
                            events = ArrayList<Event>().apply {
                                detailEntity.events?.forEach { e ->
                                    add(
                                        Event(
                                            location = e.location,
                                            dateTime = e.dateTime!!,
                                            localeDateTime = e.localeDateTime,
                                            description = e.description,
                                            milestone = e.milestone,
                                            wcid = e.wcid,
                                            toWcid = e.toWcid,
                                            hasLocationDualName = e.hasLocationDualName,
                                            readyToCollectDateTime = e.readyToCollectDateTime,
                                            eventCode = e.eventCode,
                                        )
                                    )
                                }
                            }
                            detailEntity.timeWindow?.let {
                                timeWindow = TimeWindow(
                                    it.start,
                                    it.end,
                                    it.stopsAway,
                                    it.minutesAway,
                                    it.timeZone,
                                    it.onTimeStatus,
                                    it.passedWindow,
                                )
                            }

                            // Together with the let above, a missing window row always leaves
                            // timeWindow null, overriding whatever default Detail may give it.
                            if (detailEntity.timeWindow == null) {
                                timeWindow = null
                            }

                            // A signature object and its instruction are always created. required
                            // is false when the row or its flag is missing.
                            signatureOnDelivery = SignatureOnDelivery().apply {
                                required = detailEntity.signatureOnDelivery?.required == true
                                // The property is re-read through a cast so its fields can be set
                                // inside apply. The cast holds because an Instruction was assigned
                                // on the line just before it.
                                instruction = Instruction()
                                (instruction as Instruction).apply {
                                    // no id for this
                                    code = detailEntity.signatureOnDelivery?.instruction?.code
                                    description = detailEntity.signatureOnDelivery?.instruction?.description
                                }
                            }

                            // Delegate and facility are assigned first and then filled through
                            // casts, so the collection instruction always has both parts. allowed
                            // follows the == true rule, so null becomes false.
                            collectionInstruction = CollectionInstruction().apply {
                                delegate = CollectionInstruction.Delegate()
                                facility = CollectionInstruction.Facility()
                                (delegate as CollectionInstruction.Delegate).apply {
                                    allowed = detailEntity.collectionInstruction?.delegate?.allowed == true
                                    // no id for this
                                    reason = detailEntity.collectionInstruction?.delegate?.reason
                                }
                                (facility as CollectionInstruction.Facility).apply {
                                    type = detailEntity.collectionInstruction?.facility?.type
                                    // no id
                                    deliveryPointId = detailEntity.collectionInstruction?.facility?.deliveryPointId
                                    workCentreId = detailEntity.collectionInstruction?.facility?.workCentreId
                                }
                            }

                            // The tracking object is created even when the stored href is null.
                            internationalTracking = InternationalTracking(detailEntity.internationalTracking?.href)

                            // imageExists reads as false when missing. The measurement values that
                            // follow are converted through the stored float's text form, so 1.1f
                            // becomes BigDecimal 1.1 rather than the long binary expansion that
                            // converting the float directly would give.
                            deliverySummary = DeliverySummary(imageExists = detailEntity.deliverySummary?.imageExists == true)

                            // no id for this
                            measurements = ArticleMeasurement(
                                height = Measurement(
                                    unit = detailEntity.measurements?.height?.unit,
                                    value = detailEntity.measurements?.height?.value?.let { BigDecimal(it.toString()) },
                                ),
                                length = Measurement(
                                    unit = detailEntity.measurements?.length?.unit,
                                    value = detailEntity.measurements?.length?.value?.let { BigDecimal(it.toString()) },
                                ),
                                width = Measurement(
                                    unit = detailEntity.measurements?.width?.unit,
                                    value = detailEntity.measurements?.width?.value?.let { BigDecimal(it.toString()) },
                                ),
                                weight = Measurement(
                                    unit = detailEntity.measurements?.weight?.unit,
                                    value = detailEntity.measurements?.weight?.value?.let { BigDecimal(it.toString()) },
                                ),
                            )

                            // The range is always an object, with both dates null when the detail
                            // has no range row.
                            estimatedDeliveryDateRange = EstimatedDeliveryDateRange(
                                fromDate = detailEntity.estimatedDeliveryDateRange?.fromDate,
                                toDate = detailEntity.estimatedDeliveryDateRange?.toDate,
                            )

                        }
                    }

                    this.details = details.toMutableList()
                }
            })
        }

        return articles
    }

    /**
     * Builds the entity graph to save: the consignment row, then one ArticleEntity per article
     * with its DetailEntity children, then the consignment-level child rows. Most child rows get
     * id 0 and are tied to their parent only by the consignment id, apcn or article id text.
     * Nullable model flags are mostly written as they are. The exception is the detail-level
     * signature required flag, which is coerced with == true.
     */
    fun toConsignmentEntity(consignment: Consignment): ConsignmentEntity {
        // Both keys go through toString. If either value is null, the text "null" is what gets
        // stored and used to link the child rows.
        val consignmentId = consignment.id.toString()
        val apcn = consignment.apcn.toString()

        // The consignment milestone is keyed by the redirectId text, not the consignment id, and
        // it is left out when its status is null. For example, a milestone with a status and a
        // null redirectId is stored under "null".
        val consignmentEntity = ConsignmentEntity(
            consignmentId = consignmentId,
            apcn = apcn,
            redirectId = consignment.redirectId,
            trackStatus = consignment.trackStatus,
            atlStatus = consignment.atlStatus,
            redirectStatus = consignment.redirectStatus,
            statusColour = consignment.statusColour,
            nickname = consignment.nickname,
            milestone = toMilestoneEntity(consignment.milestone, consignment.redirectId.toString()),
            deliveredByDate = consignment.deliveredByDate,
            deliveredByDateISO = consignment.deliveredByDateISO,
            collectByDateISO = consignment.collectByDateISO,
            location = consignment.location,
            sender = consignment.sender,
            dateTime = consignment.dateTime,
            localeDateTime = consignment.localeDateTime,
            articleRedirect = consignment.articleRedirect,
            userOwnership = consignment.userOwnership,
            atlEligible = consignment.atlEligible,
            markAsDeleted = consignment.markAsDeleted,
            redirectIneligibility = RedirectIneligibilityEntity(
                0,
                consignment.redirectIneligibility?.code,
                consignment.redirectIneligibility?.reason,
            ),

            velveRixIneligibility = VelveRixIneligibilityEntity(
                0,
                consignment.velveRixIneligibility?.code,
                consignment.velveRixIneligibility?.reason,
            ),
            awaitingCollectionWorkCentreId = consignment.awaitingCollectionWorkCentreId,
            awaitingCollectionDeliveryPointId = consignment.awaitingCollectionDeliveryPointId,
            size = consignment.size,
            pending = consignment.pending,
            markedAsDeliveredTimestamp = consignment.markedAsDeliveredTimestamp,
            carbonNeutral = consignment.carbonNeutral,
        )


        val articleEntities = ArrayList<ArticleEntity>()
        // A null article list leaves articleEntities empty. Articles are written in model order.
        consignment.articles?.forEach { a ->

            val milestone = consignment.milestone

            // The three positional arguments are the article id text followed by the consignmentId
            // and apcn computed at the top. Each article row therefore reuses the consignment's
            // keys rather than fields read from the article.
            val articleEntity = ArticleEntity(
                a.articleId.toString(),
                consignmentId,
                apcn,
                trackStatusOfArticle = a.trackStatusOfArticle,
                awaitingCollectionDeliveryPointId = a.awaitingCollectionDeliveryPointId,
                awaitingCollectionWorkCentreId = a.awaitingCollectionWorkCentreId,
                atlEligible = a.atlEligible,
                atlLocation = a.atlLocation,
                barcode = a.barcode,
                nickname = a.nickname,
                statusColour = a.statusColour,
                userOwnership = a.userOwnership,
                articleRedirect = a.articleRedirect,
                velveRixIneligibility = VelveRixIneligibilityEntity(
                    0,
                    a.velveRixIneligibility?.code,
                    a.velveRixIneligibility?.reason,
                ),
                redirectIneligibility = RedirectIneligibilityEntity(
                    0,
                    a.redirectIneligibility?.code,
                    a.redirectIneligibility?.reason,
                ),
                attemptedDeliveryImageExists = a.attemptedDeliveryImageExists,
                serviceCode = a.serviceCode,
            )
            // Each model detail becomes a DetailEntity with detailId 0L. Every child row set
            // inside apply carries that detail's articleId text, and that is what links it back to
            // the detail.
            articleEntity.details = a.details.map { d ->
                DetailEntity(
                    detailId = 0L,
                    articleId = d.articleId.toString(),
                    consignmentId = d.consignmentId,
                    deliveredByDate = d.deliveredByDate,
                    deliveredByDateISO = d.deliveredByDateISO,
                    articleType = d.articleType,
                    accessCode = d.accessCode,
                    collectByDateISO = d.collectByDateISO,
                    extendedDescription = d.extendedDescription,
                    sender = d.sender,
                    redirectStatus = d.redirectStatus,
                    toolTipText = d.toolTipText,
                    hasNotification = d.hasNotification,
                    estimatedDeliveryDateEligible = d.estimatedDeliveryDateEligible,
                    dateRevised = d.dateRevised,
                    displayEstimatorLink = d.displayEstimatorLink,
                ).apply {
                    // An AddressEntity is always written with externalId set. When the detail has
                    // no address, externalId is the only field filled, and the rest keep the
                    // entity's defaults.
                    address = AddressEntity().apply {
                        externalId = d.articleId.toString()
                        d.address?.let {
                            this.addressLine1 = it.addressLine1
                            this.addressLine2 = it.addressLine2
                            this.addressLine3 = it.addressLine3
                            this.addressee = it.addressee
                            this.articleAddressType = it.articleAddressType
                            this.country = it.country
                            this.countryName = it.countryName
                            this.deliveryPointId = it.deliveryPointId
                            this.customerPickupAddress = it.customerPickupAddress
                            this.internationalAddress = it.internationalAddress
                            this.postCode = it.postCode
                            this.phone = it.phone
                            this.mobile = it.mobile
                            this.email = it.email
                            this.state = it.state
                            this.suburb = it.suburb
                            this.postalAddress = it.postalAddress
                        }
                    }

                    // The sender-side address follows the same rule: always written, with only
                    // externalId set when the detail has none.
                    fromAddress = FromAddressEntity().apply {
                        externalId = d.articleId.toString()
                        d.fromAddress?.let {
                            this.addressLine1 = it.addressLine1
                            this.addressLine2 = it.addressLine2
                            this.addressLine3 = it.addressLine3
                            this.addressee = it.addressee
                            this.articleAddressType = it.articleAddressType
                            this.country = it.country
                            this.countryName = it.countryName
                            this.deliveryPointId = it.deliveryPointId
                            this.customerPickupAddress = it.customerPickupAddress
                            this.internationalAddress = it.internationalAddress
                            this.postCode = it.postCode
                            this.phone = it.phone
                            this.mobile = it.mobile
                            this.email = it.email
                            this.state = it.state
                            this.suburb = it.suburb
                            this.postalAddress = it.postalAddress
                        }
                    }

                    // Events are written in model order, each with id 0 and keyed to the detail's
                    // article id. A null event list writes no events.
                    events = ArrayList<EventEntity>().apply {
                        d.events?.forEach { e ->
                            add(
                                EventEntity(
                                    id = 0,
                                    articleId = d.articleId.toString(),
                                    dateTime = e.dateTime,
                                    localeDateTime = e.localeDateTime,
                                    description = e.description,
                                    wcid = e.wcid,
                                    toWcid = e.toWcid,
                                    milestone = e.milestone,
                                    hasLocationDualName = e.hasLocationDualName,
                                    readyToCollectDateTime = e.readyToCollectDateTime,
                                    location = e.location,
                                    eventCode = e.eventCode,
                                )
                            )
                        }
                    }

                    // Unlike the consignment-level row, required here is coerced to false when
                    // missing. An instruction row is always attached, with null code and
                    // description when there is none.
                    signatureOnDelivery = SignatureOnDeliveryEntity(
                        id = 0,
                        articleId = d.articleId.toString(),
                        required = d.signatureOnDelivery?.required == true,
                    ).apply {
                        instruction = InstructionEntity(
                            id = 0,
                            articleId = d.articleId.toString(),
                            code = d.signatureOnDelivery?.instruction?.code,
                            description = d.signatureOnDelivery?.instruction?.description,
                        )
                    }

                    // A collection instruction is written only when the detail has one, and a
                    // null id is stored as 0. The same id is
                    // reused for the delegate and facility rows. Without one,
                    // collectionInstruction keeps the DetailEntity default.
                    val detailCollectionInstruction = d.collectionInstruction
                    if (detailCollectionInstruction != null) {
                        collectionInstruction = CollectionInstructionEntity(
                            id = detailCollectionInstruction.id ?: 0,
                            articleId = d.articleId.toString(),
                        ).apply {
                            delegate = DelegateEntity(
                                id = detailCollectionInstruction.id ?: 0,
                                articleId = d.articleId.toString(),
                                allowed = detailCollectionInstruction.delegate?.allowed,
                                reason = detailCollectionInstruction.delegate?.reason,
                            )

                            facility = FacilityEntity(
                                id = detailCollectionInstruction.id ?: 0,
                                articleId = d.articleId.toString(),
                                type = detailCollectionInstruction.facility?.type,
                                deliveryPointId = detailCollectionInstruction.facility?.deliveryPointId,
                                workCentreId = detailCollectionInstruction.facility?.workCentreId,
                            )
                        }
                    }

                    // A detail without a window sets null explicitly, so the entity never carries
                    // a window for a detail that has none.
                    if (d.timeWindow == null) {
                        timeWindow = null
                    } else {
                        timeWindow = TimeWindowEntity(
                            id = 0,
                            articleId = d.articleId.toString(),
                            start = d.timeWindow?.start,
                            end = d.timeWindow?.end,
                            stopsAway = d.timeWindow?.stopsAway,
                            minutesAway = d.timeWindow?.minutesAway,
                            timeZone = d.timeWindow?.timeZone,
                            onTimeStatus = d.timeWindow?.onTimeStatus,
                            passedWindow = d.timeWindow?.passedWindow,
                        )
                    }

                    // Always written, with a null href when the detail has no tracking link.
                    internationalTracking = InternationalTrackingEntity(
                        articleId = d.articleId.toString(),
                        href = d.internationalTracking?.href,
                    )

                    // imageExists is stored as a nullable value here, while toArticles reads it
                    // back with == true, so null returns as false.
                    deliverySummary = DeliverySummaryEntity(
                        id = 0,
                        articleId = d.articleId.toString(),
                        imageExists = d.deliverySummary?.imageExists,
                    )

                    // BigDecimal is narrowed to Float, so digits past float precision are lost.
                    // For example, 1.123456789 is stored as 1.1234568.
                    measurements = ArticleMeasurementEntity(
                        id = 0,
                        externalId = d.articleId.toString(),
                        height = MeasurementEntity(
                            id = 0,
                            unit = d.measurements?.height?.unit,
                            value = d.measurements?.height?.value?.toFloat(),
                        ),
                        length = MeasurementEntity(
                            id = 0,
                            unit = d.measurements?.length?.unit,
                            value = d.measurements?.length?.value?.toFloat(),
                        ),
                        width = MeasurementEntity(
                            id = 0,
                            unit = d.measurements?.width?.unit,
                            value = d.measurements?.width?.value?.toFloat(),
                        ),
                        weight = MeasurementEntity(
                            id = 0,
                            unit = d.measurements?.weight?.unit,
                            value = d.measurements?.weight?.value?.toFloat(),
                        ),
                    )

                    // A range row is always written for the detail, keyed by its article id, with
                    // null dates when the model has no range.
                    estimatedDeliveryDateRange = EstimatedDeliveryDateRangeEntity(
                        id = 0,
                        articleId = d.articleId.toString(),
                        fromDate = d.estimatedDeliveryDateRange?.fromDate,
                        toDate = d.estimatedDeliveryDateRange?.toDate,
                    )

                    // mapNotNull drops any milestone whose status is null, because
                    // toMilestoneEntity returns null for it. A null milestones list stays null.
                    milestones = d.milestones?.mapNotNull {
                        toMilestoneEntity(it, d.articleId.toString())
                    }?.toMutableList()
                }
            }.toMutableList()
            // the consignment's milestone is stored on the article's first detail
            articleEntity.details.firstOrNull()?.milestones = listOfNotNull(
                toMilestoneEntity(
                    milestone,
                    a.articleId.toString(),
                )
            ).toMutableList()

            // The element added here has its first detail's milestones replaced just above by a
            // one-item list holding the consignment's milestone keyed by this article's id, which
            // discards what the map at 582 produced for that detail. An article with no details
            // skips that step.
            articleEntities.add(articleEntity)
        }
        // The article list is assigned once, after the loop has built every entry.
        consignmentEntity.articles = articleEntities

        // The consignment-level range, comms, merchant, signature and collection rows are always
        // written with id 0 and keyed by the consignment id, even when the model group is null.
        // Reading them back therefore yields objects with null fields rather than null groups.
        consignmentEntity.estimatedDeliveryDateRange = EstimatedDeliveryDateRangeEntity(
            id = 0,
            consignmentId = consignmentId,
            fromDate = consignment.estimatedDeliveryDateRange?.fromDate,
            toDate = consignment.estimatedDeliveryDateRange?.toDate,
        )

        consignmentEntity.dynamicComms = DynamicCommsEntity(
            id = 0,
            consignmentId = consignmentId,
            apcn = apcn,
            content = consignment.dynamicComms?.content,
            messageId = consignment.dynamicComms?.messageId,
            buttonLink = consignment.dynamicComms?.buttonLink,
            buttonText = consignment.dynamicComms?.buttonText,
        )

        consignmentEntity.merchant = MerchantEntity(
            id = 0,
            consignmentId = consignmentId,
            apcn = apcn,
            logoUrl = consignment.merchant?.logoUrl,
            displayName = consignment.merchant?.displayName,
        )

        // required stays nullable here, unlike in the detail-level signature rows, which coerce it
        // to false.
        consignmentEntity.signatureOnDelivery = SignatureOnDeliveryEntity(
            id = 0,
            consignmentId = consignmentId,
            required = consignment.signatureOnDelivery?.required,
        ).apply {
            instruction = InstructionEntity(
                id = 0,
                consignmentId = consignmentId,
                code = consignment.signatureOnDelivery?.instruction?.code,
                description = consignment.signatureOnDelivery?.instruction?.description,
            )
        }

        // Consignment-level collection rows use id 0 rather than the model's id, unlike the
        // detail-level rows above, which reuse it.
        consignmentEntity.collectionInstruction = CollectionInstructionEntity(
            id = 0,
            consignmentId = consignmentId,
        ).apply {
            delegate = DelegateEntity(
                id = 0,
                consignmentId = consignmentId,
                allowed = consignment.collectionInstruction?.delegate?.allowed,
                reason = consignment.collectionInstruction?.delegate?.reason,
            )

            facility = FacilityEntity(
                id = 0,
                consignmentId = consignmentId,
                type = consignment.collectionInstruction?.facility?.type,
                workCentreId = consignment.collectionInstruction?.facility?.workCentreId,
                deliveryPointId = consignment.collectionInstruction?.facility?.deliveryPointId,
            )
        }

        // With no window, nothing is assigned and the entity keeps its field default.
        // toConsignment will later build a TimeWindow with all fields null either way.
        consignment.timeWindow?.let {
            consignmentEntity.timeWindow = TimeWindowEntity(
                id = 0,
                consignmentId = consignmentId,
                start = it.start,
                end = it.end,
                stopsAway = it.stopsAway,
                minutesAway = it.minutesAway,
                timeZone = it.timeZone,
                onTimeStatus = it.onTimeStatus,
                passedWindow = it.passedWindow,
            )
        }

        // with returns this, so the filled list is the value assigned. A null articleDetails gives
        // an empty list, null entries are skipped, and each row is keyed by the consignment id
        // computed at the top.
        consignmentEntity.articleDetails = with(ArrayList<ArticleInfoEntity>()) {
            consignment.articleDetails.let { details ->
                details?.filterNotNull()?.forEach {
                    add(
                        ArticleInfoEntity(
                            articleId = it.articleId.toString(),
                            accessCode = it.accessCode,
                            consignmentId = consignmentId,
                        ),
                    )
                }
            }

            this
        }

        return consignmentEntity
    }

    /**
     * Returns null when there is no milestone or it has no status, and that is how every caller
     * drops status-less milestones. The id argument always lands in articleId, whatever it is: the
     * consignment milestone passes the redirectId text, and detail milestones pass the article id
     * text. Name, colour and both percentages are copied as they are.
     */
    fun toMilestoneEntity(milestone: Milestone?, id: String): MilestoneEntity? {
        if (milestone == null || milestone.status == null) {
            return null
        }

        return MilestoneEntity(
            articleId = id,
            name = milestone.name,
            status = milestone.status,
            description = milestone.description,
            eventCode = milestone.eventCode,
            colour = milestone.colour,
            progressPercentage = milestone.progressPercentage,
            previousProgressPercentage = milestone.previousProgressPercentage,
        )
    }

}
