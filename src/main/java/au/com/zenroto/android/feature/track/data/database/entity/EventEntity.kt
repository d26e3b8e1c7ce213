/*
 * Holds one tracking event for an article, with a numeric dateTime that defaults to zero alongside
 * a locale date string. Unlike the sibling entities, articleId here is non-null and mutable.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class EventEntity(
    val id: Int,
    var articleId: String,
    val dateTime: Long? = 0L,
    val localeDateTime: String?,
    val description: String? = null,
    val wcid: String? = null,
    val toWcid: String? = null,
    val milestone: String? = null,
    val hasLocationDualName: Boolean? = false,
    val readyToCollectDateTime: String? = null,
    val location: String?,
    val eventCode: String? = null
)
