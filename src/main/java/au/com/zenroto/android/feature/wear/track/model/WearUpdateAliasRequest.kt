/*
 * Request payload pairing an article id with its new alias, both non-null strings.
 */
package au.com.zenroto.android.feature.wear.track.model

data class WearUpdateAliasRequest(
    var articleId: String,
    var newAlias: String
)
