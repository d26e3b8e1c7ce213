/*
 * Lists the user actions the notification preference screen can send. Parameterless clicks are
 * singleton objects, while toggles are data classes carrying the new enabled value and, for
 * delivery preferences, the id. Being sealed lets a when over UIEvent be exhaustive.
 */
package au.com.zenroto.android.feature.notificationpreference

sealed interface UIEvent {
    object OnMasterNotificationClicked : UIEvent

    object OnParcelLockerNotificationChannelClicked : UIEvent

    data class OnParcelLockerNotificationPreferenceToggleClicked(val enabled: Boolean) : UIEvent

    data class OnDeliveryNotificationsPreferenceClicked(
        val id: String,
        val enabled: Boolean,
    ) : UIEvent

    object OnPushNotificationClicked : UIEvent

    object OnLocationPermissionButtonClicked : UIEvent

    object OnManageEmailSMSClicked : UIEvent

    object OnLearnMoreNotificationClicked : UIEvent
}
