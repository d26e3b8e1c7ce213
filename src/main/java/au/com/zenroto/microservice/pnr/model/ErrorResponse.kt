/*
 * Serializable error body; message and developerMessage may be omitted and then default to null.
 */
package au.com.zenroto.microservice.pnr.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val code: Int,
    val error: String,
    val message: String? = null,
    val developerMessage: String? = null,
)
