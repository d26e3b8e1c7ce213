/*
 * Serializable entry pairing a subgroup id with its changed channels; both fields are required.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class SubgroupPreference(
    val id: String,
    val channelsChanged: ChannelsChanged
)
