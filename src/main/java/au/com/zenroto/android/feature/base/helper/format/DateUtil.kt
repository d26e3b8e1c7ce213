package au.com.zenroto.android.feature.base.helper.format

import android.content.Context
import au.com.zenroto.android.feature.base.R
import timber.log.Timber
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.sign

@Singleton
class DateUtil {

    private var dateFormatWrapper: DateFormatWrapper?

    constructor() {
        dateFormatWrapper = DateFormatWrapper()
    }

    constructor(dateFormatWrapper: DateFormatWrapper) {
        this.dateFormatWrapper = dateFormatWrapper
    }

    data class DateRange(val fromDate: Date, val toDate: Date)

    companion object {

        /**
         * Day and month names follow this locale, not the device language.
         */
        val DEFAULT_TIME_FORMATTING_LOCALE: Locale = Locale.UK

        /**
         * Read once when the companion is initialised. Every conversion that uses it keeps that
         * zone even if the device zone changes later.
         */
        val SYSTEM_TIME_ZONE_ID: ZoneId = ZoneId.systemDefault()

        fun now(): ZonedDateTime = ZonedDateTime.now(SYSTEM_TIME_ZONE_ID)

        fun String.parseDate(format: String): Date? =
            try {
                // The time fields default to zero so patterns without a time still resolve.
                // LocalDate.parse then drops any time, so the result is always midnight in the
                // system zone. Only parse failures become null, and an invalid pattern still
                // throws.
                val formatter = DateTimeFormatterBuilder()
                    .appendPattern(format)
                    .parseDefaulting(
                        ChronoField.HOUR_OF_DAY, 0
                    )
                    .parseDefaulting(
                        ChronoField.MINUTE_OF_HOUR, 0
                    )
                    .parseDefaulting(
                        ChronoField.SECOND_OF_MINUTE, 0
                    )
                    .toFormatter()
                LocalDate
                    .parse(this, formatter)
                    .toDate()
            } catch (e: DateTimeParseException) {
                Timber.e("Date parse failed $this pattern $format", e)
                null
            }

        fun isWeekDay(date: Date): Boolean =
            with(date.toZonedDateTime()) {
                dayOfWeek != DayOfWeek.SATURDAY && dayOfWeek != DayOfWeek.SUNDAY
            }

        /**
         * Counts only Monday to Friday, stepping one calendar day at a time in the direction of
         * the sign, and never counts the start date itself. Friday plus 1 gives Monday, Monday
         * minus 1 gives the previous Friday, and 0 returns the date unchanged because the do-while
         * steps by 0 once and then stops.
         */
        @Suppress("NestedBlockDepth")
        fun Date.addBusinessDays(numberOfDays: Int): Date {
            val datePicker = this
            return run {
                var workingDays = 0
                var runningDate: Date = datePicker
                do {
                    runningDate = addDays(runningDate, numberOfDays.sign)
                    if (isWeekDay(runningDate))
                        workingDays++
                } while (workingDays < abs(numberOfDays))
                runningDate
            }
        }

        /**
         * Keeps the local time of day across DST changes rather than adding 24-hour blocks.
         */
        fun addDays(date: Date, nrDays: Int): Date =
            date.toZonedDateTime()
                .plusDays(nrDays.toLong())
                .toDate()

        fun ZonedDateTime.toDate(): Date = Date.from(this.toInstant())

        fun Date.formatDate(format: String): String =
            toZonedDateTime()
                .format(DateTimeFormatter.ofPattern(format, DEFAULT_TIME_FORMATTING_LOCALE))

        /**
         * Uses the first valid instant of the day, which is later than midnight where a DST change
         * skips midnight.
         */
        fun LocalDate.toDate(): Date =
            Date.from(this.atStartOfDay(SYSTEM_TIME_ZONE_ID).toInstant())

        fun Date.toZonedDateTime(): ZonedDateTime =
            this.toInstant().atZone(SYSTEM_TIME_ZONE_ID)

        fun ZonedDateTime.formatDate(pattern: String): String =
            this.format(DateTimeFormatter.ofPattern(pattern).withLocale(DEFAULT_TIME_FORMATTING_LOCALE))
    }

    /**
     * A 29 February date moves to 28 February in a non-leap year.
     */
    fun addYears(date: Date, nrYears: Int): Date = date.toZonedDateTime()
        .plusYears(nrYears.toLong())
        .toDate()

    fun convertAEDTDate(epochDate: Long): Date = toMelbourneDateTime(epochDate).toDate()

