/*
 * Draws the notification preferences screen from a container's state flow and sends each tap back
 * to that container as a UiEvent. The entry composable collects the state and wraps the content in
 * BaseContent, which gets the shared commonState and the same dispatch lambda. The content stacks
 * an email/SMS card that always shows, then push, parcel locker and app notification sections that
 * each show only when their State flag is set, then the delivery notifications list. Subtitles
 * come from nullable string resource ids held on toggle states. The parcel locker row is a
 * navigation row or an inline switch depending on whether the push card is shown.
 */
package au.com.zenroto.android.feature.notificationpreference.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.SwitchNavigationItem
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.Icons
import au.com.zenroto.android.feature.base.ui.compose.style.brandPrimary
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.State
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.ToggleState
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.UiEvent
import au.com.zenroto.android.feature.notificationpreference.ui.view.DeliveryNotificationsList

@Composable
internal fun NotificationPreferencesScreen(
    container: NotificationPreferenceUiContainer
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops reading state while it is in the background.
    val state by container.stateFlow.collectAsStateWithLifecycle()
    // Keyed on container, this lambda stays the same instance across recompositions and is rebuilt
    // only when the container changes. It takes BaseUiEvent, so it also fits the content's
    // (UiEvent) -> Unit parameter.
    val uiEvent = remember(container) { { event: BaseUiEvent -> container.dispatch(event) } }

    BaseContent(
        commonState = state.commonState,
        dispatch = uiEvent,
    ) {
        NotificationPreferencesContent(
            state = state,
            onEvent = uiEvent
        )
    }
}

@Composable
private fun NotificationPreferencesContent(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    // Padding comes before verticalScroll, so the 24/16 dp insets stay fixed while the column's
    // content scrolls inside them.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        OutlinedCard {
            // This card sits outside any state check, so it renders for every state.
            NavigationItemWithDefaults(
                modifier = Modifier.testTag("manageSmsPreference"),
                text = stringResource(R.string.notifications_parcel_updates),
                onClick = { onEvent(UiEvent.OnManageEmailSMSClicked) }
            )
        }

        PushNotificationsCard(state, onEvent)

        ParcelLockerSection(state, onEvent)

        AppNotificationsCard(state, onEvent)

        DeliveryNotificationsList(state, onEvent)
    }
}

@Composable
private fun PushNotificationsCard(
    state: State,
    onEvent: (UiEvent) -> Unit
) {
    // When the flag is false, nothing is emitted, including the card's 32 dp top gap, so the next
    // section sits directly under the email/SMS card.
    if (state.showPushNotifications) {
        OutlinedCard(
            modifier = Modifier.padding(top = 32.dp),
        ) {
            // The subtitle is null whenever the push state's value is null, because stringResource
            // is only called on a non-null id.
            NavigationItemWithDefaults(
                modifier = Modifier.testTag("managePushNotificationsCard"),
                text = stringResource(R.string.push_notifications),
                subtitle = state.pushNotificationsState.value?.let { stringResource(it) },
                trailingContent = {
                    Icon(
                        imageVector = Icons.ic_outline_arrow_forward,
                        tint = brandPrimary,
                        contentDescription = null
                    )
                },
                onClick = { onEvent(UiEvent.OnPushNotificationClicked) },
            )
        }
    }
}

@Composable
private fun ParcelLockerSection(
    state: State,
    onEvent: (UiEvent) -> Unit
) {
    if (state.showParcelLocker) {
        Column {
            OutlinedCard(
                modifier = Modifier.padding(top = 8.dp),
            ) {
                // The push flag decides which row to show. With the push card visible, parcel
                // locker becomes a navigation row with a status subtitle; without it, the row is a
                // switch the user flips in place.
                if (state.showPushNotifications) {
                    ParcelLockerNotificationsCard(state, onEvent)
                } else {
                    ParcelLockerToggleCard(state, onEvent)
                }
                // The location permission row is added inside the same card only for ERROR,
                // whichever parcel locker row variant is above it.
                if (state.parcelLockerState == ToggleState.ERROR) {
                    LocationPermissionsCard(onEvent)
                }
            }
            // The caption is placed after the card rather than inside it, and it shows whenever
            // the section shows.
            APText(
                APTextStyle.Caption,
                modifier = Modifier
                    .padding(top = 10.dp),
                text = stringResource(R.string.parcel_locker_notifications_caption),
            )
        }
    }
}

@Composable
private fun ParcelLockerNotificationsCard(
    state: State,
    onEvent: (UiEvent) -> Unit
) {
    NavigationItemWithDefaults(
        modifier = Modifier.testTag("manageParcelLockerNotificationsCard"),
        text = stringResource(R.string.open_parcel_locker_notifications),
        subtitle = state.parcelLockerState.value?.let { stringResource(it) },
        trailingContent = {
            Icon(
                imageVector = Icons.ic_outline_arrow_forward,
                tint = brandPrimary,
                contentDescription = null
            )
        },
        onClick = { onEvent(UiEvent.OnParcelLockerNotificationChannelClicked) },
    )
}

@Composable
private fun ParcelLockerToggleCard(
    state: State,
    onEvent: (UiEvent) -> Unit
) {
    // checked is true only for ON, so ERROR and every other state show the switch off. The new
    // value goes out in the event, and no local state holds it. The switch therefore moves only
    // after the container emits a new parcelLockerState.
    SwitchNavigationItem(
        modifier = Modifier.testTag("manageParcelLockerToggleCard"),
        text = stringResource(R.string.open_parcel_locker_notifications),
        leadingContent = {
            Icon(
                imageVector = Icons.ic_parcel_locker,
                contentDescription = null
            )
        },
        checked = state.parcelLockerState == ToggleState.ON,
        onCheckedChange = { onEvent(UiEvent.OnParcelLockerNotificationPreferenceToggleClicked(it)) }
    )
}

@Composable
private fun LocationPermissionsCard(onEvent: (UiEvent) -> Unit) {
    // A startIndent of 0f makes the divider span the full card width, separating this row from the
    // parcel locker row above it.
    NavigationDivider(startIndent = 0f)
    NavigationItemWithDefaults(
        modifier = Modifier.testTag("manageLocationPermissionsCard"),
        text = stringResource(R.string.set_location_permission),
        titleStyle = APTextStyle.Label,
        titleColor = brandSecondary,
        leadingContent = {
            Icon(
                imageVector = Icons.ic_asterisk_circle,
                contentDescription = null,
                tint = brandSecondary
            )
        },
        onClick = { onEvent(UiEvent.OnLocationPermissionButtonClicked) }
    )
}

@Composable
private fun AppNotificationsCard(
    state: State,
    onEvent: (UiEvent) -> Unit
) {
    // This section mirrors the push card, a 32 dp gap and a navigation row with an optional
    // subtitle, but it is gated by showAppNotifications and sends OnMasterNotificationClicked.
    if (state.showAppNotifications) {
        OutlinedCard(
            modifier = Modifier.padding(top = 32.dp),
        ) {
            NavigationItemWithDefaults(
                modifier = Modifier.testTag("manageAppNotificationsCard"),
                text = stringResource(R.string.notifications_nearby_alerts),
                subtitle = state.appNotificationsState.value?.let { stringResource(it) },
                trailingContent = {
                    Icon(
                        imageVector = Icons.ic_outline_arrow_forward,
                        tint = brandPrimary,
                        contentDescription = null
                    )
                },
                onClick = { onEvent(UiEvent.OnMasterNotificationClicked) },
            )
        }
    }
}
