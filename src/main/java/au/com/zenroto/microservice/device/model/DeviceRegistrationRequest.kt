/*
 * Serializable device registration request: model is required, while pushToken and pubKey may be
 * omitted and default to null.
 */
package au.com.zenroto.microservice.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegistrationRequest(
    val model: String,
    val pushToken: String? = null,
    val pubKey: String? = null,
)
