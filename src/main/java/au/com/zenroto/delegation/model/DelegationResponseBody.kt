/*
 * Serializable response body carrying one required signed image URL string.
 */
package au.com.zenroto.delegation.model

import kotlinx.serialization.Serializable

@Serializable
data class DelegationResponseBody(
    val signedImageUrl: String
)
