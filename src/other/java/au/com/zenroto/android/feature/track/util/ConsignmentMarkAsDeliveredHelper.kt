/*
 * Rewrites each consignment emitted by the stream so that one flagged as marked-as-delivered reads
 * as delivered. The consignment, each ArticleImpl article and each article's details get a
 * delivered status, a shared 100% "Delivered" milestone, a "MAD" event and the tooltip text, and
 * the delivery-date estimate is switched off. The localised strings are read from the Context when
 * the stream is built, before any emission is mapped. Consignments that are not flagged pass
 * through unchanged, and every consignment is changed in place and re-emitted as the same
 * instance.
 */
package au.com.zenroto.android.feature.track.util

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.domain.ArticleImpl
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.ConsignmentImpl
import au.com.zenroto.android.feature.track.model.domain.DetailImpl
import au.com.zenroto.android.feature.track.model.domain.EventImpl
import au.com.zenroto.android.feature.track.model.domain.MilestoneImpl
import io.reactivex.rxjava3.core.Observable
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Helper object to apply the mark as delivered UI updates to a consignment and it's articles/details.
 */
object ConsignmentMarkAsDeliveredHelper {

    /**
     * Set by every applyMarkAsDelivered call, so reading it before the first call throws. Because
     * the object is a singleton, a later call overwrites the value that streams built earlier read
     * when they map an emission.
     */
    lateinit var descriptionString: String
    lateinit var tooltipString: String

    fun applyMarkAsDelivered(
        consignmentObservable: Observable<Consignment>,
        context: Context
    ): Observable<Consignment> {
        // Both strings load once, on the calling thread, when the stream is assembled rather than
        // for each emission.
        descriptionString = context.getString(R.string.mark_as_delivered_event_title)
        tooltipString = context.getString(R.string.mark_as_delivered_tooltip)
        return consignmentObservable.map {
            if (it.isMarkedAsDelivered) {
                // One milestone instance per marked consignment. The consignment and every
                // detail's milestone list share this same object.
                val deliveredMilestone = MilestoneImpl()
                deliveredMilestone.name = "Delivered"
                deliveredMilestone.status = "Current"
                deliveredMilestone.progressPercentage = 100.0f

                // Update consignments
                it.atlStatus = null
                it.atlEligible = false
                it.articleRedirect = false
                it.location = null
                it.trackStatus = "Delivered"
                it.milestone = deliveredMilestone
                // dateTime keeps the epoch-millisecond timestamp, and localeDateTime renders the
                // same instant in the device's default zone. For example, 0 ms in a UTC+10 zone
                // becomes "1970-01-01T10:00:00+10:00".
                it.dateTime = it.markedAsDeliveredTimestamp
                it.localeDateTime =
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(it.markedAsDeliveredTimestamp),
                        ZoneId.systemDefault()
                    )
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

                // Update articles
                it.articles?.forEach { article ->
                    val timestamp: Long = it.markedAsDeliveredTimestamp

                    (article as? ArticleImpl)?.apply {
                        // Only ArticleImpl articles reach this block. Other article types fail the
                        // safe cast and keep their status, flags and details as they were.
                        lightWeightDelegationEnabled = false
                        trackStatusOfArticle = "Delivered"
                        atlEligible = false
                        articleRedirect = false
                        details.forEach { detail ->

                            // Create mark as delivered event.
                            val markedAsDeliveredEvent = EventImpl().let {
                                // A new event is built for each detail, so no two event lists
                                // share an instance. Its time fields match the consignment's
                                // delivered time.
                                it.dateTime = timestamp
                                it.localeDateTime =
                                    ZonedDateTime.ofInstant(
                                        Instant.ofEpochMilli(timestamp),
                                        ZoneId.systemDefault()
                                    )
                                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                                it.description = descriptionString
                                it.eventCode = "MAD"
                                it
                            }

                            // Add event to event list if it doesn't already exist.
                            if (detail.events == null) {
                                (detail as? DetailImpl)?.events = mutableListOf(markedAsDeliveredEvent)
                            } else {
                                // A new list is set only when the detail is a DetailImpl. An
                                // existing list gains the event only if it has no "MAD" entry yet,
                                // so mapping the same consignment again adds no duplicate.
                                if (detail.events?.any { ev -> ev.eventCode == "MAD" } == false) {
                                    detail.events?.add(markedAsDeliveredEvent)
                                }
                            }

                            // Add the delivered milestone.
                            if (detail.milestones == null) {
                                (detail as? DetailImpl)?.milestones =
                                    mutableListOf(deliveredMilestone)
                            } else {
                                // An existing list is cleared and refilled in place, which leaves
                                // the delivered milestone as its only entry.
                                detail.milestones?.clear()
                                detail.milestones?.add(deliveredMilestone)
                            }

                            // Remove the estimated delivery date and change the tooltip text.
                            detail.estimatedDeliveryDateEligible = false
                            // These two fields are set on every detail, whether or not it is a
                            // DetailImpl.
                            detail.toolTipText = tooltipString
                        }
                    }
                }

                // Turn off delegation
                (it as? ConsignmentImpl)?.lightWeightDelegationEnabled = false
            }
            // Returns the same instance whether it was changed or not.
            it
        }
    }
}
