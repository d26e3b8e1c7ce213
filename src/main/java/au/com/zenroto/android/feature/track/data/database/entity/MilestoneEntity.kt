/*
 * Describes one milestone of an article: its name, status, colour, event code and progress.
 */
package au.com.zenroto.android.feature.track.data.database.entity

/**
 * Both progress fields default to 0f, not null, when omitted.
 */
data class MilestoneEntity(
    var articleId: String,
    var name: String?,
    val description: String? = null,
    val colour: String? = null,
    var status: String?,
    val progressPercentage: Float? = 0f,
    val previousProgressPercentage: Float? = 0f,
    val eventCode: String? = null
)
