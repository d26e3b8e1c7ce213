/*
 * Serializable on/off flags for SMS, email and push, one Boolean each.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class ChannelSelection(
    val sms: Boolean,
    val email: Boolean,
    val push: Boolean,
)
