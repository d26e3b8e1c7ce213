package au.com.zenroto.android.feature.locations.ui.ktx

import android.content.Context
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.OpeningStatusUiModel
import au.com.zenroto.android.feature.locations.ui.R
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Returns null when no hours are given, otherwise the status for this date-time. HATCH entries are
 * ignored.
 */
fun LocalDateTime.getOpeningStatus(
    hours: List<LocationPoint.Hour>?,
    context: Context,
    dateUtil: DateUtil
): OpeningStatusUiModel? {
    if (hours.isNullOrEmpty()) return null
    // Matches each entry's day number against the weekday of this date-time.
    val todayHours = hours.filter { it.type != "HATCH" && it.dayNr() == getCurrentDayNr(dayOfWeek) }
    // A SPECIAL_HOURS entry dated today replaces the regular HOURS entry for the same weekday.
    val specialHours = todayHours.firstOrNull { hour ->
        hour.type == "SPECIAL_HOURS" && hour.daysUntilSpecialHours(DateUtil.toDate(toLocalDate()), dateUtil) == 0
    } ?: todayHours.firstOrNull { it.type == "HOURS" }

    // A special closure dated today overrides every other entry, including lunch.
    val specialClosed = todayHours.find { hour -> hour.type == "SPECIAL_CLOSED" && hour.daysUntilSpecialHours(DateUtil.toDate(toLocalDate()), dateUtil) == 0 }
    if (specialClosed != null) {
        return LocationPointOpeningHours.defaultStatus
    }

    // Any LUNCH entry for today gives the lunch status, whatever the current time.
    if (todayHours.any { hour -> hour.type == "LUNCH" }) {
        return OpeningStatusUiModel(
            openingStatusText = R.string.locations_open_hours_lunch,
            statusDrawable = R.drawable.location_pin_dot_closed,
            openingInfoText = ""
        )
    }

    val openTime = toLocalTime()
    val startTime = specialHours?.startTime
    val endTime = specialHours?.endTime
    // If either the start or the end time is missing, the default status is used.
    if (startTime != null && endTime != null) {
        val start = dateUtil.toLocalTime(startTime)
        val end = dateUtil.toLocalTime(endTime)
        return if (dateUtil.isTimeInRange(start, end, openTime)) {
            // Closing soon means 30 minutes or less remain, e.g. 16:35 against a 17:00 close gives
            // 25.
            val minutesUntilClose = openTime.until(end, ChronoUnit.MINUTES)
            if (minutesUntilClose <= 30) {
                OpeningStatusUiModel(
                    openingStatusText = R.string.locations_open_hours_closing_soon,
                    statusDrawable = R.drawable.location_pin_dot_opening_soon,
                    openingInfoText = context.getString(R.string.locations_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, end, " ")
                )
            } else {
                OpeningStatusUiModel(
                    openingStatusText = R.string.locations_open_hours_open,
                    statusDrawable = R.drawable.location_pin_dot_closed,
                    openingInfoText = context.getString(R.string.locations_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, end, " ")
                )
            }
        } else {

            // This is negative once the start has passed. A value of 1 to 30 counts as opening
            // soon.
            val minutesUntilOpen = openTime.until(start, ChronoUnit.MINUTES)

            if (minutesUntilOpen in 1..30) {
                OpeningStatusUiModel(
                    openingStatusText = R.string.locations_open_hours_opens_at,
                    statusDrawable = R.drawable.location_pin_dot_opening_soon,
                    openingInfoText = context.getString(R.string.locations_opens_today_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, start)
                )
            } else if (start > openTime){
                // A start later today but more than 30 minutes away shows as closed with the
                // opening time. After hours it shows as closed with no time.
                OpeningStatusUiModel(
                    openingStatusText = R.string.locations_open_hours_closed,
                    statusDrawable = R.drawable.location_pin_dot_opening_status,
                    openingInfoText = context.getString(R.string.locations_opens_today_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, start)
                )
            } else OpeningStatusUiModel(
                openingStatusText = R.string.locations_open_hours_closed,
                statusDrawable = R.drawable.location_pin_dot_opening_status,
                openingInfoText = ""
            )
        }
    } else {
        return LocationPointOpeningHours.defaultStatus
    }
}
