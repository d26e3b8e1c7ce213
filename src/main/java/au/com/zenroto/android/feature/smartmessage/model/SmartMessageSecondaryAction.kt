/*
 * Holds the secondary-action URLs, each an education link under the same scheme as the primary
 * actions. For analytics, formatForBroadcastMessageAnalytics(false) turns PARCEL_LOCKER_EDUCATION
 * into "smartmessage.ParcelLocker.education.secondary".
 */
package au.com.zenroto.android.feature.smartmessage.model

object SmartMessageSecondaryAction {
    const val PARCEL_COLLECT_EDUCATION =
        "zenroto://au.com.zenroto.smartmessage.ParcelCollect.education"

    const val PARCEL_COLLECT_USAGE_EDUCATION =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.education"
    const val PARCEL_LOCKER_EDUCATION =
        "zenroto://au.com.zenroto.smartmessage.ParcelLocker.education"
    const val PARCEL_LOCKER_EDUCATION_UPSELL =
        "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.education"
    const val PARCEL_LOCKER_USAGE_EDUCATION =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.education"
}
