/*
 * Signals that the article with the given tracking ID was not found.
 */
package au.com.zenroto.android.feature.track.model.exception

class ArticleNotFoundException(trackId: String?) : RuntimeException("Article $trackId Not Found")
