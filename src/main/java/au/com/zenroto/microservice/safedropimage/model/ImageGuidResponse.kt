/*
 * Serializable payload carrying a single image GUID as a string.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageGuidResponse(
    val imageGuid: String
)