    fun createDate(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int,
        millisecond: Int = 0
    ): Date {
        // Milliseconds are scaled to nanoseconds. Out-of-range fields throw DateTimeException.
        val createdDate = ZonedDateTime.of(
            year, month, day, hour, minute, second, millisecond * 1_000_000,
            SYSTEM_TIME_ZONE_ID
        )
        return createdDate.toDate()
    }

    fun dateFromYearMonthDay(yearMonthDayStr: String) : Date? {
        // Takes the first date-shaped substring anywhere in the input, so a full ISO timestamp
        // also works.
        val regEx = "(\\d{4}-\\d{1,2}-\\d{1,2})".toRegex() // expect something like 2020-5-9, 2020-5-09...
        val dateStr = regEx.find(yearMonthDayStr)?.groupValues?.get(0) ?: return null

        // The strict two-digit patterns are tried first. For example, "2020-5-09" fails the first
        // two and matches "yyyy-M-d".
        return  dateStr.parseDate("yyyy-MM-dd")
            ?: dateStr.parseDate("yyyy-MM-d")
            ?: dateStr.parseDate("yyyy-M-d")
            ?: dateStr.parseDate("yyyy-M-dd")
    }

    /**
     * Difference in days between provided date and current date
     */
    fun daysDifferenceFromToday(date: Date) : Long =
        ChronoUnit.DAYS.between(ZonedDateTime.now(), date.toZonedDateTime())

    /**
     * Format for: Monday 29 June
     *
     * @param date [Date]
     * @return String
     */
    fun formatCompleteDayMonth(date: Date): String = date.formatDate("EEEE d MMMM")

    /**
     * Format for: Monday 29th June
     * @param date [Date]
     * @return String
     */
    fun formatCompleteOrdinalDayMonth(date: Date): String =
        date.formatDate("EEEE '${getOrdinalNumberDay(date)}' MMMM")

    fun formatDate(pattern: String, date: Date): String = date.formatDate(pattern)

    fun formatDateWithOrdinals(date: Date): String = date.formatDate("'${getOrdinalNumberDay(date)}' MMMM yyyy")

    /**
     * Format for: Mon 29 June
     *
     * @param date [Date]
     * @return String
     */
    fun formatDayCompleteMonth(date: Date): String = date.formatDate("EEE d MMMM")

    /**
     * Format for: 29 June 2020
     *
     * @return String
     */
    fun formatDayLongMonthYear(date: Date): String = date.formatDate("dd MMMM yyyy")

    /**
     * Format for: 29 June
     *
     * @param date [Date]
     * @return String
     */
    fun formatDayMonth(date: Date): String = date.formatDate(
        "d\u2060 \u2060MMMM"
    )

    fun formatDayMonthYear(date: Date): String = date.formatDate("dd/MM/yyyy")

    /**
     * Format for: Mon 29
     *
     * @param date [Date]
     * @return String
     */
    fun formatDowDay(date: Date): String = date.formatDate("EEE d")

    /**
     * Format for: Mon 29 Jun
     * @param date [Date]
     * @return String
     */
    fun formatDowDayMonth(date: Date): String = date.formatDate("EEE d MMM")

    /**
     * Formatter for displaying Mon 29 Jun - Fri 3 Jul
     *
     * If both dates fall in the same month, the month is only shown once: Mon 1 - Fri 5 Jun
     *
     * @param dateRange - DateRange
     */
    fun formatDowDayMonthRange(dateRange: DateRange): String {
        return if (dateRange.fromDate.toZonedDateTime().monthValue ==
            dateRange.toDate.toZonedDateTime().monthValue
        ) {
            // Joined by a spaced en dash, for example "Mon 1 – Fri 5 Jun".
            formatDowDay(dateRange.fromDate) + " \u2013 " +
                formatDowDayMonth(dateRange.toDate)
        } else {
            formatDowDayMonth(dateRange.fromDate) + " \u2013 " +
                formatDowDayMonth(dateRange.toDate)
        }
    }

    /**
     * @param offsetDatetime: 2018-08-05T21:26:53.078378+00:00
     * @param dateFormat: [DateTimeFormatter] pattern
     */
    fun formatOffSetDate(offsetDatetime: String, dateFormat: String): String {
        return try {
            // Converts to the device zone before formatting. For example,
            // "2018-08-05T21:26:53+00:00" on a device at +10:00 formats as 6 August 07:26. Any
            // exception, including a bad pattern, yields "".
            OffsetDateTime.parse(offsetDatetime)
                .atZoneSameInstant(
                    ZoneId.systemDefault()
                )
                .format(
                    DateTimeFormatter.ofPattern(
                        dateFormat,
                        DEFAULT_TIME_FORMATTING_LOCALE
                    )
                )
        } catch (ex: Exception) {
            Timber.e("invalid timestamp %s", ex, offsetDatetime)
            ""
        }
    }

