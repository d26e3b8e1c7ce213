/*
 * Serializable metadata whose creation time string defaults to null when absent.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageMetadata(
    val createdOffsetDateTime: String? = null
)
