/*
 * Links an article id to an optional access code and a consignment id that starts as null.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class ArticleInfoEntity(
    val articleId           : String,
    val accessCode          : String?,
    var consignmentId       : String? = null
) // Data class ArticleInfoEntity
