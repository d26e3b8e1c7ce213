/*
 * Writes a consignment and all of its nested entities into TrackDataBase through one DAO per
 * table. Before each insert, the parent's keys (consignmentId, apcn, articleId) are copied onto
 * the child entity, either into its own fields or into externalId, so rows in separate tables can
 * be joined back to their parent. saveConsignment handles one consignment with single inserts,
 * descending the graph one consignment and article at a time. saveConsignments handles a list,
 * grouping all entities of one kind into a single insertAll batch. Both methods mutate the passed
 * entities in place, so callers see the assigned keys afterwards.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity

/**
 * Stateless singleton: every call gets the database as a parameter and keeps nothing between
 * calls.
 */
object RoomDBHelper {

    /**
     * Each nested object receives its link keys before its own insert, and parents are inserted
     * before their nested children. Only the first detail of each article is stored here.
     */
    fun saveConsignment(database: TrackDataBase, consignment: ConsignmentEntity){
        // The consignment row goes in first; every following row copies its consignmentId and
        // apcn.
        database.consignmentDao().insert(consignment)

        // The consignment-level date range receives only apcn here, not consignmentId.
        consignment.estimatedDeliveryDateRange?.let {
            it.apcn = consignment.apcn
            database.estimatedDeliveryDateRangeDao().insert(it)
        }

        consignment.dynamicComms?.let {
            it.consignmentId = consignment.consignmentId
            it.apcn = consignment.apcn
            database.dynamicCommsDao().insert(it)
        }

        consignment.merchant?.let {
            it.consignmentId = consignment.consignmentId
            it.apcn = consignment.apcn
            database.merchantDao().insert(it)
        }

        // A null time window means any stored rows for this consignmentId are deleted rather than
        // left from an earlier save. A non-null window is inserted by the block below instead.
        if(consignment.timeWindow == null){
            database.timeWindowDao().deleteByConsignmentId(consignment.consignmentId)
        }

        consignment.timeWindow?.let {
            it.consignmentId = consignment.consignmentId
            it.apcn = consignment.apcn
            database.timeWindowDao().insert(it)
        }

        // Addresses use externalId as their link column, so it holds the consignmentId here. For
        // detail addresses further down, it holds an articleId.
        consignment.address?.let {
            it.externalId = consignment.consignmentId
            it.apcn = consignment.apcn
            database.consignmentAddressDao().insert(it)
        }

        consignment.previousDelivery?.let {
            it.externalId = consignment.consignmentId
            it.apcn = consignment.apcn
            database.consignmentPreviousAddressDao().insert(it)
        }

        // Keys are pushed down the collection instruction and into its delegate and facility up
        // front. The safe calls make each line do nothing when any link in the chain is null.
        consignment.collectionInstruction?.consignmentId = consignment.consignmentId
        consignment.collectionInstruction?.apcn = consignment.apcn
        consignment.collectionInstruction?.delegate?.consignmentId = consignment.consignmentId
        consignment.collectionInstruction?.delegate?.apcn = consignment.apcn
        consignment.collectionInstruction?.facility?.consignmentId = consignment.consignmentId
        consignment.collectionInstruction?.facility?.apcn = consignment.apcn

        // The instruction row is written before its facility and delegate, which carry the same
        // consignmentId and apcn.
        consignment.collectionInstruction?.let {
            database.collectionInstructionDao().insert(it)

            it.facility?.let { facility -> database.facilityDao().insert(facility) }
            it.delegate?.let { delegate -> database.delegateDao().insert(delegate) }
        }

        // Keys are set before the null check below, so the inserted summary already carries both.
        consignment.deliverySummary?.consignmentId = consignment.consignmentId
        consignment.deliverySummary?.apcn = consignment.apcn

        consignment.deliverySummary?.let {
            database.deliverySummaryDao().insert(it)
        }

        // The signature's nested instruction is keyed here too, because it is inserted right after
        // the signature inside the block below.
        consignment.signatureOnDelivery?.consignmentId = consignment.consignmentId
        consignment.signatureOnDelivery?.apcn = consignment.apcn
        consignment.signatureOnDelivery?.instruction?.consignmentId = consignment.consignmentId
        consignment.signatureOnDelivery?.instruction?.apcn = consignment.apcn

        consignment.signatureOnDelivery?.let {
            database.signatureOnDeliveryDao().insert(it)
            it.instruction?.let { instruction -> database.instructionDao().insert(instruction) }
        }

        // Articles take the consignment's keys. Each article row is written before its status, ATL
        // status and detail rows, which link by articleId.
        consignment.articles.forEach { article ->
            article.consignmentId = consignment.consignmentId
            article.apcn = consignment.apcn

            database.articleDao().insert(article)

            // Status and ATL status receive only articleId, no apcn.
            article.status?.let {
                it.articleId = article.articleId
                database.statusDao().insert(it)
            }

            article.atlStatus?.let {
                it.articleId = article.articleId
                database.atlStatusDao().insert(it)
            }

            // Only the first entry of details is stored on this path. An article with an empty
            // details list stores no detail.
            article.details.firstOrNull()?.let { detail ->
                detail.articleId = article.articleId
                // All nested detail objects get their keys before any insert. Address, fromAddress
                // and measurements link through externalId set to the articleId; the others use
                // articleId. Only the addresses and the signature instruction also take the
                // article's apcn.
                detail.signatureOnDelivery?.articleId = article.articleId
                detail.signatureOnDelivery?.instruction?.articleId = article.articleId
                detail.signatureOnDelivery?.instruction?.apcn = article.apcn
                detail.address?.externalId = article.articleId
                detail.address?.apcn = article.apcn
                detail.fromAddress?.externalId = article.articleId
                detail.fromAddress?.apcn = article.apcn
                detail.measurements?.externalId = article.articleId
                detail.internationalTracking?.articleId = article.articleId
                detail.collectionInstruction?.articleId = article.articleId
                detail.collectionInstruction?.delegate?.articleId = article.articleId
                detail.collectionInstruction?.facility?.articleId = article.articleId
                detail.timeWindow?.articleId = article.articleId

                // Milestones and events are inserted one call per item, and before the detail row
                // itself at the detailDao insert below.
                detail.milestones?.forEach {
                    it.articleId = article.articleId
                    database.milestoneDao().insert(it)
                }

                detail.events?.forEach {
                    it.articleId = article.articleId
                    database.eventDao().insert(it)
                }

                // A delivery summary under a detail links by articleId only, while the
                // consignment-level summary above uses consignmentId and apcn.
                detail.deliverySummary?.let {
                    it.articleId = article.articleId
                    database.deliverySummaryDao().insert(it)
                }

                detail.measurements?.let {
                    it.externalId = article.articleId
                    database.articleMeasurementsDao().insert(it)
                }

                // The detail's date range takes articleId and the article's apcn, unlike the
                // consignment-level range, which takes apcn only.
                detail.estimatedDeliveryDateRange?.let {
                    it.articleId = article.articleId
                    it.apcn = article.apcn
                    database.estimatedDeliveryDateRangeDao().insert(it)
                }

                // The detail row is written after its milestones, events, summary, measurements
                // and date range, and before its addresses, signature, tracking, collection
                // instruction and time window.
                database.detailDao().insert(detail)

                detail.address?.let {
                    database.addressDao().insert(it)
                }

                detail.fromAddress?.let {
                    database.fromAddressDao().insert(it)
                }

                // The same signature and instruction DAOs as the consignment level are used. Rows
                // here are told apart by articleId instead of consignmentId.
                detail.signatureOnDelivery?.let {
                    database.signatureOnDeliveryDao().insert(it)
                    it.instruction?.let { instruction -> database.instructionDao().insert(instruction) }
                }

                detail.internationalTracking?.let {
                    database.internationalTrackingDao().insert(it)
                }

                // The facility and delegate already received articleId above, but no apcn on this
                // path.
                detail.collectionInstruction?.let {
                    database.collectionInstructionDao().insert(it)

                    it.facility?.let { facility -> database.facilityDao().insert(facility) }
                    it.delegate?.let { delegate -> database.delegateDao().insert(delegate) }
                }

                detail.timeWindow?.let {
                    database.timeWindowDao().insert(it)
                }
            }
        }

        // Article info entries are linked by consignmentId only and stored after all articles and
        // details.
        consignment.articleDetails.forEach { articleInfo ->
            articleInfo.consignmentId = consignment.consignmentId
            database.articleInfoDao().insert(articleInfo)
        }
    }

