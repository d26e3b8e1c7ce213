/*
 * Saves a tracked Consignment and its child objects into the Room TrackDataBase. Before each child
 * row is inserted, the parent keys it needs (consignmentId, apcn and, under articles, articleId)
 * are copied onto it so the rows can be joined back later. saveConsignment walks one consignment
 * and stores only each article's first detail. saveConsignments handles a list with one insertAll
 * per entity type and stores every detail. Null children are skipped, and a consignment-level time
 * window is deleted when the incoming consignment has none.
 */
package au.com.zenroto.android.feature.track.room

import au.com.zenroto.android.feature.track.room.databse.TrackDataBase
import au.com.zenroto.android.feature.track.room.entity.Consignment
import au.com.zenroto.android.feature.track.room.entity.Event
import au.com.zenroto.android.feature.track.room.entity.Milestone

/**
 * Holds no state of its own; every call works only on the TrackDataBase and objects passed in, and
 * changes those objects by writing key fields onto them.
 */
object RoomDBHelper {

    /**
     * The consignment row goes in first, then each child in turn. Precondition: when address or
     * previousAddress is present, consignmentId and apcn must be non-null or the !! below throws.
     */
    fun saveConsignment(base: TrackDataBase, consignment: Consignment) {
        base.consignmentDao().insert(consignment)
        val estimatedDeliveryRange = consignment.estimatedDeliveryDateRange
        val apcn = consignment.apcn
        // A safe-call chain does nothing when the range is null, so the let below also skips the
        // insert.
        estimatedDeliveryRange?.apcn = apcn
        estimatedDeliveryRange?.let {
            base.estimatedDeliveryDateRangeDao().insert(it)
        }

        val dynamicComms = consignment.dynamicComms
        val consignmentId = consignment.consignmentId
        dynamicComms?.consignmentId = consignmentId
        dynamicComms?.apcn = apcn
        dynamicComms?.let {
            base.dynamicCommsDao().insert(it)
        }

        val merchant = consignment.merchant
        merchant?.consignmentId = consignmentId
        merchant?.apcn = apcn

        merchant?.let {
            base.merchantDao().insert(it)
        }

        // Remove a stored time window that the consignment no longer has
        if (consignment.timeWindow == null) {
            base.timeWindowDao().deleteByConsignmentId(consignmentId)
        }

        val timeWindow = consignment.timeWindow
        timeWindow?.consignmentId = consignmentId
        timeWindow?.apcn = apcn

        timeWindow?.let {
            base.timeWindowDao().insert(it)
        }

        val address = consignment.address
        // With a safe call, the arguments are evaluated only when address is non-null. A
        // consignment without an address therefore never reaches the !! checks, even with a null
        // consignmentId.
        address?.setParentId(consignmentId!!)
        address?.setApcn(apcn!!)
        address?.let {
            base.consignmentAddressDao().insert(it)
        }

        val previousAddress = consignment.previousAddress
        previousAddress?.setParentId(consignmentId!!)
        previousAddress?.setApcn(apcn!!)

        previousAddress?.let {
            base.consignmentPreviousAddressDao().insert(it)
        }

        val collectionInstruction = consignment.collectionInstruction
        collectionInstruction?.consignmentId = consignmentId
        collectionInstruction?.apcn = apcn

        // Delegate and facility get their keys here, before the instruction is inserted, but they
        // are stored in their own tables below.
        collectionInstruction?.delegate?.consignmentId =consignmentId
        collectionInstruction?.delegate?.apcn = apcn

        collectionInstruction?.facility?.consignmentId = consignmentId
        collectionInstruction?.facility?.apcn = apcn

        collectionInstruction?.let {
            base.collectionInstructionDao().insert(collectionInstruction)
        }

        // This reads through consignment.collectionInstruction again, which is the same object
        // stamped above, so the facility and delegate rows carry the consignment keys.
        consignment.collectionInstruction?.facility?.let {
            base.facilityDao().insert(it)
        }

        consignment.collectionInstruction?.delegate?.let {
            base.delegateDao().insert(it)
        }

        val deliverySummary = consignment.deliverySummary
        deliverySummary?.consignmentId = consignmentId
        deliverySummary?.apcn = apcn

        deliverySummary?.let {
            base.deliverySummaryDao().insert(it)
        }

        val signatureOnDelivery = consignment.signatureOnDelivery
        signatureOnDelivery?.consignmentId = consignmentId
        signatureOnDelivery?.apcn = apcn

        signatureOnDelivery?.instruction?.consignmentId = consignmentId
        signatureOnDelivery?.instruction?.apcn = apcn

        signatureOnDelivery?.let {
            base.signatureOnDeliveryDao().insert(it)
        }

        // The instruction is stored with the consignment keys set on it just above, not an article
        // key.
        consignment.signatureOnDelivery?.instruction?.let {
            base.instructionDao().insert(it)
        }

        // An article with no details stores no detail.
        consignment.articles.forEach { article ->
            article.consignmentId = consignment.consignmentId
            article.apcn = consignment.apcn

            // The article row is stored before its articleId is copied onto status, atlStatus and
            // detail children.
            base.articleDao().insert(article)

            val articleId = article.articleId

            article.status?.let {
                it.articleId = articleId
                base.statusDao().insert(it)
            }

            article.atlStatus?.let {
                it.articleId = articleId
                base.atlStatusDao().insert(it)
            }

            // Only the first detail of the article is stored here
            article.details.firstOrNull()?.let { detail ->
                detail.setArticleId(articleId)

                // Nested objects get the articleId and the article's apcn before any of them is
                // inserted. For example, an article with three details stores details[0] and only
                // its milestones and events; the other two are dropped here, while
                // saveConsignments stores all three.
                detail.signatureOnDelivery?.articleId = articleId
                detail.signatureOnDelivery?.instruction?.articleId = articleId
                detail.signatureOnDelivery?.instruction?.apcn = article.apcn


                detail.address?.articleId = articleId
                detail.address?.setApcn(article.apcn)

                detail.fromAddress?.articleId = articleId
                detail.fromAddress?.setApcn(article.apcn)

                detail.articleMeasurement?.externalId = articleId

                detail.internationalTracking?.articleId = articleId
                detail.collectionInstruction?.articleId = articleId
                detail.collectionInstruction?.delegate?.articleId = articleId
                detail.collectionInstruction?.facility?.articleId = articleId
                detail.timeWindow?.articleId =articleId

                // Each milestone is inserted one at a time after being stamped; a null list
                // inserts nothing.
                detail.milestones?.forEach {  milestone ->
                    milestone.articleId = articleId
                    base.milestoneDao().insert(milestone)
                }

                detail.events?.forEach {  event ->
                    event.articleId = articleId
                    base.eventDao().insert(event)
                }
                detail.deliverySummary?.articleId=articleId
                detail.deliverySummary?.let{
                    base.deliverySummaryDao().insert(it)
                }

                detail.articleMeasurement?.externalId=articleId

                // The measurement row is linked to its article through externalId, not an
                // articleId field.
                detail.articleMeasurement?.let{
                    base.articleMeasurementsDao().insert(it)
                }

                detail.estimatedDeliveryDateRange?.articleId=articleId
                detail.estimatedDeliveryDateRange?.apcn=article.apcn
                detail.estimatedDeliveryDateRange?.let{
                    base.estimatedDeliveryDateRangeDao().insert(it)
                }


                // The detail row goes in after its milestones, events, summary, measurement and
                // date range, and before its addresses and other children.
                base.detailDao().insert(detail)

                // These children already hold the articleId and apcn assigned at the top of this
                // block.
                detail.address?.let { base.addressDao().insert(it) }
                detail.fromAddress?.let { base.fromAddressDao().insert(it) }
                detail.signatureOnDelivery?.let {
                    base.signatureOnDeliveryDao().insert(it)
                }
                detail.signatureOnDelivery?.instruction?.let { base.instructionDao().insert(it) }
                detail.internationalTracking?.let { base.internationalTrackingDao().insert(it) }
                detail.collectionInstruction?.let { base.collectionInstructionDao().insert(it) }
                detail.collectionInstruction?.facility?.let { base.facilityDao().insert(it) }
                detail.collectionInstruction?.delegate?.let { base.delegateDao().insert(it) }
                // Unlike the consignment-level window, nothing here deletes an old detail time
                // window when this one is null.
                detail.timeWindow?.let{base.timeWindowDao().insert(it)}
            }

        }

        // Article infos get only the consignmentId; no apcn is set on them.
        consignment.articleInfos.forEach {
            it.consignmentId = consignmentId
            base.articleInfoDao().insert(it)
        }

    }

