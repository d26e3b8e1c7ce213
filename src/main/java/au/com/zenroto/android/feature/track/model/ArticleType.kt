/*
 * Pairs two immutable flags: whether an article is restricted and whether it requires ID.
 */
package au.com.zenroto.android.feature.track.model

data class ArticleType(
    val isRestricted: Boolean,
    val requireID: Boolean
)
