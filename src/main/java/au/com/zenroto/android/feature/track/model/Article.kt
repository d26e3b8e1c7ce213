package au.com.zenroto.android.feature.track.model

import android.text.TextUtils
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import java.util.Date

data class Article(
    var internalId: Long? = 0,
    var consignmentId: String? = null,
    var articleId: String? = null,
    var status: Status? = null,
    var atlStatus: Status? = null,
    var trackStatusOfArticle: String? = null,
    var statusColour: String? = null,
    var nickname: String? = "",
    var serviceCode: String? = null,
    var details: MutableList<Detail> = ArrayList(),
    var articleRedirect: Boolean? = false,
    var userOwnership: Boolean? = false,
    var attemptedDeliveryImageExists: Boolean? = false,
    var atlEligible: Boolean? = false,
    var atlLocation: String? = null,
    var barcode: String? = null,
    var redirectIneligibility: RedirectIneligibility? = null,
    var velveRixIneligibility: VelveRixIneligibility? = null,
    var awaitingCollectionWorkCentreId: String? = "",
    var awaitingCollectionDeliveryPointId: String? = ""
) {
    //Feature flags, enabled by default
    var parcelLockerPinEnabled: Boolean = true

    var lightWeightDelegationEnabled: Boolean = true

    /**
     * // the event of the first `Detail` with the latest date time is what's been declared "lastEvent"
     */
    val lastEvent: Event?
        get() {

            var latestDat: Date? = null
            var latestEve: Event? = null

            // Only the first detail's events are scanned. No details or null events give a null
            // lastEvent.
            if (details.isNotEmpty()) {
                val events = details[0].events

                // iterate through the list of events
                events?.forEach { event ->
                    val currDate = Date(event.dateTime)
                    // Strict before() keeps the earlier event on equal timestamps, so the first
                    // event in list order wins a tie. The !! is needed because a local var changed
                    // inside the lambda cannot be smart-cast.
                    if (latestDat == null || latestDat!!.before(currDate)) {

                        // compare the current date with the latest date
                        // if it is after the latest date, then set the latest date to the current date
                        // and the latest event to the current event
                        latestDat = currDate
                        latestEve = event
                    }
                }
            }
            return latestEve
        }

    /*
    Access code of the first detail, if any
     */
    val pinCode: String?
        get() {
            if (details.isEmpty()) return null
            return details[0].accessCode
        }

    /*
    * Milestone color mapper
    * */
    val statusColor: Int
        get() = ConsignmentMilestoneColorMapper.mapMilestoneColor(trackStatus ?: "")

    //Prefer the current milestone's name over the article's status
    val trackStatus: String?
        get() {
            //If we don't even know what the status is
            if (trackStatusOfArticle == null) {
                // Returned even when a "Current" milestone exists, so a null article status always
                // wins over milestones.
                return "UPDATING STATUS"
            }

            //If we have details get the status from there
            if (details.isNotEmpty()) {
                //Get the first detail
                val detail = details[0]

                //If number of milestones is more than 0
                if (detail.milestones?.isNotEmpty() == true) {

                    //Iterate over all milestones
                    detail.milestones?.forEach {
                        //If current is equal to "Current" return it
                        if ("Current".equals(it.status, ignoreCase = true)) {
                            // The first milestone whose status is "Current" in any case wins. If
                            // its name is null, null is returned rather than falling back to
                            // trackStatusOfArticle.
                            return it.name
                        }
                    }
                }
            }

            //Else fallback on any other status we have in the article.
            return trackStatusOfArticle
        }

    /**
     * False whenever details is empty, even if trackStatusOfArticle says "AWAITING COLLECTION".
     */
    val isAwaitingCollection: Boolean
        get() = if (details.isEmpty()) false
        else "AWAITING COLLECTION".equals(trackStatusOfArticle, ignoreCase = true)

    /**
     * show collection button if collection may be delegated
     * to a third party
     */
    fun showCollectionDelegation(): Boolean {
        // Both a null collectionInstruction and a null delegate give false.
        if (!lightWeightDelegationEnabled || details.isEmpty()) return false
        val collection = details[0].collectionInstruction
        val delegate = collection?.delegate
        return collection != null && delegate != null && delegate.allowed
    }

    /**
     * Display collection details
     */
    fun showCollectionDetails(): Boolean {
        if (details.isEmpty()) return false
        return (details[0].collectionInstruction?.facility?.type == "PARCEL_COLLECT" ||
            details[0].collectionInstruction?.facility?.type == "WORK_CENTRE") && isAwaitingCollection
    }

    /**
     * whether to show the facility location hours
     */
    fun showLocationHours(): Boolean {
        // Only a null work centre id blocks this; the default empty string passes.
        if (awaitingCollectionWorkCentreId == null ||
            !isAwaitingCollection || details.isEmpty()
        ) return false
        return details[0].collectionInstruction?.facility?.type == "PARCEL_LOCKER"
    }

    fun showOpenLockerBtn(): Boolean {
        // Order matters: the emptiness checks run before details[0] is read. A null or empty
        // access code hides the button.
        if (!parcelLockerPinEnabled ||
            details.isNullOrEmpty() ||
            TextUtils.isEmpty(details[0].accessCode)
        ) return false
        // A null userOwnership counts as false.
        return details[0].collectionInstruction?.facility?.type == "PARCEL_LOCKER" && (userOwnership ?: false) && isAwaitingCollection
    }
}
