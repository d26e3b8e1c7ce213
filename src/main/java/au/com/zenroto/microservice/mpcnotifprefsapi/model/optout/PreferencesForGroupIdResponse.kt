package au.com.zenroto.microservice.mpcnotifprefsapi.model.optout

import kotlinx.serialization.Serializable

/**
 * Response DTO for retrieving opted out preference based on the given mobile or email address.
 *
 * Both Email and Mobile are optional, but the preferences are not.
 */
@Serializable
data class PreferencesForGroupIdResponse(
    val email: String? = null,
    val mobile: String? = null,
    val optedOut: Boolean
)
