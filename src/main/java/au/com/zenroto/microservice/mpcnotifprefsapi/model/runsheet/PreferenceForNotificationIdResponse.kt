/*
 * Serializable response wrapping one ChannelSelection; having no default, selectedChannels must be
 * present when decoded.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.runsheet

import au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer.ChannelSelection
import kotlinx.serialization.Serializable

@Serializable
data class PreferenceForNotificationIdResponse(
    val selectedChannels: ChannelSelection
)
