/*
 * Serializable enum of the three channel kinds: push, SMS and email.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.Serializable

@Serializable
enum class ChannelType {
    PUSH, SMS, EMAIL
}
