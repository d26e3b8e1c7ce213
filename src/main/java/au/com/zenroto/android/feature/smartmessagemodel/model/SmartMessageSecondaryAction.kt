package au.com.zenroto.android.feature.smartmessagemodel.model

/**
 * Hrefs of secondary actions. The analytics name of each is its text after "au.com.zenroto.", for
 * example "smartmessage.ParcelLocker.education".
 */
object SmartMessageSecondaryAction {
    const val PARCEL_COLLECT_EDUCATION = "zenroto://au.com.zenroto.smartmessage.ParcelCollect.education"
    const val PARCEL_COLLECT_USAGE_EDUCATION = "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.education"
    const val PARCEL_LOCKER_EDUCATION = "zenroto://au.com.zenroto.smartmessage.ParcelLocker.education"
    const val PARCEL_LOCKER_USAGE_EDUCATION = "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.education"

    const val PARCEL_LOCKER_EDUCATION_UPSELL =
        "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.education"
}
