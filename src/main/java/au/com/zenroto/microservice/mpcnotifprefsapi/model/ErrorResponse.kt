/*
 * Serializable error body holding three strings: status, code and detail.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val status: String,
    val code: String,
    val detail: String
)
