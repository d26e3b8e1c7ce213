/*
 * Serializable error payload pairing a numeric code and error text with optional detail messages.
 */
package au.com.zenroto.microservice.survey.receive.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseBody(
    val code: Int,
    val error: String,
    val message: String? = null,
    val developerMessage: String? = null
)
