/*
 * Serializable metadata with one optional string field, which decodes as null when input omits it.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class VelveRixImageMetadata(
    val createdOffsetDateTime: String? = null
)
