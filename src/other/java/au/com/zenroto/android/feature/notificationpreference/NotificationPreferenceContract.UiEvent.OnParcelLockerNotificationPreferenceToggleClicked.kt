package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

/**
 * Event triggered when the toggle for enabling or disabling parcel locker notification preferences is clicked.
 *
 * @property enabled Indicates the updated state of the parcel locker notification toggle.
 * If `true`, the user enables parcel locker notifications; if `false`, it disables them.
 */
data class OnParcelLockerNotificationPreferenceToggleClicked(val enabled: Boolean) : BaseUiEvent
