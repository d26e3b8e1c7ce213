/*
 * Extensions that read flags and the image URL from a SmartMessage's attributes map, and turn
 * action URLs into analytics labels. Each flag helper picks the primary or secondary key by
 * isPrimary. A null map, a missing key or any value but "true" (in any case) gives false.
 */
package au.com.zenroto.android.feature.smartmessage.model

import au.com.zenroto.microservice.smartmessage.model.SmartMessage

const val SMART_MESSAGE_ACTION_DEFAULT = "ACTION_DEFAULT"
const val SMART_MESSAGE_HTTP_PREFIX = "http"

val emptySmartMessage = SmartMessage("", "", null, "", 0L)


fun SmartMessage.deleteAndDismissOnAction(isPrimary: Boolean = true): Boolean {
    val attributeKey = if (isPrimary) {
        SmartMessageAttributes.DELETE_AND_DISMISS_ON_PRIMARY_ACTION
    } else {
        SmartMessageAttributes.DELETE_AND_DISMISS_ON_SECONDARY_ACTION
    }

    return attributes?.get(attributeKey)?.toBoolean() ?: false
}

fun SmartMessage.isActionAuthenticated(isPrimary: Boolean = true): Boolean {
    val attributeKey = if (isPrimary) {
        SmartMessageAttributes.OVERRIDE_PRIMARY_ACTION_AUTHENTICATED
    } else {
        SmartMessageAttributes.OVERRIDE_SECONDARY_ACTION_AUTHENTICATED
    }

    return attributes?.get(attributeKey)?.toBoolean() ?: false
}

fun SmartMessage.isActionCancellable(isPrimary: Boolean = true): Boolean {
    val attributeKey = if (isPrimary) {
        SmartMessageAttributes.OVERRIDE_PRIMARY_ACTION_CANCELLABLE
    } else {
        SmartMessageAttributes.OVERRIDE_SECONDARY_ACTION_CANCELLABLE
    }

    return attributes?.get(attributeKey)?.toBoolean() ?: false
}

fun SmartMessage.getAppImageUrl(): String? = attributes?.get(SmartMessageAttributes.SMART_MESSAGE_APP_IMAGE_URL)

/**
 * Keeps the text after the first "zenroto.", or the whole string if there is none. For example,
 * the ParcelLocker.add URL with isPrimary true gives "smartmessage.ParcelLocker.add.primary", and
 * null adds no suffix.
 */
fun String.formatForBroadcastMessageAnalytics(isPrimary: Boolean? = null): String {
    val toLabel = substringAfter("zenroto.")

    return when (isPrimary) {
        true -> "$toLabel.primary"
        false -> "$toLabel.secondary"
        null -> toLabel
    }
}

/**
 * Gives the same label as the broadcast form, with no suffix.
 */
fun String.formatForSmartMessageAnalytics(): String = substringAfter("zenroto.")
