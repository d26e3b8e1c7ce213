/*
 * Serializable article record with a details list, collection point id, nickname, tracking status
 * and ownership flag, all nullable and defaulting to null.
 */
package au.com.zenroto.microservice.geofencing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Article {
    /**
     * Encoded and decoded under the key "details", not the property name.
     */
    @SerialName("details")
    var articleDetails: List<ArticleDetails>? = null
    var awaitingCollectionDeliveryPointId: String? = null
    var nickname: String? = null
    var trackStatusOfArticle: String? = null

    /**
     * indicates the article is owned by the user
     */
    var userOwnership: Boolean? = null

    /**
     * Returns the stored flag unchanged, so it is null until set.
     */
    fun isUserOwnership(): Boolean? = userOwnership
}
