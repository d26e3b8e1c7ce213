package au.com.zenroto.android.feature.locations.data.service.dto

class TimeZoneDetailsResponse {
    /**
     * Offsets default to zero, and the strings default to null.
     */
    var dstOffset: Long = 0

    var rawOffset: Long = 0

    var timeZoneId: String? = null

    var timeZoneName: String? = null

    var status: String? = null
}
