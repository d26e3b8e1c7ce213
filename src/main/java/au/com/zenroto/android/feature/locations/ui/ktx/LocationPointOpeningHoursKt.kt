/*
 * Derives a location's opening status badge for this date-time from its list of hours. It keeps
 * today's entries, skipping HATCH ones, and checks them in a fixed order: special closure first,
 * then a lunch break, then where the time falls in the open range of today's special or regular
 * hours. Each outcome pairs a text resource, a dot drawable and optional closing or opening time
 * text formatted by DateUtil.
 */
package au.com.zenroto.android.feature.locations.ui.ktx

import android.content.Context
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.toDate
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.OpeningStatusUiModel
import au.com.zenroto.android.feature.locations.ui.R
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

fun LocalDateTime.getOpeningStatus(
    hours: List<LocationPoint.Hour>?,
    context: Context,
    dateUtil: DateUtil
): OpeningStatusUiModel? {
    // Only null or empty hours give null. Every other path returns a status.
    if (hours.isNullOrEmpty()) return null
    // An entry belongs to today when its dayNr equals getCurrentDayNr for this date's weekday.
    val todayHours = hours.filter { it.type != "HATCH" && it.dayNr() == dayOfWeek.getCurrentDayNr() }
    // A SPECIAL_HOURS entry is used only if daysUntilSpecialHours for today's date is 0. Otherwise
    // the first HOURS entry is used, so a special entry dated today takes precedence over the
    // regular hours.
    val specialHours = todayHours.firstOrNull { hour ->
        hour.type == "SPECIAL_HOURS" && hour.daysUntilSpecialHours(toLocalDate().toDate(), dateUtil) == 0
    } ?: todayHours.firstOrNull { it.type == "HOURS" }

    // A SPECIAL_CLOSED entry dated today returns the default status before the lunch and
    // open-range checks run.
    val specialClosed = todayHours.find { hour -> hour.type == "SPECIAL_CLOSED" && hour.daysUntilSpecialHours(toLocalDate().toDate(), dateUtil) == 0 }
    if (specialClosed != null) {
        return LocationPointOpeningHours.defaultStatus
    }

    // A LUNCH entry for today gives the lunch status while the current time is within its range.
    if (todayHours.any { hour ->
            val lunchStart = hour.startTime
            val lunchEnd = hour.endTime
            hour.type == "LUNCH" && lunchStart != null && lunchEnd != null &&
                dateUtil.isTimeInRange(dateUtil.toLocalTime(lunchStart), dateUtil.toLocalTime(lunchEnd), toLocalTime())
        }) {
        return OpeningStatusUiModel(
            textRes = R.string.locations_open_hours_lunch,
            colorRes = R.drawable.location_pin_dot_closed,
            additionalInfo = ""
        )
    }

    val openTime = toLocalTime()
    val startTime = specialHours?.startTime
    val endTime = specialHours?.endTime
    // If no entry was chosen, or it lacks either time, the else branch returns the default status.
    if (startTime != null && endTime != null) {
        val start = dateUtil.toLocalTime(startTime)
        val end = dateUtil.toLocalTime(endTime)
        return if (dateUtil.isTimeInRange(start, end, openTime)) {
            // Inside the range, 30 minutes or fewer to closing counts as closing soon. At 16:40
            // with an end of 17:00 the value is 20, so closing soon. At 16:00 it is 60, so open.
            val minutesUntilClose = openTime.until(end, ChronoUnit.MINUTES)
            if (minutesUntilClose <= 30) {
                OpeningStatusUiModel(
                    textRes = R.string.locations_open_hours_closing_soon,
                    colorRes = R.drawable.location_pin_dot_opening_soon,
                    additionalInfo = context.getString(R.string.locations_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, end, " ")
                )
            } else {
                OpeningStatusUiModel(
                    textRes = R.string.locations_open_hours_open,
                    colorRes = R.drawable.location_pin_dot_closed,
                    additionalInfo = context.getString(R.string.locations_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, end, " ")
                )
            }
        } else {

            // Outside the range, this is positive before opening and negative after it.
            val minutesUntilOpen = openTime.until(start, ChronoUnit.MINUTES)

            // With a 09:00 start, 08:45 gives 15 and the opens-at status. 07:00 gives 120 and
            // falls to the closed status with an opening time. 18:00 gives a negative value and a
            // plain closed status.
            if (minutesUntilOpen in 1..30) {
                OpeningStatusUiModel(
                    textRes = R.string.locations_open_hours_opens_at,
                    colorRes = R.drawable.location_pin_dot_opening_soon,
                    additionalInfo = context.getString(R.string.locations_opens_today_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, start)
                )
            } else if (start > openTime){
                OpeningStatusUiModel(
                    textRes = R.string.locations_open_hours_closed,
                    colorRes = R.drawable.location_pin_dot_opening_status,
                    additionalInfo = context.getString(R.string.locations_opens_today_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, start)
                )
            } else OpeningStatusUiModel(
                textRes = R.string.locations_open_hours_closed,
                colorRes = R.drawable.location_pin_dot_opening_status,
                additionalInfo = ""
            )
        }
    } else {
        return LocationPointOpeningHours.defaultStatus
    }
}
