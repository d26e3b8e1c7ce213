package au.com.zenroto.android.feature.track.ui.helper

import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.toZonedDateTime
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.addBusinessDays
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.toDate
import android.content.Context
import android.content.res.Resources
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.view.flightstatus.FlightStatusView
import au.com.zenroto.android.feature.track.model.EstimatedDeliveryDateRange
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

/**
 * Data binder helper for Estimated Delivery Date display
 */
class EstimatedDeliveryDateHelper(context: Context) {
    private var today: Date? = null

    /** [edd] holds a single estimated date, [eddRange] an estimated date range. */
    private var edd: Date? = null
    private var eddRange: DateUtil.DateRange? = null
    private var veryLateDate: Date? = null
    private val resources: Resources = context.resources

    /**
     * Number of days this shipment is late for. by default -1. If the shipment is
     * - on time: [DAYS_ON_TIME] ( zero days)
     * - extremely late [DAYS_VERY_LATE] days late
     * - Otherwise the number of days late from [DAYS_ON_TIME] to [DAYS_VERY_LATE]
     */
    private var daysLate: Int = -1

    /**
     * A [DateUtil] instance
     */
    private val dateUtil: DateUtil = DateUtil()

    /**
     * This clears eddRange. Resetting daysLate to -1 makes the next getDaysLate
     * recalculate.
     */
    fun setDates(today: Date, edd: Date) {
        this.today = today
        this.edd = edd
        this.eddRange = null
        veryLateDate = null
        daysLate = -1
    }

    /**
     * Set both dates today and edd date range
     *
     * @param today Date if today or Date.now()
     * @param eddRange [DateRange]
     */
    fun setDates(today: Date, eddRange: DateUtil.DateRange) {
        // This does not clear edd. The range end still takes precedence wherever both are set.
        this.today = today
        this.eddRange = eddRange
        veryLateDate = null
        daysLate = -1
    }

    /**
     * Get the EDD display text and set the dates from either the date range or the delivered-by date
     *
     * @param fromDate start of the EDD range
     * @param toDate end of the EDD range
     * @param deliveredByDateISO single delivered-by date
     * @return String the formatted date(s), or empty if no date could be read
     */
    fun getEDDDisplayText(fromDate: String?, toDate: String?, deliveredByDateISO: String?): String {
        // The range is used only when both ends parse. Otherwise the single delivered-by date is
        // tried.
        val from = fromDate?.let { dateUtil.dateFromYearMonthDay(it) }
        val to = toDate?.let { dateUtil.dateFromYearMonthDay(it) }
        if (from != null && to != null) {
            val range = DateUtil.DateRange(from, to)
            setDates(DateUtil.now().toDate(), range)
            // Formatted dates always carry a trailing "*".
            return dateUtil.formatDowDayMonthRange(range) + "*"
        }
        val deliveredBy = dateUtil.dateFromYearMonthDay(deliveredByDateISO ?: "")
        if (deliveredBy != null) {
            setDates(DateUtil.now().toDate(), deliveredBy)
            return dateUtil.formatCompleteDayMonth(deliveredBy) + "*"
        }
        // When no date parses, the previously set dates are left as they were.
        return ""
    }

    /**
     * Get Days late. If the shipment is
     * - on time: [DAYS_ON_TIME] ( zero days)
     * - extremely late [DAYS_VERY_LATE] days late
     * - Otherwise the number of days late from [DAYS_ON_TIME] to [DAYS_VERY_LATE]
     *
     * @return Int
     */
    fun getDaysLate(): Int {
        // A value of -1 means not yet calculated. The result is cached until setDates is called
        // again.
        var daysLate = this.daysLate

        // only calculate if not already set
        if (daysLate > -1) return daysLate

        // calculate
        // try to use the end of the eddRange first,
        // but default to EDD
        daysLate = DAYS_ON_TIME

        // The end of the range takes precedence over the single estimated date.
        val estimatedDate = when {
            eddRange?.toDate != null -> eddRange?.toDate
            edd != null -> edd
            else -> null
        }

        // If today or the estimated date is missing, DAYS_ON_TIME is cached as the result.
        today?.also { today ->
            estimatedDate?.also { eda ->
                daysLate = calculateBusinessDaysOfDelay(today, eda)
                // The result is clamped to 0..DAYS_VERY_LATE. For example, 3 business days stays
                // 3, and anything from 10 up becomes 10.
                daysLate = if (daysLate <= 0) DAYS_ON_TIME
                else if (daysLate >= DAYS_VERY_LATE) DAYS_VERY_LATE
                else daysLate
            }
        }
        this.daysLate = daysLate
        return daysLate
    }

