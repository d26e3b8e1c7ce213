package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

/**
 * Both fields are non-null and have no default, so decoding fails when either is missing from the
 * JSON.
 */
@Serializable
data class VelveRixImageErrorResponse(
    // Error code
    val code: String,

    // Description of the error
    val detail: String,
)
