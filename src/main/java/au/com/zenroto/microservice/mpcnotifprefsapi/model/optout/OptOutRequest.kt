package au.com.zenroto.microservice.mpcnotifprefsapi.model.optout

import kotlinx.serialization.Serializable

/**
 * Request DTO for setting the opted out preference of a given email or mobile number (one or other),
 * or both.
 */
@Serializable
data class OptOutRequest(
    val email: String? = null,
    val mobile: String? = null,
    val optedOut: Boolean
)
