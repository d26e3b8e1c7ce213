package au.com.zenroto.android.feature.smartmessage.model

/**
 * Primary-action URLs. The analytics formatters label them by the text after "zenroto.", so
 * renaming a path changes its label.
 */
object SmartMessagePrimaryAction {
    const val DELIVERY_ADDRESS = "zenroto://au.com.zenroto.smartmessage.DeliveryAddresses"
    /**
     * Has no "zenroto.", so the analytics formatters return it whole.
     */
    const val HTTP_URL = "zenroto://broadcastMessage.urlLink"
    const val PARCEL_COLLECT_ADD = "zenroto://au.com.zenroto.smartmessage.ParcelCollect.add"
    const val PARCEL_COLLECT_SURVEY =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.survey"
    const val PARCEL_LOCKER_ADD = "zenroto://au.com.zenroto.smartmessage.ParcelLocker.add"
    const val PARCEL_LOCKER_ADD_UPSELL =
        "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.add"
    const val PARCEL_LOCKER_SURVEY =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.survey"
    const val MANAGE_NOTIFICATION_PREFERENCE =
        "zenroto://au.com.zenroto.smartmessage.ManageNotificationPreferences"
    const val GLOBAL_DELIVERYOPTIONS_ADD =
        "zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add"
}
