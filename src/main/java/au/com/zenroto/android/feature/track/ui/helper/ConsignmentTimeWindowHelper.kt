/*
 * Fills the ETA section of the delivery-details binding: flight status type, status text,
 * description text and description visibility, chosen from a TimeWindow's onTimeStatus and
 * passedWindow. It also finds the first onboard-with-driver event of a consignment and reports
 * whether that event happened today or yesterday.
 */
package au.com.zenroto.android.feature.track.ui.helper

import android.content.res.Resources
import androidx.core.view.isVisible

import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.view.flightstatus.FlightStatusView
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.TimeWindow
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewConsignmentDeliveryDetailsBinding

object ConsignmentTimeWindowHelper {

    fun showTimeWindowDelayed(binding: ViewConsignmentDeliveryDetailsBinding) {
        binding.etaFlightStatus.type = FlightStatusView.FlightStatusType.DELAYED
        binding.etaDescription.setText(R.string.time_window_description_delayed)
        binding.etaDescriptionLayout.isVisible = true
        binding.etaStatus.setText(R.string.time_window_delayed)
    }

    private fun showTimeWindowEarly(binding: ViewConsignmentDeliveryDetailsBinding) {
        binding.etaFlightStatus.type = FlightStatusView.FlightStatusType.ONTIME
        binding.etaStatus.setText(R.string.time_window_on_time)
        binding.etaDescriptionLayout.isVisible = true
    }

    /**
     * Codes are matched exactly against eventCode.
     */
    private val onboardWithDriverEvents = arrayOf("AFP-ER13", "AFP-ER15", "AFP-ER65", "AFP-ER97")

    fun isComingToday(consignment: Consignment): Boolean = consignment.milestoneStatus
        .equals("It's coming today", ignoreCase = true)

    /**
     * Null when no onboard event exists, so callers get a third state besides true and false.
     */
    fun onBoardEventIsToday(consignment: Consignment, dateUtil: DateUtil): Boolean? =
        onBoardWithDriverEventTime(consignment)?.let { dateUtil.isToday(it) }

    fun onBoardEventIsYesterday(consignment: Consignment, dateUtil: DateUtil): Boolean? =
        onBoardWithDriverEventTime(consignment)?.let { dateUtil.isYesterday(it) }

    /**
     * Searches only the first detail of the first article and returns the first matching event in
     * list order.
     */
    fun onBoardWithDriverEventTime(consignment: Consignment): Long? = consignment.articles?.firstOrNull()?.details
        ?.firstOrNull()?.events?.firstOrNull { onboardWithDriverEvents.contains(it.eventCode) }?.dateTime


    fun showTimeWindowContent(
        context: Resources,
        binding: ViewConsignmentDeliveryDetailsBinding,
        dateUtil: DateUtil,
        timeWindow: TimeWindow,
    ) {
        // The delayed status is checked before passedWindow, so a delayed window that has also
        // passed still gets the 7 PM rule; this comparison ignores case.
        if (timeWindow.onTimeStatus.equals(
                context.getString(R.string.io_time_window_time_delayed), true
            )
        ) {
            showTimeWindowDelayed(binding)
            // The delayed description is only shown before 7 PM
            binding.etaDescriptionLayout.isVisible = dateUtil.isBefore7PM()

        } else if (timeWindow.passedWindow == true) {
            // time window missed
            showTimeWindowDelayed(binding)
        } else {
            showTimeWindowEarly(binding)
            // Unlike the delayed check, this comparison is case-sensitive. A status that is
            // neither early nor null leaves the description visible with whatever text it already
            // held.
            if (timeWindow.onTimeStatus.equals(
                    context.getString(R.string.io_time_window_time_early),
                    false
                )
            ) {
                binding.etaDescription.setText(R.string.time_window_description_early)
            } else if (timeWindow.onTimeStatus == null) {
                binding.etaDescriptionLayout.isVisible = false
            }
        }
    }
}
