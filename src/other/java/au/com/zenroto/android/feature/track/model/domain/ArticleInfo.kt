/*
 * Declares mutable, nullable fields tying an article ID and access code to a Consignment.
 */
package au.com.zenroto.android.feature.track.model.domain

interface ArticleInfo {
    var id: Int?

    var articleId: String?

    var accessCode: String?

    var consignment: Consignment?
}
