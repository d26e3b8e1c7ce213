/*
 * Gives Consignment extension helpers that read the first detail of its articles to find delivery
 * events, check for a delivery image and ownership, set notification flags and classify the
 * article type. Java callers see them as static methods of ConsignmentKt. Finding an
 * attempted-delivery event also re-sorts the stored events.
 */
@file:JvmName("ConsignmentKt")

package au.com.zenroto.android.feature.track.model

import kotlin.comparisons.compareValues

const val NUMBER_OF_EVENTS_TO_CHECK = 5
const val S8_ARTICLE = "28"
const val WINE_ARTICLE = "49"
const val INTERNATIONAL = "international"
const val STARTRACK = "StarTrack"

/**
 * Sorts the first detail's events in place, newest dateTime first, then checks only the five most
 * recent for an "Attempted Delivery" milestone. With seven events where that milestone is only the
 * sixth newest, it returns null. The sort also changes the order that getAwaitingCollectionEvent
 * sees later.
 */
fun Consignment.getAttemptedDeliveryEvent(): Event? {
        return articles?.firstOrNull()?.details?.firstOrNull()?.events?.let { events ->
            if (events.size > 1) {
                events.sortWith(Comparator { o1, o2 ->
                    compareValues(o2.dateTime, o1.dateTime)
                })
            }
            events.take(NUMBER_OF_EVENTS_TO_CHECK).firstOrNull { event ->
                event.milestone?.equals("Attempted Delivery", ignoreCase = true) ?: false
            }
        }
    }

fun Consignment.getAwaitingCollectionEvent(): Event? {
        // Unlike getAttemptedDeliveryEvent, this does not sort. It takes the first match in stored
        // order across all events.
        return articles?.firstOrNull()?.details?.firstOrNull()?.events?.firstOrNull { event ->
            event.milestone?.equals("Awaiting collection", ignoreCase = true) ?: false
        }
    }

fun Consignment.hasAttemptedDeliveryEvent(): Boolean {
    return getAttemptedDeliveryEvent() != null
}

/**
 * Checks whether the delivery summary of this single-article consignment has an image
 */
fun Consignment.hasVelveRixImage(): Boolean =
    !hasMultipleArticle() &&
            articles.isNullOrEmpty() == false &&
            articles?.firstOrNull()?.details?.firstOrNull()?.deliverySummary?.imageExists ?: false

/**
 * Is this a single-article consignment owned by the user?
 */
val Consignment.isSingleArticleOwnedByUser: Boolean
    get() = !hasMultipleArticle() &&
            articles.isNullOrEmpty() == false &&
            articles?.firstOrNull()?.userOwnership ?: false

/**
 * Requires a delivery image on a single article that the user owns.
 */
fun Consignment.canViewVelveRixImage(): Boolean =
    hasVelveRixImage() && isSingleArticleOwnedByUser

/**
 * Sets the flag on the first detail of every article, and does nothing when articles is null.
 */
fun Consignment.updateNotificationPreference(subscribe: Boolean) {
    articles.let { articles ->
        articles?.forEach { it.details.getOrNull(0)?.hasNotification = subscribe }
    }
}

/**
 * Gives null when articles is null, and otherwise true if any article's first detail has the type
 * international, in any letter case.
 */
val Consignment.isInternationalTracking: Boolean?
    get() {
        return articles?.any {
            it.details.getOrNull(0)?.articleType?.equals(INTERNATIONAL, ignoreCase = true) ?: false
        }
    }

/**
 * Works like isInternationalTracking, but matches StarTrack.
 */
val Consignment.isStarTrack: Boolean?
    get() = articles?.any {
        it.details.getOrNull(0)?.articleType?.equals(STARTRACK, ignoreCase = true) ?: false
    }
