/*
 * Plain data class holding one article id; it carries no timestamp.
 */
package au.com.zenroto.android.feature.wear.track.model

data class WearTrackDetailRequest(var articleId: String)
