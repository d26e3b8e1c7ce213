/*
 * Serializable record of a registered device's details, where pubKey, model and pushToken default
 * to null when absent.
 */
package au.com.zenroto.microservice.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationResponse(
	val deviceId: String,
	val apcn: String,
	val app: String,
	val type: String,
	val pubKey: String? = null,
	val lastUsed: Long,
	val model: String? = null,
	val pushToken: String? = null
)
