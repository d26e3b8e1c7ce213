/*
 * Serializable wrapper carrying a single nullable, mutable message string.
 */
package au.com.zenroto.microservice.device.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(var message: String?)
