/*
 * Holds one snapshot of the notification preference screen. By default every toggle is OFF,
 * nothing is loading, there is no error, both optional sections are hidden and notification
 * channels are assumed to exist.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.notificationpreference.model.domain.NotificationPreferenceSetting

data class UIState(
    val deliveryNotifications: ToggleState = ToggleState.OFF,
    val parcelLockerNotifications: ToggleState = ToggleState.OFF,
    val hasNotificationsChannels: Boolean = true,
    val pushNotifications: ToggleState = ToggleState.OFF,
    val deliveryNotificationsPreferences: List<NotificationPreferenceSetting> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,

    val showParcelLockerSection: Boolean = false,
    val showDeliveryNotifications: Boolean = false
)
