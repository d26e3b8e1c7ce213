/*
 * Holds an optional date range and a single date, both null by default.
 */
package au.com.zenroto.android.feature.track.ui.helper

import java.util.Date

data class AnalyticsEdd(
    val analyticsEddDateRange: Pair<Date?, Date?>? = null,
    val analyticsEddDate: Date? = null
)
