/*
 * Wraps one image GUID string so kotlinx.serialization can encode and decode it.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class VelveRixImageGuidResponse(val velveRixImageGuid: String)
