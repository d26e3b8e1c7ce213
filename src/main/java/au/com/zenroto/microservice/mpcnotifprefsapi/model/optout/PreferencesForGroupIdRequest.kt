/*
 * Serializable request with optional email and mobile, each null when omitted.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.optout

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesForGroupIdRequest(
    val email: String? = null,
    val mobile: String? = null
)
