/*
 * Helpers over SmartMessage that cut analytics names from action hrefs and read action flags and
 * the app image URL from its attributes map.
 */
package au.com.zenroto.android.feature.smartmessagemodel.model

import au.com.zenroto.microservice.smartmessage.model.SmartMessage

/**
 * A shared SmartMessage with a blank id, author and local time and a zero UTC time.
 */
val emptySmartMessage = SmartMessage(
    messageId = "",
    author = "",
    createdDateTimeLocal = "",
    createdDateTimeUtc = 0L,
)


fun String.formatForSmartMessageAnalytics(): String {
    return substringAfterLast("zenroto.")
}

/**
 * Same cut, then ".primary" for true, ".secondary" for false, and no suffix for null.
 */
fun String.formatForBroadcastMessageAnalytics(isPrimary: Boolean? = null): String {
    var eventAction = substringAfterLast("zenroto.")
    when (isPrimary) {
        true -> eventAction += ".primary"
        false -> eventAction += ".secondary"
        else -> {}
    }
    return eventAction
}

/**
 * A missing attributes map, a missing key or any value other than "true" gives false; the two
 * functions below read their flags the same way.
 */
inline fun SmartMessage.isActionAuthenticated(isPrimary: Boolean = true): Boolean {
    val key = when (isPrimary) {
        true -> SmartMessageAttributes.OVERRIDE_PRIMARY_ACTION_AUTHENTICATED
        else -> SmartMessageAttributes.OVERRIDE_SECONDARY_ACTION_AUTHENTICATED
    }
    return attributes?.get(key)?.toBoolean() ?: false
}

inline fun SmartMessage.isActionCancellable(isPrimary: Boolean = true): Boolean {
    val key = when (isPrimary) {
        true -> SmartMessageAttributes.OVERRIDE_PRIMARY_ACTION_CANCELLABLE
        else -> SmartMessageAttributes.OVERRIDE_SECONDARY_ACTION_CANCELLABLE
    }
    return attributes?.get(key)?.toBoolean() ?: false
}

inline fun SmartMessage.deleteAndDismissOnAction(isPrimary: Boolean = true): Boolean {
    val key = when (isPrimary) {
        true -> SmartMessageAttributes.DELETE_AND_DISMISS_ON_PRIMARY_ACTION
        else -> SmartMessageAttributes.DELETE_AND_DISMISS_ON_SECONDARY_ACTION
    }
    return attributes?.get(key)?.toBoolean() ?: false
}

fun SmartMessage.getAppImageUrl(): String? {
    return attributes?.get(SmartMessageAttributes.SMART_MESSAGE_APP_IMAGE_URL)
}

const val SMART_MESSAGE_ACTION_DEFAULT = "ACTION_DEFAULT"
const val SMART_MESSAGE_HTTP_PREFIX = "http"