    /**
     * A batch counterpart of saveConsignment. Entity types are inserted in groups across all
     * consignments instead of consignment by consignment.
     */
    fun saveConsignments(base: TrackDataBase, consignments: ArrayList<Consignment>) {
        // The list must be non-empty, or first() throws. The first consignment's apcn must also be
        // non-null, or the cast throws. This single apcn is later applied to consignment date
        // ranges and to detail-level addresses, date ranges and instructions.
        val apcn= consignments.first().apcn as String

        base.consignmentDao().insertAll(consignments)

        // Date ranges get the first consignment's apcn rather than each consignment's own, and no
        // consignmentId is set on them here. With consignments whose apcns are A and B, both
        // ranges are stored with A.
        base.estimatedDeliveryDateRangeDao().insertAll(
            consignments.mapNotNull {
                // apply changes the range in place. The lambda's last expression returns the same
                // object, or null, and mapNotNull then drops consignments that have no range.
                it.estimatedDeliveryDateRange?.apply {
                    setApcn(apcn)
                }
                it.estimatedDeliveryDateRange
            }
        )

        base.timeWindowDao().insertAll(
            consignments.mapNotNull {
                // Inside apply, the bare consignmentId is the time window's own property (the
                // receiver), while it still refers to the outer consignment, so the window copies
                // the consignment's keys.
                it.timeWindow?.apply {
                    consignmentId = it.consignmentId
                    setApcn(it.apcn)
                }
                it.timeWindow
            }

        )

        // Only consignments without a new window are cleared, so the rows just inserted above are
        // never deleted.
        consignments.filter { it.timeWindow == null }.forEach {
            base.timeWindowDao().deleteByConsignmentId(it.consignmentId)
        }

        base.dynamicCommsDao().insertAll(
            consignments.mapNotNull {
                it.dynamicComms?.apply {
                    consignmentId = it.consignmentId
                    setApcn(it.apcn)
                }
                it.dynamicComms
            }
        )


        base.deliverySummaryDao().insertAll(
            consignments.mapNotNull {
                it.deliverySummary?.apply {
                    consignmentId = it.consignmentId
                    setApcn(it.apcn)
                }
                it.deliverySummary
            }
        )

        base.merchantDao().insertAll(
            consignments.mapNotNull {
                it.merchant?.apply {
                    consignmentId = it.consignmentId
                    setApcn(it.apcn)
                }
                it.merchant
            }
        )

        // Article infos from all consignments are flattened into one list, each stamped with its
        // own consignment's id.
        base.articleInfoDao().insertAll(
            consignments.flatMap { consignment ->
                consignment.articleInfos.map {
                    it.consignmentId=consignment.consignmentId
                    it
                }
            }
        )

        base.consignmentAddressDao().insertAll(
            consignments.mapNotNull {
                it.address?.apply {
                    setParentId(it.consignmentId)
                    setApcn(it.apcn)
                }
                it.address
            }
        )
        base.consignmentPreviousAddressDao().insertAll(
            consignments.mapNotNull{
                it.previousAddress?.apply {
                    setParentId(it.consignmentId)
                    setApcn(it.apcn)
                }
                it.previousAddress
            }
        )

        base.collectionInstructionDao().insertAll(
            consignments.mapNotNull {
                it.collectionInstruction?.apply {
                    consignmentId=it.consignmentId
                    setApcn(it.apcn)
                }
                it.collectionInstruction
            }
        )

        base.facilityDao().insertAll(
            consignments.mapNotNull {
                it.collectionInstruction?.facility?.apply {
                    consignmentId=it.consignmentId
                    setApcn(it.apcn)
                }
                it.collectionInstruction?.facility
            }
        )

        base.delegateDao().insertAll(
            consignments.mapNotNull {
                it.collectionInstruction?.delegate?.apply {
                    consignmentId=it.consignmentId
                    setApcn(it.apcn)
                }
                it.collectionInstruction?.delegate
            }
        )

        base.signatureOnDeliveryDao().insertAll(
            consignments.mapNotNull {
                it.signatureOnDelivery?.apply {
                    consignmentId=it.consignmentId
                    setApcn(it.apcn)
                }
                it.signatureOnDelivery
            }
        )

        base.instructionDao().insertAll(
            consignments.mapNotNull {
                it.signatureOnDelivery?.instruction?.apply {
                    consignmentId=it.consignmentId
                    setApcn(it.apcn)
                }
                it.signatureOnDelivery?.instruction
            }
        )

        // Articles get their consignment's id and apcn.
        val articlesFromAPI = consignments.flatMap { consignment ->
            consignment.articles.map {
                it.consignmentId=consignment.consignmentId
                it.apcn=consignment.apcn
                it
            }
        }

        // Articles go in before statuses, because statuses read articleId from these same objects.
        base.articleDao().insertAll(articlesFromAPI)

        base.statusDao().insertAll(
            articlesFromAPI.mapNotNull {
                // Statuses keep the article's own articleId; no apcn is set on them.
                it.status?.apply { articleId = it.articleId }
                it.status
            }
        )

        base.atlStatusDao().insertAll(
            articlesFromAPI.mapNotNull {
                it.atlStatus?.apply { articleId = it.articleId }
                it.atlStatus
            }
        )

       // detail.setArticleId runs before the milestones read detail.articleId, so each milestone
       // gets its article's id. A null milestone list contributes an empty list: two details with
       // three milestones and null give three rows.
       val milestones= consignments.flatMap{  consignment->
            consignment.articles.flatMap  { article->
                article.details.flatMap { detail->
                    detail.setArticleId(article.articleId)
                     detail.milestones?.map{
                       it.apply {
                           it.articleId = detail.articleId
                       }
                       it
                   }?:ArrayList<Milestone>()
                }
            }
        }
        base.milestoneDao().insertAll(milestones)

        // setArticleId is called again with the same value, so the result matches the milestone
        // pass.
        val events =consignments.flatMap{  consignment->
            consignment.articles.flatMap  { article->
                article.details.flatMap { detail->
                    detail.setArticleId(article.articleId)
                    detail.events?.map{
                        it.apply { it.articleId=detail.articleId }
                        it
                    }?: ArrayList<Event>()
                }
            }
        }
        base.eventDao().insertAll(events)


       // Unlike saveConsignment, every detail of every article is collected here, not only the
       // first.
       val details= consignments.flatMap{  consignment->
            consignment.articles.flatMap  { article->
                article.details.map { detail->
                    detail.setArticleId(article.articleId)
                    detail
                }
            }
        }
        base.detailDao().insertAll(details)
        // Detail addresses use the articleId as parent id and the first consignment's shared apcn.
        base.addressDao().insertAll(
            details.mapNotNull{ detail->
                detail.address?.apply{
                    setParentId(detail.articleId)
                    setApcn(apcn)
                }
                detail.address
            }
        )

        base.fromAddressDao().insertAll(
            details.mapNotNull{ detail->
                detail.fromAddress?.apply{
                    setParentId(detail.articleId)
                    setApcn(apcn)
                }
                detail.fromAddress
            }
        )

        // As in saveConsignment, measurements are tied to the article through externalId.
        base.articleMeasurementsDao().insertAll(
            details.mapNotNull { detail->
                detail.articleMeasurement?.apply{
                    externalId=detail.articleId
                }
                detail.articleMeasurement
            }
        )

        base.estimatedDeliveryDateRangeDao().insertAll(
            details.mapNotNull{ detail->
                detail.estimatedDeliveryDateRange?.apply{
                    setArticleId(detail.articleId)
                    setApcn(apcn)
                }
                detail.estimatedDeliveryDateRange
            }
        )

        // At detail level only the articleId is set; the signature keeps whatever apcn and
        // consignmentId it already held.
        base.signatureOnDeliveryDao().insertAll(
            details.mapNotNull{ detail->
                detail.signatureOnDelivery?.apply{
                    setArticleId(detail.articleId)
                }
                detail.signatureOnDelivery
            }
        )

        base.deliverySummaryDao().insertAll(
            details.mapNotNull{ detail->
                detail.deliverySummary?.apply{
                    setArticleId(detail.articleId)
                }
                detail.deliverySummary
            }
        )

        // Detail-level time windows are only inserted; none are deleted when a detail has no
        // window.
        base.timeWindowDao().insertAll(
            details.mapNotNull{ detail->
                detail.timeWindow?.apply{
                    setArticleId(detail.articleId)
                }
                detail.timeWindow
            }
        )

        // Instructions under a detail signature get the shared apcn, unlike the signatures
        // themselves.
        base.instructionDao().insertAll(
            details.mapNotNull{ detail->
                detail.signatureOnDelivery?.instruction?.apply{
                    setArticleId(detail.articleId)
                    setApcn(apcn)
                }
                detail.signatureOnDelivery?.instruction
            }
        )

        base.internationalTrackingDao().insertAll(
            details.mapNotNull{ detail->
                detail.internationalTracking?.apply{
                    articleId=detail.articleId
                }
                detail.internationalTracking
            }
        )


        // The collection instruction, facility and delegate under each detail get only the
        // articleId. They go into the same tables used for consignment-level rows stored earlier
        // in this method.
        base.collectionInstructionDao().insertAll(
            details.mapNotNull{ detail->
                detail.collectionInstruction?.apply{
                    setArticleId(detail.articleId)
                }
                detail.collectionInstruction
            }
        )

        base.facilityDao().insertAll(
            details.mapNotNull{ detail->
                detail.collectionInstruction?.facility?.apply{
                    setArticleId(detail.articleId)
                }
                detail.collectionInstruction?.facility
            }
        )
        base.delegateDao().insertAll(
            details.mapNotNull{ detail->
                detail.collectionInstruction?.delegate?.apply{
                    setArticleId(detail.articleId)
                }
                detail.collectionInstruction?.delegate
            }
        )

    }

}
