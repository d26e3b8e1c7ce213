/*
 * Maps weekdays to Monday-based indices 0 to 6 and offsets such an index from a date's weekday.
 */
package au.com.zenroto.android.feature.base.helper.format

import java.time.DayOfWeek

import java.util.Date

fun DayOfWeek.getCurrentDayNr(): Int = when (this) {
    DayOfWeek.MONDAY -> 0
    DayOfWeek.TUESDAY -> 1
    DayOfWeek.WEDNESDAY -> 2
    DayOfWeek.THURSDAY -> 3
    DayOfWeek.FRIDAY -> 4
    DayOfWeek.SATURDAY -> 5
    DayOfWeek.SUNDAY -> 6
    else -> 0
}

/**
 * Adds this to the date's index modulo 7. For example, 2 on a Saturday gives (5 + 2) % 7 = 0,
 * which is Monday.
 */
fun Int.mapToIndex(date: Date, dateUtil: DateUtil = DateUtil()): Int {
    val dayOfWeek = dateUtil.getDayOfWeek(date)
    return (dayOfWeek.getCurrentDayNr() + this) % 7
}