    /**
     * Get the state of shipment based on number of days late.
     *
     * @return [EstDelivDateState] enum Value
     */
    fun getLatenessState(): EstDelivDateState {
        // 0 maps to OnTime, 10 to VeryLate, and 1 to 9 to Late.
        return when (getDaysLate()) {
            DAYS_ON_TIME -> EstDelivDateState.OnTime
            DAYS_VERY_LATE -> EstDelivDateState.VeryLate
            else -> EstDelivDateState.Late
        }
    }

    /**
     * Calculate number of business days between two dates
     *
     * @param start as a starting date
     * @param end as a end date
     * @return the count of week days excluding Saturday and Sunday
     * within the time period of [start] and [end] dates, at most [DAYS_VERY_LATE].
     */
    private fun calculateBusinessDaysOfDelay(start: Date, end: Date): Int {
        // calculate the business days from EDD to Today
        var businessDays = 0
        // Walks back one day at a time from today until it reaches the estimated date, counting
        // weekdays. For example, with today a Monday and the estimate the previous Friday, only
        // Monday counts, giving 1.
        var cal = dateUtil.truncate(start)
        val endDay = dateUtil.truncate(end)
        // Today on or before the estimate gives 0. The loop stops at DAYS_VERY_LATE, so a long
        // delay costs at most a bounded number of counted weekdays.
        if (cal.after(endDay)) {
            while (businessDays < DAYS_VERY_LATE && cal.after(endDay)) {
                if (DateUtil.isWeekDay(cal)) ++businessDays
                cal = DateUtil.addDays(cal, -1)
            }
        }
        return businessDays
    }

    /**
     * Calculate the very late date, [DAYS_VERY_LATE] business days after the estimated date
     *
     * @return a [Date] or null if no estimated date has been set
     */
    private fun getVeryLateDate(): Date? {

        // The date is computed when no cached value exists or daysLate is unset. The else branch
        // returns null without caching anything.
        if (daysLate == -1 || veryLateDate == null) {
            val endDate = when {
                eddRange?.toDate != null -> eddRange?.toDate
                edd != null -> edd
                else -> return null
            }
            // For example, the estimated date plus 10 business days.
            veryLateDate = endDate?.let { it.addBusinessDays(DAYS_VERY_LATE) }
        }
        return veryLateDate
    }

    /**
     * Get Escalation statement based on the [EstDelivDateState]
     *
     * @return String a escalation date
     */
    fun getEddDescription(): String {
        var description = ""

        when (getLatenessState()) {
            // Late shows the notice with the very-late date, or an empty string if there is none.
            // VeryLate shows a fixed notice, and OnTime shows an empty string.
            EstDelivDateState.Late -> getVeryLateDate()?.let {
                String.format(
                    resources.getString(R.string.track_eta_on_time_late_notice),
                    dateUtil.formatCompleteOrdinalDayMonth(it)
                )
            } ?: description
            EstDelivDateState.VeryLate -> resources.getString(R.string.track_eta_very_late_notice)
            else -> description
        }.also { description = it }

        return description
    }

    /**
     * Get the EDD label based on lateness and on whether a date range or a single date is set
     *
     * @return String
     */
    fun getEddLabel(): String {
        // Any state other than OnTime counts as late.
        val isLate = getLatenessState() != EstDelivDateState.OnTime

        return when {
            // The range label takes precedence when both a range and a single date are set.
            eddRange != null -> resources.getString(
                when (isLate) {
                    true -> R.string.track_expected_delivery_date_chopped
                    false -> R.string.track_estimated_delivery_uncertain
                }
            )
            edd != null -> resources.getString(if (isLate) R.string.track_expected_delivery_date else R.string.track_expected_delivery)
            else -> ""
        }
    }

