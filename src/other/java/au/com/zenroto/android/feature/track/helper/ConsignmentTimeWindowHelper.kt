/*
 * Sets up the time-window part of the delivery details view from a TimeWindow, choosing a DELAYED
 * or ONTIME flight status, a title, a description and whether the description layout shows.
 * Separate helpers find the time of the first listed on-board-with-driver event, say whether it
 * falls today or yesterday, and match a coming-today milestone phrase.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.res.Resources
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView
import au.com.zenroto.android.feature.track.databinding.ViewConsignmentDeliveryDetailsBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.TimeWindow

object ConsignmentTimeWindowHelper {

    /**
     * Makes the description layout visible, and callers may override that afterwards, as the late
     * branch below does.
     */
    fun showTimeWindowDelayed(binding: ViewConsignmentDeliveryDetailsBinding) {
        binding.flightStatusView.setType(FlightStatusView.FlightStatusType.DELAYED)
        binding.descriptionText.setText(R.string.edd_delivery_time_window_late_content)
        binding.etaDescriptionLayout.visibility = View.VISIBLE

        binding.titleText.setText(R.string.edd_delivery_time_window_expected_delayed_txt)
    }

    /**
     * Codes are matched exactly against each event's eventCode.
     */
    private val onboardWithDriverEvents = arrayOf(
        "AFP-ER13",
        "AFP-ER15",
        "AFP-ER65",
        "AFP-ER97"
    )

    /**
     * Only the first article's first detail is searched. The result is the first matching event in
     * list order, not the earliest by time, and it is null when any level is missing.
     */
    fun onBoardWithDriverEventTime(consignment: Consignment): Long? {
        return consignment.articles
            ?.firstOrNull()
            ?.details
            ?.firstOrNull()
            ?.events
            ?.find { onboardWithDriverEvents.contains(it.eventCode) }
            ?.dateTime
    }

    /**
     * Null means no on-board event was found, which is kept distinct from false.
     */
    fun onBoardEventIsToday(consignment: Consignment, dateUtil: DateUtil): Boolean? {
        return onBoardWithDriverEventTime(consignment)?.let { dateUtil.isToday(it) }
    }

    fun onBoardEventIsYesterday(consignment: Consignment, dateUtil: DateUtil): Boolean? {
        return onBoardWithDriverEventTime(consignment)?.let { dateUtil.isYesterday(it) }
    }

    /**
     * Compares against a fixed English phrase, ignoring case, rather than a string resource.
     */
    fun isComingToday(consignment: Consignment) =
        consignment.milestoneStatus.equals("It's coming today", ignoreCase = true)

    private fun showTimeWindowEarly(binding: ViewConsignmentDeliveryDetailsBinding) {
        binding.run {
            flightStatusView.setType(FlightStatusView.FlightStatusType.ONTIME)
            titleText.setText(R.string.edd_delivery_time_window_expected_txt)
            etaDescriptionLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Displays the time window content based on the provided [TimeWindow].
     * This function updates the UI of the given [binding] to reflect the time window status.
     *
     */
    fun showTimeWindowContent(context: Resources, binding: ViewConsignmentDeliveryDetailsBinding, dateUtil: DateUtil, timeWindow: TimeWindow) {
        // A late status is checked first, ignoring case, so it overrides passedWindow. Its
        // description then shows only while dateUtil.isBefore7PM holds.
        if (timeWindow.onTimeStatus.equals(context.getString(R.string.edd_delivery_time_window_ontime_status_late), ignoreCase = true)
        ) {
            showTimeWindowDelayed(binding)
            binding.etaDescriptionLayout.visibility = if (dateUtil.isBefore7PM()) View.VISIBLE else View.GONE
        } else if (timeWindow.passedWindow == true) {
            showTimeWindowDelayed(binding)
        } else {
            showTimeWindowEarly(binding)
            // This match is exact and has no else branch. Any other status leaves the layout
            // visible with whatever description text the binding already holds, since
            // showTimeWindowEarly sets none.
            when (timeWindow.onTimeStatus) {
                context.getString(R.string.edd_delivery_time_window_ontime_status_early) -> {
                    binding.descriptionText.setText(R.string.edd_delivery_time_window_ahead_content)
                }
                null -> {
                    binding.etaDescriptionLayout.visibility = View.GONE
                }
            }
        }
    }
}