    /**
     * Format the given ISO 8601 datetime to a short, human-friendly string:
     *
     * - If showYear is set, format as 08/08/2019
     * - Today/Yesterday format as localised day labels
     * - Otherwise format as Mon 29 Jun, or 29 Jun when showDay is not set
     *
     * Returns an empty string if the datetime cannot be parsed.
     */
    fun formatSmartDate(context: Context, datetime: String, showDay: Boolean, showYear: Boolean): String {
        val date = parseISOZonedDateTime(datetime)
        // With showYear set, the Today/Yesterday labels are never used. Dots are stripped from
        // every branch, including the localised labels.
        return if (date == null) ""
        else {
            val formattedDate =
                if (showYear) date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", DEFAULT_TIME_FORMATTING_LOCALE))
                else
                    when {
                        isToday(date) -> context.getString(R.string.day_today)
                        isYesterday(date) -> context.getString(R.string.day_yesterday)
                        else -> date.formatDate(if (showDay) "eee d MMM" else "d MMM")
                    }

            // remove dots from the formatted date
            formattedDate.replace(".", "")
        }
    }

    /**
     * Human-friendly time to display where the result is based on the the current system setting of the phone
     *
     * Time will be presented in:
     * - H:mm if phone is set to 24 hours
     * - h:mma if phone is set to 12 hours
     *
     * prefix - is an optional pattern part placed before the time
     *
     */
    fun formatTimeWithSystemDisplaySettings(context: Context, time: LocalTime, prefix: String = ""): String {
        // The prefix becomes part of the pattern, so any literal words in it must be quoted. A
        // null wrapper falls back to 12-hour.
        val style = "$prefix${if (dateFormatWrapper?.is24HourFormat(context) == true) "H:mm" else "h:mma"}"
        return time.format(DateTimeFormatter.ofPattern(style, DEFAULT_TIME_FORMATTING_LOCALE))
    }

    /**
     * @param format [DateTimeFormatter] pattern to use for parsing the date
     * @param datetime: 2020-07-13T09:00:00+10:00
     */
    fun formatTimezonedTimeWithSystemDisplaySettings(
        context: Context,
        datetime: String,
        format: String? = null,
        prefix: String = ""
    ): String {
        val dateFormatter = when {
            format == null -> DateTimeFormatter.ISO_OFFSET_DATE_TIME
            else -> DateTimeFormatter.ofPattern(format, DEFAULT_TIME_FORMATTING_LOCALE)
        }
        // The time is taken as written in the string's own offset, so "2020-07-13T09:00:00+10:00"
        // shows 9:00 in any device zone. Unparseable input throws here, because nothing catches
        // it.
        val startTime: LocalTime = ZonedDateTime
            .parse(datetime, dateFormatter)
            .toLocalTime()
        return formatTimeWithSystemDisplaySettings(context, startTime, prefix)
    }

    /**
     * A Sunday maps to itself, and the result is then cut back to midnight.
     */
    fun getClosestPriorSunday(date: Date): Date =
        truncate(date.toZonedDateTime()
            .with(
                TemporalAdjusters.previousOrSame(
                    DayOfWeek.SUNDAY
                )
            ).toDate()
        )

    fun getDayOfWeek(date: Date): DayOfWeek = date.toZonedDateTime().dayOfWeek

    /**
     * Converts ISO 8601 format into single event summary in the format of date and time: Wed 11 Mar • 9:00
     *
     * @param datetime String in ISO 8601 format: 2020-03-11T09:00:00+10:00
     */
    fun getFormattedEventDate(context: Context, datetime: String, withIndicator: Boolean = false): String {

        // A non-blank but unparseable string still gives " • " with both sides empty.
        if (datetime.isBlank()) return ""

        val date: String = formatSmartDate(context, datetime, showDay = true, showYear = false)
        // The time is shown in the string's own offset, not the device zone.
        val time: String = parseISOZonedDateTime(datetime)
            ?.let { formatTimeWithSystemDisplaySettings(context, it.toLocalTime()) } ?: ""
        val indicator: String = if (withIndicator) context.getString(R.string.map_toggle_indicator) else ""

        return "$date \u2022 $time$indicator" // Ex: Wed 11 Mar \u2022 9:00
    }