    /**
     * Get the flight status type of the estimated arrival: on time or delayed.
     *
     * @return [FlightStatusType]
     */
    fun getEtaFlightStatusType(): FlightStatusView.FlightStatusType {
        return when (getLatenessState()) {
            EstDelivDateState.OnTime -> FlightStatusView.FlightStatusType.ONTIME
            else -> FlightStatusView.FlightStatusType.DELAYED
        }
    }

    /**
     * Get the EDD dates for analytics
     * @return [AnalyticsEdd]
     */
    fun getEddAnalyticsData(): AnalyticsEdd {
        // The pair is present only when a range is set. Both values may be non-null, since setting
        // a range does not clear edd.
        val range = eddRange?.let { it.fromDate to it.toDate }
        return AnalyticsEdd(range, edd)
    }

    /**
     * Returns the indicator colour for the current lateness state.
     *
     * @return The colour value.
     */
    fun getIndicatorColour(): Int {
        return when (getLatenessState()) {
            EstDelivDateState.OnTime -> resources.getColor(R.color.sun_orange)
            else -> resources.getColor(R.color.fire_falcon)
        }
    }

    /**
     * Whether the flight status should be shown. Returns
     * true if the shipment is late, or if today is before midday of the estimated delivery date,
     * false otherwise.
     *
     * @return Boolean
     */
    fun showFlightStatus(): Boolean {
        // A late shipment always shows the flight status.
        if (getLatenessState() != EstDelivDateState.OnTime)
            return true

        // otherwise see if the ETA is in the past
        val endDate = eddRange?.let { eddDate ->
            eddDate.toDate
        } ?: edd

        return if (endDate != null) {
            // Compares today with midday of the estimated day. For example, with an estimate on
            // the 14th, 11:00 that day gives true and 13:00 gives false.
            val zonedEndDate = endDate.toZonedDateTime()
                .with(ChronoField.HOUR_OF_DAY, 12)
                .with(ChronoField.MINUTE_OF_HOUR, 0)
                .with(ChronoField.SECOND_OF_MINUTE, 0)
                .with(ChronoField.MILLI_OF_SECOND, 0)
                .with(ChronoField.MICRO_OF_SECOND, 0)
            // A missing today gives false.
            today?.before(zonedEndDate.toDate()) ?: false
        } else {
            false
        }
    }

    companion object {
        // Progress Type
        /** Status [AWAITING COLLECTION].*/
        private const val AWAITING_COLLECTION = "AWAITING COLLECTION"
        /** Status [DELIVERED].*/
        private const val DELIVERED = "DELIVERED"
        /*Undelivered*/
        private const val UNDELIVERABLE = "UNDELIVERABLE"
        /** Represent not Late 0 days.*/
        const val DAYS_ON_TIME = 0
        /** Represent extreme parcel is 10 days Late.*/
        const val DAYS_VERY_LATE = 10

        /**
         * Check whether EDD should be shown
         *
         * @param status as the current status
         * @param eddDate as the estimated delivery date
         * @param eddRange as a [EstimatedDeliveryDateRange]
         * @return True if an EDD is present and the status does not contain [AWAITING COLLECTION], [DELIVERED] or
         * [UNDELIVERABLE], otherwise False
         */
        fun shouldShowEDD(status: String?, eddDate: String?, eddRange: EstimatedDeliveryDateRange?): Boolean {
            // Requires a status and either a single date or both ends of the range.
            if ((eddDate == null && (eddRange?.fromDate == null || eddRange.toDate == null)) || status == null)
                return false
            // The match is a case-insensitive substring test. For example, "Delivered - left at
            // door" contains DELIVERED, so no EDD is shown.
            val value = status.uppercase(Locale.getDefault())
            return !(value.contains(AWAITING_COLLECTION) || value.contains(DELIVERED) || value.contains(
                UNDELIVERABLE
            ))
        }

        fun getDELIVERED(): String = DELIVERED
    }

    /**
     * State Enum and string resource for Analytics
     */
    enum class EstDelivDateState(val analyticsRes: Int? = null) {
        /**
         * OnTime has no analytics resource, so analyticsRes is null.
         */
        OnTime,
        Late(R.string.state_on_time_1day_late_delayed),
        VeryLate(R.string.state_on_time_10days_late_delayed)
    }
}
