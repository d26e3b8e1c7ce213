/*
 * Room row for time_window: start and end as strings, stops and minutes away, a time zone and an
 * on-time status, under an id defaulting to 0.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_window")
data class TimeWindow(
    @PrimaryKey
    val id: Int = 0,
    var articleId: String? = null,
    var consignmentId: String? = null,
    var apcn: String? = null,
    val start: String?,
    val end: String?,
    val stopsAway: Int?,
    val minutesAway: Int?,
    val timeZone: String?,
    val onTimeStatus: String?,
    val passedWindow: Boolean? = null,
)
