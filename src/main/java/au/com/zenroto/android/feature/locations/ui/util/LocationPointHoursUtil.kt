/*
 * Builds display text of opening or collection ("HATCH") hours for the seven days starting today,
 * and tells whether a special closure or special hours fall within the coming week. getOpenHours
 * and getCollectionHours pass today's date to getHoursByDay, which gathers each day's Hour
 * entries, picks one case by priority and formats it through formatHoursRange and formatTimeRange.
 * The injected context and dateUtil must be set before these methods run. A trailing "*" marks
 * text that comes from a special entry.
 */
package au.com.zenroto.android.feature.locations.ui.util

import android.content.Context
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.R
import java.text.DateFormatSymbols
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class LocationPointHoursUtil {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Indexed like java.util.Calendar: slot 0 is empty, 1 is Sunday and 7 is Saturday. The English
     * locale keeps the map keys the same whatever the device language.
     */
    private val weekdays: Array<String> = DateFormatSymbols(Locale.ENGLISH).weekdays

    /**
     * CLOSED: a special closure falls within the coming week. OPEN: special (holiday) hours fall
     * within the coming week. NONE: neither.
     */
    enum class SpecialHours {
        CLOSED, OPEN, NONE
    }

    /**
     * SPECIAL_CLOSED always counts; SPECIAL_HOURS only for opening hours, not for collection
     * hours. A closure takes precedence over special hours. Null hours give NONE.
     */
    open fun getSpecialHours(hours: List<LocationPoint.Hour>?, date: Date = Date(), isCollection: Boolean = false): SpecialHours =
        hours
            ?.filter {
                (it.type == "SPECIAL_CLOSED") || (it.type == "SPECIAL_HOURS" && !isCollection)
            }
            ?.filter { it.isValid(date, dateUtil) }
            ?.fold(
                SpecialHours.NONE
            ) { hour, it ->
                if (hour != SpecialHours.CLOSED) {
                    // For example, a SPECIAL_HOURS entry followed by a SPECIAL_CLOSED one gives
                    // OPEN and then CLOSED, and nothing after that changes it.
                    if (it.type == "SPECIAL_CLOSED") SpecialHours.CLOSED else SpecialHours.OPEN
                } else {
                    hour
                }
            }
            ?: SpecialHours.NONE

    /**
     * Returns null for a null list and an empty map when no entry has type HOURS; keys are English
     * weekday names in order from today.
     */
    fun getOpenHours(hours: List<LocationPoint.Hour>?) =
        hours?.let { getHoursByDay(Date(), it, "HOURS") }

    fun getCollectionHours(hours: List<LocationPoint.Hour>?) =
        hours?.let { getHoursByDay(Date(), it, "HATCH") }

    /**
     * Gives null when either end is missing or both ends are equal, and callers turn that into the
     * closed text; the two times are joined by an en dash.
     */
    private fun formatTimeRange(start: Date?, end: Date?) =
        if (start == null || end == null || start == end) {
            null
        } else {
            "${dateUtil.formatTimeWithSystemDisplaySettings(context, dateUtil.toLocalTime(start))} \u2013 ${dateUtil.formatTimeWithSystemDisplaySettings(
                context,
                dateUtil.toLocalTime(end)
            )}"
        }

    private fun getClosedStatus() = context.getString(R.string.locations_open_hours_closed)

    /**
     * hour1 is the day's opening entry and hour2 its lunch break. With 09:00 to 17:00 and lunch
     * 12:00 to 13:00, no earlier branch matches, so the ranges 09:00 to 12:00 and 13:00 to 17:00
     * are joined with a newline. A lunch wholly outside the day gives the full range, and a null
     * part gives null.
     */
    private fun formatHoursRange(hour1: LocationPoint.Hour, hour2: LocationPoint.Hour) : String? {
        val startHour1 = hour1.startTime?.let { dateUtil.parseTime(it) }
        val startHour2 = hour2.startTime?.let { dateUtil.parseTime(it) }
        val endHour1 = hour1.endTime?.let { dateUtil.parseTime(it) }
        val endHour2 = hour2.endTime?.let { dateUtil.parseTime(it) }

        val hoursRange: String? = when {
            (startHour1 != null && endHour1 != null) && (startHour1 >= endHour2 || endHour1 <= startHour2) -> formatTimeRange(startHour1, endHour1)
            // Afternoon only
            startHour1 != null && startHour1 >= startHour2 -> formatTimeRange(endHour2, endHour1)
            // Morning only
            endHour1 != null && endHour1 <= endHour2 -> formatTimeRange(startHour1, startHour2)
            // Morning & Afternoon
            else -> {
                val firstPart = formatTimeRange(startHour1, startHour2)
                val lastPart = formatTimeRange(endHour2, endHour1)
                if (firstPart != null && lastPart != null) {
                    firstPart + "\n" + lastPart
                } else {
                    null
                }
            }
        }

        return hoursRange
    }

    private fun getHoursByDay(date: Date, hours: List<LocationPoint.Hour>, type: String): Map<String, String> {
        val hoursByDay = LinkedHashMap<String, String>()

        // Nothing to show without hours of the requested type
        val hasType = hours.any { it.type == type }
        if (!hasType) return emptyMap()

        // Fill in hours datastore
        var closedForWeek = true
        // closedForWeek stays true only if every day's text equals the plain closed string. A
        // special closure adds "*", so it counts as not closed.
        for (indexDay in 0 until 7) {
            val day = dateUtil.getDayOfWeek(date).getCurrentDayNr()
            // For example, with today at index 5 and indexDay 3, (5 + 3) % 7 gives 1, which is
            // Tuesday in the Monday-first order.
            val dayNumber = (day + indexDay) % 7

            // Drops the empty slot and moves Sunday last, so index 0 is Monday and 6 is Sunday,
            // matching getCurrentDayNr.
            val weekday = weekdays.copyOfRange(2, weekdays.size) + weekdays[1]
            val dayName = weekday[dayNumber]

            // Get matching hours
            val hoursForDay = ArrayList<LocationPoint.Hour>()
            // An entry belongs to this day when its dayNr equals dayNumber. Entries of every type
            // are kept here and split by type below.
            hours.forEach { point ->
                if (point.dayNr() == dayNumber)
                    hoursForDay.add(point)
            }

            // Special hours and lunch are ignored for HATCH. Validity of special and closed
            // entries is checked against the starting date, not against the day being filled.
            val specialHours = hoursForDay.firstOrNull { it.type == "SPECIAL_HOURS" && it.isValid(date, dateUtil) && type != "HATCH" }
            val lunch = hoursForDay.firstOrNull { it.type == "LUNCH" && type != "HATCH" }
            val regularHours = hoursForDay.firstOrNull { it.type == type }
            val isClosed = hoursForDay.any { it.type == "SPECIAL_CLOSED" && it.isValid(date, dateUtil) }

            val openingHours: String = if (isClosed) {
                // CLOSED
                getClosedStatus() + "*"
            } else if (lunch != null && specialHours != null) {
                // Special hours - Lunch break
                (formatHoursRange(specialHours, lunch))?.let {
                    // When formatting yields null, the day falls back to the plain closed text
                    // without "*".
                    it + "*"
                } ?: getClosedStatus()

            } else if (specialHours != null) {
                 // Special hours
                 (formatTimeRange(
                     specialHours.startTime?.let { dateUtil.parseTime(it) },
                     specialHours.endTime?.let { dateUtil.parseTime(it) }
                 ))?.let {
                     it + "*"
                 } ?: getClosedStatus()

             } else if (lunch != null && regularHours != null) {
                 // Regular hours - Lunch break
                 formatHoursRange(regularHours, lunch) ?: getClosedStatus()

             } else {
                 // Regular hours
                 (formatTimeRange(
                     regularHours?.startTime?.let { dateUtil.parseTime(it) },
                     regularHours?.endTime?.let { dateUtil.parseTime(it) }
                 )) ?: getClosedStatus()
             }

            // Set closed state
            if (openingHours != getClosedStatus()) closedForWeek = false
            hoursByDay[dayName] = openingHours
        }

        // Return empty map if the hatch is closed all week
        if (closedForWeek && type == "HATCH") return mapOf()

        // LinkedHashMap keeps insertion order, so the caller sees today first.
        return hoursByDay
    }
}
