/*
 * Serializable device update keyed by deviceId, where pushToken and pubKey are optional and
 * default to null.
 */
package au.com.zenroto.microservice.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceUpdateRequest(
	val deviceId: String,
	val pushToken: String? = null,
	val pubKey: String? = null
)
