/*
 * Serializable error body: code and error are set at construction, while message and
 * developerMessage start null and are filled in afterwards.
 */
package au.com.zenroto.delegation.model

import kotlinx.serialization.Serializable

@Serializable
class ErrorResponseBody(
    val code: Int,
    val error: String,
) {
    var message: String? = null
    var developerMessage: String? = null

    /**
     * Sets the field on this instance and returns the same object, so the setters can be chained.
     */
    fun withDeveloperMessage(developerMessage: String): ErrorResponseBody {
        this.developerMessage = developerMessage
        return this
    }

    fun withMessage(message: String): ErrorResponseBody {
        this.message = message
        return this
    }
}
