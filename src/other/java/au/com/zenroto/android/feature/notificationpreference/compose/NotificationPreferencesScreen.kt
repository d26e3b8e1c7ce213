/*
 * Renders the notification preferences screen from one state object and sends user actions back as
 * events. The entry composable collects state from the contract's flow and builds one dispatch
 * lambda. It passes both down to the section composables. Each section reads flags on State to
 * decide whether it shows, and turns taps or switch changes into UiEvent values through the shared
 * onEvent callback. The only local state is the column's scroll position, so every visible change
 * must come from a new State emitted by the contract.
 */
package au.com.zenroto.android.feature.notificationpreference.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.navigationItemView
import au.com.zenroto.android.feature.base.compose.navigationItemViewWithSwitch
import au.com.zenroto.android.feature.base.compose.separator
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.State
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.ToggleState
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnLocationPermissionButtonClicked
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnManageEmailSMSClicked
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnMasterNotificationClicked
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationChannelClicked
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationPreferenceToggleClicked
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent.OnPushNotificationClicked
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import unnamed.errorColor

@Composable
fun DeliveryNotifications(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    // The whole card, including its top padding, is left out when the flag is false, so the
    // spacing between sections depends on which ones are shown.
    if (state.deliveryNotificationsVisible) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            modifier = Modifier.padding(top = 32.dp)
        ) {
            navigationItemView(
                modifier = Modifier
                    .testTag("manageAppNotificationsCard"),
                title = stringResource(id = R.string.notification_preferences_app),
                subtitleRes = state.masterNotification.subtitleRes?.let {
                    stringResource(
                        it
                    )
                },
                iconRes = { notificationIconFifth() },
                onClick = {
                    onEvent(OnMasterNotificationClicked)
                })
        }
    }
}

@Composable
fun NotificationPreferencesScreen(notificationPreferenceContract: NotificationPreferenceContract) {
    // The flow is collected only while the lifecycle is at least started. Reading .value below
    // subscribes this composable, so each new State recomposes the whole screen.
    val stateValue = notificationPreferenceContract.getStateFlow().collectAsStateWithLifecycle()
    // The lambda is typed on BaseUiEvent so one function serves both BaseContent's common events
    // and the screen's UiEvent callbacks. It can be passed as (UiEvent) -> Unit only because a
    // function taking a supertype fits where a subtype is expected.
    val dispatch: (BaseUiEvent) -> Unit = { notificationPreferenceContract.dispatch(it) }
    // UiContract receives the same state snapshot and dispatch as the rendered content on every
    // recomposition.
    UiContract(stateValue.value, dispatch)
    // BaseContent sees only the commonState slice, while ScreenContent gets the full State.
    BaseContent(
        state = stateValue.value.commonState,
        onEvent = dispatch,
    ) {
        ScreenContent(
            state = stateValue.value,
            onEvent = dispatch
        )
    }
}

@Composable
fun ParcelLockerNotificationsView(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    // The flag hides the whole section, including the caption under the card.
    if (state.parcelLockerVisible) {
        Column(modifier = Modifier) {
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                modifier = Modifier.padding(top = 8.dp)
            ) {
                // channelsEnabled chooses between a navigation row and an inline switch. The same
                // flag gates PushNotificationsView, so the push card appears exactly when the
                // parcel locker row is a navigation row.
                if (state.channelsEnabled) {
                    ParcelLockerButtonView(state, onEvent)
                } else {
                    ParcelLockerToggleView(state, onEvent)
                }
                // The error row is added under whichever row was chosen. For example, with
                // channelsEnabled false and parcelLockerState ERROR, the card shows the switch in
                // its off position followed by the location permission row.
                if (state.parcelLockerState == ToggleState.ERROR) {
                    ParcelLockerNotificationsError(onEvent)
                }
            }
            TextWithStyle(
                modifier = Modifier.padding(top = 10.dp),
                textStyle = APTextStyle.Caption,
                text = stringResource(id = R.string.parcel_locker_caption)
            )
        }
    }
}

@Composable
fun PushNotificationsView(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    // The card is hidden when channels are disabled. The parcel locker switch then stands in for
    // channel navigation.
    if (state.channelsEnabled) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            modifier = Modifier.padding(top = 32.dp)
        ) {
            navigationItemView(
                modifier = Modifier.testTag("managePushNotificationsCard"),
                title = stringResource(id = R.string.push_notifications),
                subtitleRes = state.pushNotification.subtitleRes?.let { stringResource(it) },
                iconRes = { notificationIconFirst() },
                onClick = {
                    onEvent(OnPushNotificationClicked)
                })
        }
    }
}

@Composable
fun ParcelLockerButtonView(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    navigationItemView(
        modifier = Modifier
            .testTag("manageParcelLockerNotificationsCard"),
        title = stringResource(id = R.string.open_parcel_locker_notifications),
        subtitleRes = state.parcelLockerState.subtitleRes?.let {
            stringResource(it)
        },
        iconRes = { notificationIconSecond() },
        onClick = {
            onEvent(OnParcelLockerNotificationChannelClicked)
        }
    )
}

@Composable
fun ParcelLockerNotificationsError(onEvent: (UiEvent) -> Unit) {
    // The separator sits inside the card above the error row, dividing it from the row chosen
    // earlier.
    separator(startPadding = 0)
    navigationItemView(modifier = Modifier.testTag("manageLocationPermissionsCard"),
        title = stringResource(id = R.string.set_location_permission),
        titleStyle = APTextStyle.Label,
        titleColor = errorColor,
        iconRes = { errorIconContent() },
        onClick = {
            onEvent(OnLocationPermissionButtonClicked)
        }
    )
}

@Composable
fun ParcelLockerToggleView(state: State, onEvent: (UiEvent) -> Unit) {
    navigationItemViewWithSwitch(
        modifier = Modifier.testTag("manageParcelLockerToggleCard"),
        title = stringResource(id = R.string.open_parcel_locker_notifications),
        iconRes = { notificationIconThird() },
        toggleState = state.parcelLockerState == ToggleState.ON,
        onSwitch = { onEvent(OnParcelLockerNotificationPreferenceToggleClicked(it)) }
    )
}

@Composable
fun ScreenContent(
    state: State,
    onEvent: (UiEvent) -> Unit,
) {
    // Padding is applied before fillMaxSize and verticalScroll, so the scrolling region sits
    // inside the 16dp inset.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())

    ) {
        // The email and SMS card reads no state and is always shown first.
        Card(elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
            navigationItemView(modifier = Modifier
                .testTag("manageSmsPreference"),
                title = stringResource(id = R.string.notification_preferences_email_sms),
                onClick = {
                    onEvent(OnManageEmailSMSClicked)
                })
        }
        // Sections stack in call order: push, then parcel locker, then delivery. Each may render
        // nothing.
        PushNotificationsView(state = state, onEvent = onEvent)
        ParcelLockerNotificationsView(state = state, onEvent = onEvent)
        DeliveryNotifications(state = state, onEvent = onEvent)
        showDeliveryNotifications(state, onEvent)
    }
}
