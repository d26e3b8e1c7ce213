/*
 * Nullable time-window properties; only start is mutable, the rest are read-only.
 */
package au.com.zenroto.android.feature.track.model.domain

interface TimeWindow {
    var start: String?

    val end: String?

    val stopsAway: Int?

    val minutesAway: Int?

    val timeZone: String?

    val onTimeStatus: String?

    val passedWindow: Boolean?
}
