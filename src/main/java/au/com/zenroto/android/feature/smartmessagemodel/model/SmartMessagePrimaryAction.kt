package au.com.zenroto.android.feature.smartmessagemodel.model

/**
 * SmartMessagePrimaryAction defines constants of primary action hrefs of a SmartMessage.
 */
object SmartMessagePrimaryAction {
    /**
     * Unlike the other hrefs, this one has no "zenroto." segment, so analytics formatting keeps it
     * whole. The others are reported by their text after "au.com.zenroto.".
     */
    const val HTTP_URL = "zenroto://broadcastMessage.urlLink"
    const val DELIVERY_ADDRESS = "zenroto://au.com.zenroto.smartmessage.DeliveryAddresses"

    const val PARCEL_COLLECT_ADD = "zenroto://au.com.zenroto.smartmessage.ParcelCollect.add"

    const val PARCEL_COLLECT_SURVEY =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelCollectUsage.survey"

    const val PARCEL_LOCKER_ADD = "zenroto://au.com.zenroto.smartmessage.ParcelLocker.add"
    const val PARCEL_LOCKER_SURVEY =
        "zenroto://au.com.zenroto.smartmessage.collectionpoint.ParcelLockerUsage.survey"

    const val PARCEL_LOCKER_ADD_UPSELL = "zenroto://au.com.zenroto.smartmessage.carded.ParcelLockerUpsell.add"

    const val GLOBAL_DELIVERYOPTIONS_ADD =
        "zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add"

    const val MANAGE_NOTIFICATION_PREFERENCE =
        "zenroto://au.com.zenroto.smartmessage.ManageNotificationPreferences"
}
