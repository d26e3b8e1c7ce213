/*
 * A mutable holder that ties an article id and access code to an optional consignment.
 */
package au.com.zenroto.android.feature.track.model

data class ArticleInfo(var id: Int? = 0,
                       var articleId: String? = null,
                       var accessCode: String? = null,
                       var consignment: Consignment? = null)
