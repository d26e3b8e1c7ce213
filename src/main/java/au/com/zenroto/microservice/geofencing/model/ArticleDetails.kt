/*
 * Serializable id and access code for one article. The nickname is left out when encoding and
 * stays null after decoding.
 */
package au.com.zenroto.microservice.geofencing.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ArticleDetails {
    var articleId: String? = null
    var accessCode: String? = null

    /**
     * This is a transient property.
     */
    @Transient
    var nickname: String? = null
}
