/*
 * Stores one status attribute name and value for an article, with its modification time.
 */
package au.com.zenroto.android.feature.track.data.database.entity

/**
 * Equality covers all five fields, so rows differing only in uid are unequal.
 */
data class StatusEntity(
    val uid: Int,
    var articleId: String,
    val statusAttributeName: String?,
    val statusAttributeValue: String?,
    val statusModificationDateTime: Long?
)
