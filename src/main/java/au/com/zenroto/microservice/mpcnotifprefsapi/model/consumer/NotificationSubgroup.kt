/*
 * Serializable pairing of a subgroup id with its ChannelDetails; neither field is optional.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSubgroup(
    val id: String,
    val channel: ChannelDetails
)
