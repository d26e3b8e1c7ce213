/*
 * Maps a day offset onto a Monday-based weekday index relative to a date's weekday.
 */
package au.com.zenroto.android.feature.base.helper.format

import java.time.DayOfWeek
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import java.util.Date

/**
 * For a Saturday (5) with offset 3, the result is (5 + 3) % 7 = 1. A negative sum stays negative,
 * because Kotlin's % keeps the dividend's sign.
 */
fun Int.mapToIndex(date: Date, dateUtil: DateUtil = DateUtil()) =
    (dateUtil.getDayOfWeek(date).getCurrentDayNr() + this) % 7


fun DayOfWeek.getCurrentDayNr(): Int {
    return when (this) {
        MONDAY -> 0
        TUESDAY -> 1
        WEDNESDAY -> 2
        THURSDAY -> 3
        FRIDAY -> 4
        SATURDAY -> 5
        SUNDAY -> 6
    }
}
