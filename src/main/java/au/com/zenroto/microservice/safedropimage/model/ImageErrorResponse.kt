/*
 * Serializable error payload pairing a code string with a detail message.
 */
package au.com.zenroto.microservice.safedropimage.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageErrorResponse(
    val code: String,
    val detail: String
)
