/*
 * Serializable channel state: supported and mandatory channel lists, the current per-channel
 * selection and a default flag.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class ChannelDetails(
    val supported: List<ChannelType>,
    val mandatory: List<ChannelType>,
    val selected: ChannelSelection,
    val isDefault: Boolean,
)
