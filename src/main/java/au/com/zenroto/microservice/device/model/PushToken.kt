/*
 * Serializable holder for one push token string, which may be null.
 */
package au.com.zenroto.microservice.device.model

import kotlinx.serialization.Serializable

@Serializable
data class PushToken(
    var pushToken: String?
)
