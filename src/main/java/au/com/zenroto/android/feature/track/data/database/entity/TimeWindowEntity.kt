/*
 * Plain data record for one time window, optionally linked to an article, consignment or apcn.
 */
package au.com.zenroto.android.feature.track.data.database.entity

/**
 * Start and end stay raw strings beside timeZone, and nothing here parses or validates them.
 */
data class TimeWindowEntity(
    val id: Int,

    var articleId: String? = null,

    var consignmentId: String? = null,

    var apcn: String? = null,

    var start: String?,

    val end: String?,

    val stopsAway: Int?,

    val minutesAway: Int?,

    val timeZone: String?,

    val onTimeStatus: String?,

    val passedWindow: Boolean? = null,
)
