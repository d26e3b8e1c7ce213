/*
 * Declares the notification preferences screen contract. State is one immutable snapshot for the
 * UI to render. ToggleState gives each card an on, off or error value with its label. UiEvent
 * lists the user actions sent back. A default State has CommonState.None, no settings, every show
 * flag false and all four toggles OFF.
 */
package au.com.zenroto.android.feature.notificationpreference.ui.screen

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.notificationpreference.R
import au.com.zenroto.android.feature.notificationpreference.model.NotificationPreferenceSetting

object NotificationPreferenceContract {

    /**
     * toggleState is the delivery channel: ON shows the delivery settings list, ERROR its error
     * card. The other cards follow the system notification and parcel locker checks.
     */
    data class State(
        val commonState: CommonState = CommonState.None,
        val toggleState: ToggleState = ToggleState.OFF,
        val settings: List<NotificationPreferenceSetting> = emptyList(),
        val showPushNotifications: Boolean = false,
        val pushNotificationsState: ToggleState = ToggleState.OFF,
        val showParcelLocker: Boolean = false,
        val parcelLockerState: ToggleState = ToggleState.OFF,
        val showAppNotifications: Boolean = false,
        val appNotificationsState: ToggleState = ToggleState.OFF,
    ) : BaseState

    /**
     * value is the label of the toggle; ERROR has none.
     */
    enum class ToggleState(@StringRes val value: Int?) {
        /**
         * These labels come from this feature module's R, not the app-level R used by the icon
         * lambdas.
         */
        ON(R.string.on),
        OFF(R.string.off),
        /**
         * Because value is a nullable Int, any code that reads a label must handle null before
         * resolving a string.
         */
        ERROR(null)
    }

    /**
     * Since UiEvent is sealed, a when over it can be exhaustive without an else branch. Every
     * event is also a BaseUiEvent.
     */
    sealed interface UiEvent : BaseUiEvent {

        /**
         * Carries the tapped delivery setting's id together with the enabled value reported with
         * the click.
         */
        data class OnDeliveryNotificationsPreferenceClicked(
                val id: String,
                val enabled: Boolean,
            ): UiEvent

        /**
         * As data objects, these payload-free events get a readable toString and equality by type.
         */
        data object OnLearnMoreNotificationClicked : UiEvent

        data object OnLocationPermissionButtonClicked: UiEvent

        data object OnManageEmailSMSClicked: UiEvent

        data object OnMasterNotificationClicked: UiEvent

        data object OnParcelLockerNotificationChannelClicked: UiEvent

        /**
         * Unlike OnParcelLockerNotificationChannelClicked, which carries nothing, this event
         * reports the enabled value from the parcel locker toggle.
         */
        data class OnParcelLockerNotificationPreferenceToggleClicked(
                val enabled: Boolean,
            ): UiEvent

        data object OnPushNotificationClicked : UiEvent
    }
}
