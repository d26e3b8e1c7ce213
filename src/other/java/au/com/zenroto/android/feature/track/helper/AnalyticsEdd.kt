/*
 * Holds an optional date range and an optional single date, both null by default.
 */
package au.com.zenroto.android.feature.track.helper

import java.util.Date

data class AnalyticsEdd(
    val analyticsEddDateRange: Pair<Date, Date>? = null,
    val analyticsEddDate: Date? = null
)
