/*
 * Request body reporting a push receipt with device and app details; all fields optional.
 */
package au.com.zenroto.microservice.pnr.model

import kotlinx.serialization.Serializable

/**
 * A missing notificationsEnabled decodes as false, while an explicit null stays null.
 */
@Serializable
data class PushReceiptRequest(
    val correlationId: String? = null,
    val templateName: String? = null,     // identifies the push template
    val phoneModel: String? = null,
    val timestamp: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val notificationsEnabled: Boolean? = false // whether notifications are on
)
