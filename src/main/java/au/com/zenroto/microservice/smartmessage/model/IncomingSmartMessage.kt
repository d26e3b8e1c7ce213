/*
 * Holds one incoming message as a serializable data class, with required identity, timing and
 * consumer fields and optional action and media fields that default to null.
 */
package au.com.zenroto.microservice.smartmessage.model

import kotlinx.serialization.Serializable

/**
 * When decoding, properties without a default must be present in the input, while the defaulted
 * nullable ones may be omitted.
 */
@Serializable
data class IncomingSmartMessage(
    val apcn: String,
    val messageId: String,
    val conversationRef: String? = null,
    val messageType: String,
    val operation: Operation,
    val priority: Long,
    val createdDate: Long,
    val timeToLiveFromCreation: Long,
    val timeToLiveFromFirstFetched: Long,
    val consumers: List<String>,
    val attributes: Map<String, String>? = null,
    val primaryActionTitle: String? = null,
    val primaryActionUrl: String? = null,
    val secondaryActionTitle: String? = null,
    val secondaryActionUrl: String? = null,
    val animationUrl: String? = null,
    val imageUrl: String? = null
)