    /**
     * Batched form of saveConsignment. The list must be non-empty, because first() throws
     * NoSuchElementException on an empty list. The first consignment's apcn is applied to every
     * consignment-level date range and to the detail addresses, detail date ranges and detail
     * signature instructions. All other rows take their own consignment's apcn. For example, given
     * consignments with apcn A then B, the second one's date range is stored with A.
     */
    fun saveConsignments(database: TrackDataBase, consignments: ArrayList<ConsignmentEntity>) {
        val apcn = consignments.first().apcn

        // Insert all consignments
        database.consignmentDao().insertAll(consignments)

        // Process estimated delivery date ranges
        for (consignment in consignments) {
            // Only apcn is assigned here, and it comes from the first consignment, not from this
            // one.
            consignment.estimatedDeliveryDateRange?.apcn = apcn
        }
        val estimatedDeliveryRanges = consignments.mapNotNull { it.estimatedDeliveryDateRange }
        // Each batch is a fresh ArrayList built with mapNotNull. When no consignment has a range,
        // an empty list is still passed to insertAll.
        database.estimatedDeliveryDateRangeDao().insertAll(ArrayList(estimatedDeliveryRanges))

        // Process time windows
        for (consignment in consignments) {
            consignment.timeWindow?.consignmentId = consignment.consignmentId
            consignment.timeWindow?.apcn = consignment.apcn
        }
        val timeWindows = consignments.mapNotNull { it.timeWindow }
        database.timeWindowDao().insertAll(ArrayList(timeWindows))
        // Deletions run after the batch insert and touch only consignments whose timeWindow is
        // null. Consignments that do have a window keep the row just inserted.
        val timeWindowConsignments = consignments.filter { it.timeWindow == null }
        for (consignmentEntity in timeWindowConsignments) {
            database.timeWindowDao().deleteByConsignmentId(consignmentEntity.consignmentId)
        }

        // Process dynamic comms
        for (consignment in consignments) {
            consignment.dynamicComms?.consignmentId = consignment.consignmentId
            consignment.dynamicComms?.apcn = consignment.apcn
        }
        val dynamicComms = consignments.mapNotNull { it.dynamicComms }
        database.dynamicCommsDao().insertAll(ArrayList(dynamicComms))

        // Process delivery summaries
        for (consignment in consignments) {
            consignment.deliverySummary?.consignmentId = consignment.consignmentId
            consignment.deliverySummary?.apcn = consignment.apcn
        }
        val deliverySummaries = consignments.mapNotNull { it.deliverySummary }
        database.deliverySummaryDao().insertAll(ArrayList(deliverySummaries))

        // Process merchants
        for (consignment in consignments) {
            consignment.merchant?.consignmentId = consignment.consignmentId
            consignment.merchant?.apcn = consignment.apcn
        }
        val merchants = consignments.mapNotNull { it.merchant }
        database.merchantDao().insertAll(ArrayList(merchants))

        // Process article details
        for (consignment in consignments) {
            consignment.articleDetails.forEach { articleInfo ->
                articleInfo.consignmentId = consignment.consignmentId
            }
        }
        // Article info from all consignments goes into one batch, with each entry already carrying
        // its own consignment's id.
        val articleDetails = consignments.flatMap { it.articleDetails }
        database.articleInfoDao().insertAll(ArrayList(articleDetails))

        // Process addresses
        for (consignment in consignments) {
            consignment.address?.externalId = consignment.consignmentId
            consignment.address?.apcn = consignment.apcn
        }
        val addresses = consignments.mapNotNull { it.address }
        database.consignmentAddressDao().insertAll(ArrayList(addresses))

        // Process previous delivery addresses
        for (consignment in consignments) {
            consignment.previousDelivery?.externalId = consignment.consignmentId
            consignment.previousDelivery?.apcn = consignment.apcn
        }
        val previousDeliveryAddresses = consignments.mapNotNull { it.previousDelivery }
        database.consignmentPreviousAddressDao().insertAll(ArrayList(previousDeliveryAddresses))

        // Process collection instructions
        for (consignment in consignments) {
            consignment.collectionInstruction?.consignmentId = consignment.consignmentId
            consignment.collectionInstruction?.apcn = consignment.apcn
        }
        val collectionInstructions = consignments.mapNotNull { it.collectionInstruction }
        // The instruction batch is inserted before the facility and delegate batches, matching the
        // single-consignment order.
        database.collectionInstructionDao().insertAll(ArrayList(collectionInstructions))

        for (consignment in consignments) {
            consignment.collectionInstruction?.facility?.consignmentId = consignment.consignmentId
            consignment.collectionInstruction?.facility?.apcn = consignment.apcn
        }
        // Insert facilities for collection instructions
        val facilities = consignments.mapNotNull { it.collectionInstruction?.facility }
        database.facilityDao().insertAll(ArrayList(facilities))

        // Process delegates for collection instructions
        for (consignment in consignments) {
            consignment.collectionInstruction?.delegate?.consignmentId = consignment.consignmentId
            consignment.collectionInstruction?.delegate?.apcn = consignment.apcn
        }

        val delegates = consignments.mapNotNull { it.collectionInstruction?.delegate }
        database.delegateDao().insertAll(ArrayList(delegates))

        // Process signatures on delivery
        for (consignment in consignments) {
            consignment.signatureOnDelivery?.consignmentId = consignment.consignmentId
            consignment.signatureOnDelivery?.apcn = consignment.apcn
        }
        val signaturesOnDelivery = consignments.mapNotNull { it.signatureOnDelivery }
        database.signatureOnDeliveryDao().insertAll(ArrayList(signaturesOnDelivery))

        // Process instructions
        for (consignment in consignments) {
            consignment.signatureOnDelivery?.instruction?.consignmentId = consignment.consignmentId
            consignment.signatureOnDelivery?.instruction?.apcn = consignment.apcn
        }
        val instructions = consignments.mapNotNull { it.signatureOnDelivery?.instruction }
        database.instructionDao().insertAll(ArrayList(instructions))

        // Process articles
        for (consignment in consignments) {
            consignment.articles.forEach { article ->
                article.consignmentId = consignment.consignmentId
                article.apcn = consignment.apcn
            }
        }
        // Articles from every consignment are flattened into one list. This list is then reused to
        // collect statuses and ATL statuses.
        val articles = consignments.flatMap { it.articles }
        database.articleDao().insertAll(ArrayList(articles))

        // Process statuses
        for (article in articles) {
            // As in saveConsignment, statuses take articleId only.
            article.status?.articleId = article.articleId
        }
        val statuses = articles.mapNotNull { it.status }
        database.statusDao().insertAll(ArrayList(statuses))


        for (article in articles) {
            article.atlStatus?.articleId = article.articleId
        }
        val atlStatuses = articles.mapNotNull { it.atlStatus }
        database.atlStatusDao().insertAll(ArrayList(atlStatuses))

        // Process details
        val details = consignments.flatMap {
            // Unlike saveConsignment, every entry of each article's details list is kept. For
            // example, an article with three details yields three detail rows here but one in
            // saveConsignment.
            it.articles.flatMap { article ->
                article.details.map { detail ->
                    detail.articleId = article.articleId
                    // The same detail object is returned after its articleId is set. Every later
                    // step reads detail.articleId from it, so this map must run before them.
                    detail
                }
            }
        }
        // Insert milestones
        details.mapNotNull { detail ->
            detail.milestones?.forEach {
                // Milestones copy the articleId just set on their detail. The null milestone lists
                // are dropped by mapNotNull and the rest are flattened into one batch.
                it.articleId = detail.articleId
            }
            detail.milestones
        }.flatten().also {
            database.milestoneDao().insertAll(ArrayList(it))
        }

        // Insert events
        details.mapNotNull { detail ->
            detail.events?.forEach {
                it.articleId = detail.articleId
            }
            detail.events
        }.flatten().also {
            database.eventDao().insertAll(ArrayList(it))
        }

        // Detail rows are inserted after their milestones and events, and before the address and
        // other detail-level batches, mirroring saveConsignment.
        database.detailDao().insertAll(ArrayList(details))

        // Insert addresses associated with details
        details.forEach { detail ->
            detail.address?.externalId = detail.articleId
            // The detail address takes the first consignment's apcn even when the detail belongs
            // to a later consignment.
            detail.address?.apcn = apcn
        }
        details.mapNotNull { it.address }.also {
            database.addressDao().insertAll(ArrayList(it))
        }

        // Insert from addresses
        details.forEach { detail ->
            detail.fromAddress?.externalId = detail.articleId
            detail.fromAddress?.apcn = apcn
        }
        details.mapNotNull { it.fromAddress }.also {
            database.fromAddressDao().insertAll(ArrayList(it))
        }

        // Insert measurements
        details.forEach { detail ->
            detail.measurements?.externalId = detail.articleId
        }
        // Measurements receive only externalId, set to the articleId, and no apcn.
        details.mapNotNull { it.measurements }.also {
            database.articleMeasurementsDao().insertAll(ArrayList(it))
        }

        // Insert estimated delivery date ranges
        details.forEach { detail ->
            detail.estimatedDeliveryDateRange?.articleId = detail.articleId
            // Detail date ranges take articleId and the first consignment's apcn. They share the
            // DAO with the consignment-level ranges inserted earlier.
            detail.estimatedDeliveryDateRange?.apcn = apcn
        }
        details.mapNotNull { it.estimatedDeliveryDateRange }.also {
            database.estimatedDeliveryDateRangeDao().insertAll(ArrayList(it))
        }

        // Insert signatures on delivery associated with details
        details.forEach { detail ->
            detail.signatureOnDelivery?.articleId = detail.articleId
        }
        // Detail signatures are written before their instructions. The instructions receive their
        // keys only in the later step, which still precedes their own insert.
        details.mapNotNull { it.signatureOnDelivery }.also {
            database.signatureOnDeliveryDao().insertAll(ArrayList(it))
        }

        // Insert delivery summaries associated with details
        details.forEach { detail ->
            detail.deliverySummary?.articleId = detail.articleId
        }
        // Detail-level summaries go through the same DAO as consignment-level ones and are
        // distinguished by articleId.
        details.mapNotNull { it.deliverySummary }.also {
            database.deliverySummaryDao().insertAll(ArrayList(it))
        }

        // Insert time windows associated with details
        details.forEach { detail ->
            detail.timeWindow?.articleId = detail.articleId
        }
        // Detail time windows are inserted without the delete-on-null step that applies to
        // consignment-level windows.
        details.mapNotNull { it.timeWindow }.also {
            database.timeWindowDao().insertAll(ArrayList(it))
        }

        // Insert instructions associated with signatures on delivery
        details.forEach { detail ->
            detail.signatureOnDelivery?.instruction?.articleId = detail.articleId
            // These instructions take the first consignment's apcn, while consignment-level
            // instructions above use their own consignment's apcn.
            detail.signatureOnDelivery?.instruction?.apcn = apcn
        }
        details.mapNotNull { it.signatureOnDelivery?.instruction }.also {
            database.instructionDao().insertAll(ArrayList(it))
        }

        // Insert international trackings
        details.forEach { detail ->
            detail.internationalTracking?.articleId = detail.articleId
        }
        // International tracking exists only at detail level and links by articleId.
        details.mapNotNull { it.internationalTracking }.also {
            database.internationalTrackingDao().insertAll(ArrayList(it))
        }

        // Insert collection instructions associated with details
        details.forEach { detail ->
            detail.collectionInstruction?.articleId = detail.articleId
        }
        // Collection instructions under details link by articleId. Their facility and delegate
        // receive the same id in the next two steps before being inserted.
        details.mapNotNull { it.collectionInstruction }.also {
            database.collectionInstructionDao().insertAll(ArrayList(it))
        }

        // Insert facilities associated with collection instructions
        details.forEach { detail ->
            detail.collectionInstruction?.facility?.articleId = detail.articleId
        }
        details.mapNotNull { it.collectionInstruction?.facility }.also {
            database.facilityDao().insertAll(ArrayList(it))
        }

        // Insert delegates associated with collection instructions
        details.forEach { detail ->
            detail.collectionInstruction?.delegate?.articleId = detail.articleId
        }
        // Delegates are the last batch. They receive articleId only, with no apcn, as do
        // detail-level facilities and collection instructions.
        details.mapNotNull { it.collectionInstruction?.delegate }.also {
            database.delegateDao().insertAll(ArrayList(it))
        }
    }

}
