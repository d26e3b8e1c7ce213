/*
 * Works out how many days there are from a date until the next occurrence of a special-hours or
 * special-closure entry's weekday inside its date range, and whether that falls in the coming
 * seven days.
 */
package au.com.zenroto.android.feature.locations.extension

import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.addDays
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import java.time.DayOfWeek
import java.util.Date
import kotlin.math.roundToInt

internal fun LocationPoint.Hour.daysUntilSpecialHour(
    currentDate: Date,
    util: DateUtil
): Int? {
    val dateRange = this.dateRange(util)
    if ((this.type == "SPECIAL_HOURS" || this.type == "SPECIAL_CLOSED") && dateRange != null) {
        val date = util.truncate(currentDate)!!

        // Find the next matching weekday within the special hours date range
        var offset = dayNr()!! - util.getDayOfWeek(dateRange.first).dayOfWeekIndex()
        if (offset < 0) {
            offset += 7
        }
        var upcoming = dateRange.first.addDays(offset)
        // Steps a week at a time until the occurrence is no longer before today or passes the
        // range end.
        while (upcoming < date && upcoming <= dateRange.second) {
            upcoming = upcoming.addDays(7)
        }

        if (date <= dateRange.second && upcoming <= dateRange.second) {
            val closingDate = util.truncate(upcoming)!!
            val offsetMilliseconds = closingDate.time - date.time
            // Convert milliseconds to days
            val offsetDays = (offsetMilliseconds / (1000 * 60 * 60 * 24.0)).roundToInt()
            return offsetDays
        }
    }
    return null
}

internal fun DayOfWeek.dayOfWeekIndex(): Int {
    return when (this) {
        DayOfWeek.TUESDAY -> 1
        DayOfWeek.WEDNESDAY -> 2
        DayOfWeek.THURSDAY -> 3
        DayOfWeek.FRIDAY -> 4
        DayOfWeek.SATURDAY -> 5
        DayOfWeek.SUNDAY -> 6
        else -> 0
    }
}

internal fun LocationPoint.Hour.isSpecialHourWithinWeek(
    date: Date,
    util: DateUtil
): Boolean {
    val numDays = daysUntilSpecialHour(date, util)
    // 0 means today; 7 or more lies beyond the coming week.
    if (numDays != null && numDays >= 0 && numDays < 7) {
        return true
    }
    return false
}
