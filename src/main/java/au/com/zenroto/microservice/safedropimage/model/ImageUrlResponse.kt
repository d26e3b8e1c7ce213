/*
 * Serializable payload with image type, URL and required nested metadata.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlResponse(
    val imageType: String,
    val url: String,
    val imageMetadata: ImageMetadata
)
