/*
 * Mutable holder for a time zone's raw and daylight offsets, status, name and id.
 */
package au.com.zenroto.android.feature.locations.model

class TimeZoneDetails {
    var rawOffset: Long = 0L
    var dstOffset: Long = 0L
    var status: String? = null
    var timeZoneName: String? = null
    var timeZoneId: String? = null
}
