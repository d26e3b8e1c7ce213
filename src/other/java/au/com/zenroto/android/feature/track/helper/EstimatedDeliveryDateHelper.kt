/*
 * Works out how late a tracked item is against its estimated delivery date, which can be a single
 * date or a range, and turns that lateness into labels, descriptions, colours and flight-status
 * choices. setDates, or getEDDDisplayText, which calls it, must run first: the dates it sets drive
 * getDaysLate. getDaysLate caches a weekday count clamped to 0..10, and getLatenessState maps that
 * count to an EstDelivDateState. Most public getters call getLatenessState, so they all read the
 * same cached value until setDates resets it. When both are set, the range end is preferred over
 * the single date.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context
import android.content.res.Resources
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView
import au.com.zenroto.android.feature.track.model.domain.EstimatedDeliveryDateRange
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

class EstimatedDeliveryDateHelper(context: Context) {

    /**
     * OnTime has no analytics resource, so analyticsRes is null for it.
     */
    enum class EstDelivDateState(val analyticsRes: Int? = null) {
        OnTime,
        Late(R.string.analytics_track_details_edd_late),
        VeryLate(R.string.analytics_track_details_edd_very_late)
    }

    private var today: Date? = null
    private var edd: Date? = null
    private var eddRange: DateUtil.DateRange? = null

    private val resources: Resources = context.resources

    /**
     * A value of -1 means not yet computed; getDaysLate fills this in and setDates clears it.
     */
    private var daysLate = -1

    private val dateUtil = DateUtil()

    fun setDates(today: Date, edd: Date) {
        this.today = today
        this.edd = edd
        this.eddRange = null
        veryLateDate = null
        daysLate = -1
    }

    /**
     * Leaves any single edd in place, but the range end wins wherever a date is read.
     */
    fun setDates(today: Date, eddRange: DateUtil.DateRange) {
        this.today = today
        this.eddRange = eddRange
        veryLateDate = null
        daysLate = -1
    }

    /**
     * A count of 1 to 9 business days gives Late. For example, 3 days past the estimate is Late,
     * and the capped 10 is VeryLate.
     */
    fun getLatenessState(): EstDelivDateState {
        val daysLate = getDaysLate()
        return when (daysLate) {
            0 -> EstDelivDateState.OnTime
            DAYS_VERY_LATE -> EstDelivDateState.VeryLate
            else -> EstDelivDateState.Late
        }
    }

    fun getEddAnalyticsData() = AnalyticsEdd(
        eddRange?.let { it.fromDate to it.toDate },
        edd
    )

    fun getEddDescription() = when (getLatenessState()) {
        // A Late item is described with its very-late cut-off date, not with the original
        // estimate.
        EstDelivDateState.Late -> getVeryLateDate()?.let {
            String.format(
                resources.getString(R.string.edd_description_late),
                dateUtil.formatCompleteOrdinalDayMonth(it)
            )
        } ?: ""
        EstDelivDateState.VeryLate -> resources.getString(R.string.edd_description_very_late)
        else -> ""
    }

    fun getEddLabel() = getLatenessState().let { state ->
        when {
            // The range check comes before edd, so a range picks the range wording even when edd
            // is also set.
            eddRange != null -> resources.getString(
                if (state == EstDelivDateState.OnTime) R.string.edd_delivery_by_range
                else R.string.edd_delivery_was_est_for_range
            )
            edd != null -> resources.getString(
                if (state == EstDelivDateState.OnTime) R.string.edd_delivery_by_single
                else R.string.edd_delivery_was_est_for_single
            )
            else -> ""
        }
    }

    fun showFlightStatus() = when (getLatenessState()) {
        // An on-time item shows flight status only while today is before midday of the expected
        // date. Any late state always shows it.
        EstDelivDateState.OnTime ->
            (eddRange?.toDate ?: edd)?.let {
                DateUtil.toZonedDateTime(it)
                    .with(ChronoField.HOUR_OF_DAY, 12)
                    .with(ChronoField.MINUTE_OF_HOUR, 0)
                    .with(ChronoField.SECOND_OF_MINUTE, 0)
                    .with(ChronoField.MILLI_OF_SECOND, 0)
                    .with(ChronoField.MICRO_OF_SECOND, 0)
            }?.let { today?.before(DateUtil.toDate(it)) ?: false }
            ?: false
        else -> true
    }

    fun getEtaFlightStatusType() =
        if (getLatenessState() == EstDelivDateState.OnTime) FlightStatusView.FlightStatusType.ONTIME
        else FlightStatusView.FlightStatusType.DELAYED

    fun getIndicatorColour(): Int {
        return if (getLatenessState() == EstDelivDateState.OnTime) {
            resources.getColor(R.color.AP_Color_Green)
        } else {
            resources.getColor(R.color.AP_Color_Orange)
        }
    }

    private fun calculateBusinessDaysOfDelay(
        todayDateTime: Date,
        expectedDeliveryDateTime: Date
    ): Int {
        // Both dates are truncated so that the time of day does not add or lose a day.
        var today = dateUtil.truncate(todayDateTime)
        val delivery = dateUtil.truncate(expectedDeliveryDateTime)

        var days = 0

        if (today.after(delivery)) {
            // Walks back one day at a time from today, counting weekdays, and stops at the
            // expected date or at 10. If delivery was due Monday and today is Wednesday, it counts
            // Wednesday and Tuesday for a result of 2. The expected date itself is never counted.
            do {
                if (DateUtil.isWeekDay(today)) {
                    days++
                }

                today = DateUtil.addDays(today, -1)
            } while (days < DAYS_VERY_LATE && today.after(delivery))
        }
        return days
    }

    /**
     * Assume 10 business days past EDD
     */
    private var veryLateDate: Date? = null

    private fun getVeryLateDate(): Date? {
        // The value is recomputed while daysLate is still -1, so it stays current after setDates.
        // It returns null when no date is set.
        if (daysLate == -1 || veryLateDate == null) {
            val date = eddRange?.toDate ?: edd ?: return null
            veryLateDate = DateUtil.addBusinessDays(date, DAYS_VERY_LATE)
        }
        return veryLateDate
    }

    /**
     * Returns the number of business days it is past the expected delivery date.
     * Returns '10' days past expected delivery date for all items over 10 days.
     */
    fun getDaysLate(): Int {
        if (daysLate > -1) return daysLate

        val date = eddRange?.toDate ?: edd
        val today = this.today
        daysLate = when {
            // Missing dates count as on time.
            date == null || today == null -> 0
            else -> {
                calculateBusinessDaysOfDelay(today, date).let {
                    when {
                        it <= 0 -> 0
                        it >= DAYS_VERY_LATE -> DAYS_VERY_LATE
                        else -> it
                    }
                }
            }
        }
        return daysLate
    }

    fun getEDDDisplayText(
        fromDate: String?,
        toDate: String?,
        deliveredByDateISO: String?
    ): String {
        // When only one of fromDate and toDate parses, the code falls back to deliveredByDateISO.
        val from = fromDate?.let { dateUtil.dateFromYearMonthDay(it) }
        val to = toDate?.let { dateUtil.dateFromYearMonthDay(it) }

        when {
            from != null && to != null -> {
                val range = DateUtil.DateRange(from, to)
                // As a side effect, this resets the helper's dates to now and the parsed range, so
                // later lateness calls reflect this input.
                setDates(DateUtil.toDate(DateUtil.now()), range)
                return dateUtil.formatDowDayMonthRange(range) + "*"
            }
            else -> {
                // When parsing yields null, the result is an empty string and the helper's dates
                // stay unchanged.
                dateUtil.dateFromYearMonthDay(deliveredByDateISO ?: "")?.let {
                    setDates(DateUtil.toDate(DateUtil.now()), it)
                    return dateUtil.formatCompleteDayMonth(it) + "*"
                } ?: return ""
            }
        }
    }

    companion object {
        fun shouldShowEDD(
            status: String?,
            eddDate: String?,
            eddRange: EstimatedDeliveryDateRange?
        ): Boolean =
            if (eddDate != null || (eddRange?.fromDate != null && eddRange.toDate != null)) {
                when (status) {
                    null -> false
                    else -> status.uppercase(Locale.getDefault()).let {
                        !it.contains(AWAITING_COLLECTION) &&
                                !it.contains(DELIVERED) &&
                                !it.contains(UNDELIVERABLE)
                    }
                }
            } else false

        private const val AWAITING_COLLECTION = "AWAITING COLLECTION"
        private const val UNDELIVERABLE = "UNDELIVERABLE"
        val DELIVERED = "DELIVERED"

        // packages over 10 days late treated the same as 10 days late
        const val DAYS_ON_TIME = 0
        const val DAYS_VERY_LATE = 10
    }
}
