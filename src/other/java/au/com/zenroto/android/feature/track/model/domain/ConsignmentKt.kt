/*
 * Derives display decisions from a consignment's articles, each time reading an article's first
 * detail. The image and ownership checks return false whenever hasMultipleArticle is true, and
 * updateNotificationPreference writes the flag into each article's first detail.
 */
@file:JvmName("ConsignmentKt")

package au.com.zenroto.android.feature.track.model.domain

const val INTERNATIONAL = "international"

const val STARTRACK = "StarTrack"

const val NUMBER_OF_EVENTS_TO_CHECK = 5

/**
 * Has an image AND Not a multiple article AND Hard code article index 0 for now.
 * */
fun Consignment.canViewVelveRixImage() = hasVelveRixImage() && isSingleArticleOwnedByUser()

/**
 * Sorts the first detail's events newest first in place, checks only the 5 newest, and returns the
 * first whose milestone matches case-insensitively; with 7 events and the match 6th newest, it
 * returns null.
 */
fun Consignment.getAttemptedDeliveryEvent(): Event? = articles?.firstOrNull()
    ?.details?.firstOrNull()
    ?.events?.apply {
        if (size > 1) sortByDescending { it.dateTime }
    }
    ?.take(NUMBER_OF_EVENTS_TO_CHECK)
    ?.firstOrNull { event -> event.milestone?.equals("Attempted Delivery", ignoreCase = true) ?: false }

fun Consignment.hasAttemptedDeliveryEvent() = getAttemptedDeliveryEvent() != null

fun Consignment.hasVelveRixImage(): Boolean {
    if (hasMultipleArticle()) return false
    return articles
        ?.firstOrNull()?.details?.firstOrNull()?.deliverySummary?.imageExists ?: false
}

/**
 * Returns null when articles is null and false when the list is empty.
 */
fun Consignment.isInternationalTracking(): Boolean? =
    articles?.any { it.details?.getOrNull(0)?.articleType?.equals(INTERNATIONAL, ignoreCase = true) == true }

fun Consignment.isStarTrack(): Boolean? =
    articles?.any { it.details?.getOrNull(0)?.articleType?.equals(STARTRACK, ignoreCase = true) == true }

fun Consignment.isSingleArticleOwnedByUser(): Boolean {
    if (hasMultipleArticle()) return false

    val firstArticle = articles?.firstOrNull()

    return if (firstArticle == null) {
        false
    } else firstArticle.userOwnership == true
}

fun Consignment.updateNotificationPreference(subscribe:Boolean){
    articles?.forEach {
        it.details?.getOrNull(0)?.hasNotification = subscribe
    }
}
