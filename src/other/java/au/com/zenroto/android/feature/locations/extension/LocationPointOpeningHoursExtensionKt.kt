/*
 * Works out a location's opening status at the receiver's date and time from its list of hours.
 * Today's entries are picked by day number. A special closure dated today beats everything, and
 * any lunch entry means open today. Otherwise a single entry's start and end times, converted
 * through DateUtil, decide between open now, closing soon, opening soon and closed now. A null or
 * empty list gives null.
 */
package au.com.zenroto.android.feature.locations.extension

import android.content.Context

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.getCurrentDayNr
import au.com.zenroto.android.feature.locations.OpeningStatusUiModel
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

fun LocalDateTime.resolveOpeningStatus(
    hours: List<LocationPoint.Hour>?,
    context: Context,
    dateUtil: DateUtil
): OpeningStatusUiModel? {
    if (hours.isNullOrEmpty()) {
        return null
    }

    // Today's hours, excluding hatch hours.
    val now = this
    // HATCH entries never count, and an entry belongs to today only when its dayNr matches the day
    // number of the receiver's weekday.
    val todaysHours = hours.filter { hour -> hour.type != "HATCH" && hour.dayNr() == getCurrentDayNr(now.dayOfWeek) }
    // A special-hours entry counts only when daysUntilSpecialHours is 0 for the receiver's date,
    // and then it replaces the regular HOURS entry.
    val specialHour: LocationPoint.Hour? =
        todaysHours.firstOrNull { it.type == "SPECIAL_HOURS" && it.daysUntilSpecialHours(DateUtil.toDate(now.toLocalDate()), dateUtil) == 0 }
    var todaysHour: LocationPoint.Hour? = specialHour ?: todaysHours.firstOrNull { it.type == "HOURS" }

    // Special closed times override all others.
    if (todaysHours.any { it.type == "SPECIAL_CLOSED" && it.daysUntilSpecialHours(DateUtil.toDate(now.toLocalDate()), dateUtil) == 0 }) {
        return LocationPointOpeningHoursExtension.closedTodayStatus
    }

    // Any lunch hours today show the location as open today.
    if (todaysHours.any { it.type == "LUNCH" }) {
        return OpeningStatusUiModel(
            iconTextResId = R.string.location_open_status_open_today,
            iconColor = R.color.AP_Color_Green,
            description = ""
        )
    }

    // If no entry was chosen, or either time is null, the result falls through to closed today.
    val currentTime = now.toLocalTime()
    val startTime = todaysHour?.startTime
    val endTime = todaysHour?.endTime

    return if (startTime != null && endTime != null) {
        val localStartTime = dateUtil.toLocalTime(startTime)
        val localEndTime = dateUtil.toLocalTime(endTime)
        if (dateUtil.isTimeInRange(localStartTime, localEndTime, currentTime)) {
            // Closing soon means 30 or fewer minutes left: now 16:40 with end 17:00 gives 20, so
            // closing soon; 16:20 gives 40, so open now.
            val isSoon = currentTime.until(localEndTime, ChronoUnit.MINUTES) <= 30
            return if (isSoon) {
                OpeningStatusUiModel(
                    iconTextResId = R.string.location_open_status_closing_soon,
                    iconColor = R.color.AP_Color_Orange,
                    description = context.getString(R.string.location_open_status_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, localEndTime, separator = " ")
                )
            } else {
                OpeningStatusUiModel(
                    iconTextResId = R.string.location_open_status_open_now,
                    iconColor = R.color.AP_Color_Green,
                    description = context.getString(R.string.location_open_status_closes_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, localEndTime, separator = " ")
                )
            }
        } else {
            // Opening soon needs the start between 1 and 30 minutes ahead: now 8:35 with start
            // 9:00 gives 25; at 8:20 it gives 40. A start already passed gives a negative value
            // and is not soon.
            val isSoon = 1 <= currentTime.until(localStartTime, ChronoUnit.MINUTES)&&currentTime.until(localStartTime, ChronoUnit.MINUTES)<31
            return if (isSoon) {
                OpeningStatusUiModel(
                    iconTextResId = R.string.location_open_status_opening_soon,
                    iconColor = R.color.AP_Color_Orange,
                    description = context.getString(R.string.location_open_status_opens_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, localStartTime)
                )
            } else {
                // A start still later today, such as 7:00 against a 9:00 opening, shows when it
                // opens. Otherwise the start has passed, as after closing, and the description
                // stays empty.
                if (localStartTime > currentTime) {
                    OpeningStatusUiModel(
                        iconTextResId = R.string.location_open_status_closed_now,
                        iconColor = R.color.AP_Color_Crimson,
                        description = context.getString(R.string.location_open_status_opens_at) + dateUtil.formatTimeWithSystemDisplaySettings(context, localStartTime)
                    )
                } else {
                    OpeningStatusUiModel(
                        iconTextResId = R.string.location_open_status_closed_now,
                        iconColor = R.color.AP_Color_Crimson,
                        description = ""
                    )
                }
            }
        }
    } else {
        LocationPointOpeningHoursExtension.closedTodayStatus
    }
}
