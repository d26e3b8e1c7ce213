package au.com.zenroto.android.feature.notificationpreference.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

object NotificationPreferenceContract {

    object UiEvent {

        /**
         * Carries the preference id with its enabled state, so one event type serves every
         * delivery preference.
         */
        data class OnDeliveryNotificationsPreferenceClicked(
                val id: String,
                val enabled: Boolean,
            ): BaseUiEvent

        /**
         * Payload-free events are data objects, giving readable toString and equality without
         * fields.
         */
        data object OnLearnMoreNotificationClicked : BaseUiEvent

        data object OnLocationPermissionButtonClicked: BaseUiEvent

        data object OnManageEmailSMSClicked: BaseUiEvent

        data object OnMasterNotificationClicked: BaseUiEvent

        data object OnParcelLockerNotificationChannelClicked: BaseUiEvent

        /**
         * Carries the enabled state but no id, unlike the delivery preference event.
         */
        data class OnParcelLockerNotificationPreferenceToggleClicked(
                val enabled: Boolean,
            ): BaseUiEvent

        data object OnPushNotificationClicked : BaseUiEvent
    }
}
