/*
 * Serializable per-channel flags, where null marks a channel left out of the change.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class ChannelsChanged(
    val sms: Boolean? = null,
    val email: Boolean? = null,
    val push: Boolean? = null
)
