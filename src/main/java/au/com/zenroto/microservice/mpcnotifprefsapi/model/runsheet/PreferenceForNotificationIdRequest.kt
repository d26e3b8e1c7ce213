/*
 * Serializable request holding apcn, email and mobile, each optional and null when omitted.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.runsheet

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceForNotificationIdRequest(
    val apcn: String? = null,
    val email: String? = null,
    val mobile: String? = null
)
