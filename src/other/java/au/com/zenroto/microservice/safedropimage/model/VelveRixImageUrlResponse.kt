package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

/**
 * Wraps a single VelveRixImage so it serializes under a velveRixImage key.
 */
@Serializable
@Deprecated("")
data class VelveRixImageUrlResponse(
    val velveRixImage: VelveRixImage
)