    /**
     * The teens are checked before the last digit, so 11, 12 and 13 get "th" while 21 gets "st",
     * 22 "nd" and 23 "rd".
     */
    fun getOrdinalNumberDay(date: Date): String =
        date.toZonedDateTime().dayOfMonth.let { day ->
            if (day in 11..19) {
                "${day}th"
            } else when (day % 10) {
                1 -> "${day}st"
                2 -> "${day}nd"
                3 -> "${day}rd"
                else -> "${day}th"
            }
        }

    /**
     * Strictly before, so exactly 19:00 returns false.
     */
    fun isBefore7PM(): Boolean = now().toLocalTime().isBefore(LocalTime.of(19, 0))

    /**
     * Compares the calendar fields as each value holds them in its own offset, without converting
     * either one to the device zone.
     */
    fun isTheSameDay(date: ZonedDateTime, otherDate: ZonedDateTime) =
        otherDate.dayOfMonth == date.dayOfMonth &&
            otherDate.month == date.month &&
            otherDate.year == date.year

    /**
     * The start time is inclusive and the end time is exclusive
     */
    fun isTimeInRange(startTime: LocalTime, endTime: LocalTime, target: LocalTime): Boolean =
            (target == startTime || target.isAfter(startTime)) &&
            target.isBefore(endTime)

    fun isToday(date: ZonedDateTime) = isTheSameDay(now(), date)

    fun isTomorrow(date: Date): Boolean {
        val tomorrow = now().plusDays(1)
        val datetime = date.toZonedDateTime()
        return isTheSameDay(datetime, tomorrow)
    }

    fun isYesterday(date: ZonedDateTime) = isTheSameDay(date, now().minusDays(1))

    fun parseISODate(isoDate: String): Date? =
        parseISOZonedDateTime(isoDate)?.toDate()

    /**
     * Attempts to parse and return a full date from the given ISO 8601 string (2020-08-08T09:15:08+10:00)
     *
     * Will return null if the input date cannot be parsed
     */
    fun parseISOZonedDateTime(isoDate: String): ZonedDateTime? =
        try {
            // An offset is required and the whole string must be consumed. "2020-08-08T09:15:08"
            // or a trailing "[zone]" both give null.
            ZonedDateTime.parse(isoDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: DateTimeParseException) {
            null
        }

    /**
     * @param pattern [DateTimeFormatter] pattern
     */
    fun parseStringToDate(pattern: String, stringToParse: String): Date? = stringToParse.parseDate(pattern)

    /**
     * Parse time string to a Date of today with the corresponding hours and minute in the string
     * @param timeString String format in 10:00
     * @return Date
     */
    fun parseTime(timeString: String): Date {
        // Needs at least "H:m". "10" alone throws on destructuring, any parts after the minute are
        // ignored, and non-numeric text or out-of-range values throw. The result is today in the
        // system zone.
        var now = now()
        val (hour, minute) = timeString.split(Regex(":"))
        now = now.withHour(hour.toInt()).withMinute(minute.toInt()).withSecond(0).withNano(0)
        return now.toDate()
    }

    fun toLocalTime(date: Date): LocalTime = date.toZonedDateTime().toLocalTime()
    /**
     * Parse time to LocalTime
     * @param time String in HH:mm format
     * @return LocalTime
     */
    fun toLocalTime(time: String): LocalTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", DEFAULT_TIME_FORMATTING_LOCALE))

    /**
     * Uses the Melbourne zone and its DST rules whatever the device zone is.
     */
    fun toMelbourneDateTime(epochDate: Long): ZonedDateTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(epochDate), ZoneId.of("Australia/Melbourne")
        )

    /**
     * @param epochDate milliSeconds
     */
    fun toZonedDateTime(epochDate: Long): ZonedDateTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(epochDate), SYSTEM_TIME_ZONE_ID
        )

    /**
     * Clears the time fraction from a Date
     */
    fun truncate(date: Date): Date = date.toZonedDateTime()
        .toLocalDate()
        .toDate()

    fun isToday(epochDate: Long) : Boolean =
        isToday(toZonedDateTime(epochDate))

    fun isYesterday(epochDate: Long) : Boolean =
        isYesterday(toZonedDateTime(epochDate))

    /**
     * Replaces a colon followed by three or more digits and a plus sign with a plus sign
     */
    fun stripMilliSecond(input: String) : String {
        // Only a "+" offset is matched. For example, "10:00:00:123+10:00" becomes
        // "10:00:00+10:00", while "-" offsets and "Z" pass through unchanged.
        val regx = ":\\d{3,}\\+".toRegex()
        return regx.replace(input, "+")
    }
}
