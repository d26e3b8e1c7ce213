/*
 * Holds one message record as a serializable data class, with title, body, animationUrl and
 * imageUrl left mutable after construction.
 */
package au.com.zenroto.microservice.smartmessage.model

import kotlinx.serialization.Serializable

/**
 * Properties without defaults (apcn, messageId, messageType, priority) must be present when
 * decoding, though priority may be null; omitted optional properties become null.
 */
@Serializable
data class SmartMessage(
    val apcn: String,
    val messageId: String,
    val conversationRef: String? = null,
    val messageType: String,
    val priority: Long?,
    var title: String? = null,
    var body: String? = null,
    val attributes: Map<String, String>? = null,
    val primaryActionTitle: String? = null,
    val primaryActionUrl: String? = null,
    val secondaryActionTitle: String? = null,
    val secondaryActionUrl: String? = null,
    var animationUrl: String? = null,
    var imageUrl: String? = null
)
