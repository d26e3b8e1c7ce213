/*
 * Holds one tracked article's data and derives display decisions from it. Almost every derived
 * value reads only the first entry of details, so its order matters. With an empty list, every
 * show check is false and pinCode and lastEvent are null. isAwaitingCollection gates the
 * collection-details, locker-hours and open-locker checks, and trackStatus feeds statusColor. The
 * two feature flags are mutable fields that default to true and can be switched off before
 * querying.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.text.TextUtils
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import java.util.Date

data class ArticleImpl(
    override var internalId: Long? = 0L,
    override var consignmentId: String? = null,
    override var articleId: String? = null,
    override var status: Status? = null,
    override var atlStatus: Status? = null,
    override var trackStatusOfArticle: String? = null,
    override var statusColour: String? = null,
    override var nickname: String? = "",
    override var details: MutableList<Detail> = mutableListOf(),
    override var articleRedirect: Boolean? = false,
    override var userOwnership: Boolean? = false,
    override var atlEligible: Boolean? = false,
    override var atlLocation: String? = null,
    override var barcode: String? = null,
    override var redirectIneligibility: RedirectIneligibility? = null,
    override var velveRixIneligibility: VelveRixIneligibility? = null,
    override var awaitingCollectionWorkCentreId: String? ="",
    override var awaitingCollectionDeliveryPointId: String? =""
) : Article{

    var parcelLockerPinEnabled = true
    var lightWeightDelegationEnabled = true

    override val pinCode: String?
        get() {
           return if (details.isNullOrEmpty()) null else details[0].accessCode
        }

    /**
     * Returns false whenever details is empty, even if the status text matches. The match ignores
     * case, so "Awaiting Collection" counts, and a null status gives false.
     */
    override fun isAwaitingCollection(): Boolean? {
        return if (details.isEmpty()) false else
            trackStatusOfArticle.equals("AWAITING COLLECTION", ignoreCase = true)
    }

    override fun showCollectionDelegation(): Boolean {
        return lightWeightDelegationEnabled
                && !details.isNullOrEmpty()
                && details[0].collectionInstruction?.delegate != null
                && details[0].collectionInstruction?.delegate?.allowed == true
    }

    override fun showCollectionDetails(): Boolean {

        // Both PARCEL_COLLECT and WORK_CENTRE facilities qualify. A null work-centre id blocks the
        // result, but the default empty string passes.
        return !details.isNullOrEmpty() && (
                (details[0].collectionInstruction?.facility?.type == "PARCEL_COLLECT"
                        || details[0].collectionInstruction?.facility?.type == "WORK_CENTRE")
                        && awaitingCollectionWorkCentreId != null
                        && isAwaitingCollection() == true)

    }

    /**
     * Uses the same awaiting and work-centre gate as the collection details, but for PARCEL_LOCKER
     * facilities.
     */
    override fun showLocationHours(): Boolean {
        return awaitingCollectionWorkCentreId != null
                && isAwaitingCollection() == true
                && !details.isNullOrEmpty()
                && details[0].collectionInstruction?.facility?.type == "PARCEL_LOCKER"
    }

    /**
     * Also needs a non-empty access code. A null userOwnership counts as not owned.
     */
    override fun showOpenLockerBtn(): Boolean {
        return parcelLockerPinEnabled && !details.isNullOrEmpty()
                && !TextUtils.isEmpty(details[0].accessCode)
                && details[0].collectionInstruction?.facility?.type == "PARCEL_LOCKER"
                && userOwnership == true && isAwaitingCollection() == true
    }


    override val lastEvent: Event?
        get() {
            var latestEvent: Event? = null
            var latestDate: Date? = null
            if (!details.isNullOrEmpty()) {
                val events = details[0].events
                if (events != null) {
                    for (event in events) {
                        // The comparison is strict, so among equal timestamps the earliest-listed
                        // event wins. For dateTimes 100, 300, 300, the first event at 300 is
                        // returned.
                        if (latestDate == null || Date(event.dateTime).after(latestDate)) {
                            latestEvent = event
                            latestDate = Date(event.dateTime)
                        }
                    }
                }
            }
            return latestEvent
        }

    // Prefers the name of the first milestone marked "Current" over the article's own status.
    override val trackStatus: String?
        get() {
            // A null article status short-circuits here, so any "Current" milestone is ignored in
            // that case.
            if (trackStatusOfArticle == null){
                return "UPDATING STATUS"
            }
            if (!details.isNullOrEmpty()) {
                val milestones = details[0].milestones
                if (milestones != null && milestones.isNotEmpty()) {
                    for (milestone in milestones) {
                        if ("Current".equals(milestone.status, ignoreCase = true)) {
                            return milestone.name
                        }
                    }
                }
            }
            return trackStatusOfArticle
        }

    /**
     * A null trackStatus is passed to the mapper as an empty string.
     */
    override val statusColor: Int
        get() = ConsignmentMilestoneColorMapper.mapMilestoneColor(trackStatus ?: "")



    companion object {
        // Returns the same instance unchanged, with no copy or conversion.
        fun transform(article: Article): Article {
            return article
        }
    }

}
