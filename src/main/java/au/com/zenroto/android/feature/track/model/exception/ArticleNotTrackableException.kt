/*
 * Signals that the article with the given tracking ID cannot be tracked.
 */
package au.com.zenroto.android.feature.track.model.exception

class ArticleNotTrackableException(trackId: String?) :
    RuntimeException("Article $trackId is not trackable")
