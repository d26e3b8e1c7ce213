/*
 * Rewrites each emitted consignment that has the marked-as-delivered flag so it reads as
 * delivered. Its own status, milestone and time fields are overwritten, and every non-null article
 * detail gets a delivered event, a single delivered milestone and the tooltip text.
 * applyMarkAsDelivered loads both strings into object fields that the map lambda reads later, so
 * the latest call's strings apply. Unflagged consignments pass through untouched, and flagged ones
 * are changed in place and then re-emitted.
 */
package au.com.zenroto.android.feature.track.data.util

import android.content.Context

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentImpl
import au.com.zenroto.android.feature.track.model.Event
import au.com.zenroto.android.feature.track.model.Milestone

import io.reactivex.rxjava3.core.Observable

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Helper for applying the marked-as-delivered state to trackables.
 */
object ConsignmentMarkAsDeliveredHelper {
  /**
   * Tags the inserted event and is also used to spot an existing one, so applying twice never adds
   * a second event.
   */
  private const val EVENT_CODE = "MAD"

  /**
   * Shared state in a singleton object. Every call overwrites it, so emissions from an earlier
   * observable use whichever strings were loaded last.
   */
  private lateinit var descriptionString: String

  private lateinit var tooltipString: String

  /**
   * Updates consignments that are marked as delivered, and their nested Articles, to a delivered status.
   *
   * @param observable the observable for trackables (could be single or multiple)
   * @param context the context used to load the strings
   */
  fun applyMarkAsDelivered(observable: Observable<Consignment>, context: Context) : Observable<Consignment> {
    descriptionString = context.getString(R.string.track_detail_alert_marked_as_delivered_description)
    tooltipString = context.getString(R.string.track_detail_marked_as_delivered_tooltip_text)

    // apply returns the same instance, so subscribers receive the original object, changed in
    // place.
    return observable.map { it.apply {
      if (this.isMarkedAsDelivered) {
        // This one instance is placed on the consignment and in every detail's milestones list, so
        // a later change to it shows up in all of them.
        val milestone = Milestone().apply {
          name = "Delivered"
          status = "Current"
          progressPercentage = 100f
        }

        this.atlStatus = null
        this.atlEligible = false
        this.articleRedirect = false
        this.location = null
        this.trackStatus = "Delivered"
        this.milestone = milestone
        this.dateTime = this.markedAsDeliveredTimestamp
        // The epoch-millisecond timestamp is rendered in the device zone, e.g. 0 in a +10:00 zone
        // gives "1970-01-01T10:00:00+10:00".
        this.localeDateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(this.markedAsDeliveredTimestamp),
            ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        if (this.articles != null) {
          val articles = this.articles!!
          // Copied to a local because inside Event.apply, this refers to the event and not to the
          // consignment.
          val timestamp = this.markedAsDeliveredTimestamp
          for (it in articles) {
            if (it == null) {
              continue
            }

            it.apply {
              lightWeightDelegationEnabled = false
              trackStatusOfArticle = "Delivered"
              atlEligible = false
              articleRedirect = false

              for (detail in this.details) {
                // A fresh event is built per detail, so no two event lists share an instance.
                val markAsDeliveredEvent = Event().apply {
                  this.dateTime = timestamp
                  this.localeDateTime = ZonedDateTime.ofInstant(
                      Instant.ofEpochMilli(timestamp),
                      ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                  this.description = descriptionString
                  this.eventCode = EVENT_CODE
                }

                if (detail.events == null) {
                  detail.events = arrayListOf(markAsDeliveredEvent)
                } else if (detail.events != null && detail.events?.all { event -> event.eventCode != EVENT_CODE } == true) {
                  detail.events?.add(markAsDeliveredEvent)
                }

                // Any earlier milestones are discarded, leaving exactly the delivered one.
                if (detail.milestones == null) {
                  detail.milestones = arrayListOf(milestone)
                } else {
                  detail.milestones?.clear()
                  detail.milestones?.add(milestone)
                }

                detail.estimatedDeliveryDateEligible = false
                detail.toolTipText = tooltipString
              }
            }
          }
        }

        // Only the implementation type gets this flag cleared; other Consignment types keep their
        // value.
        if (this is ConsignmentImpl) {
          this.lightWeightDelegationEnabled = false
        }
      }
    }
    }
  }
}
