/*
 * Serializable image record pairing a URL string and its expiry string with nested metadata.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class VelveRixImage (
    val url: String,
    val urlExpiry: String,
    val imageMetadata: VelveRixImageMetadata
)
