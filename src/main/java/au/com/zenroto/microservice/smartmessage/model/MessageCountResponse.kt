/*
 * Holds an unread and a total message count as a kotlinx-serializable value pair.
 */
package au.com.zenroto.microservice.smartmessage.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageCountResponse(
    val unreadCount: Int,
    val totalCount: Int
)
