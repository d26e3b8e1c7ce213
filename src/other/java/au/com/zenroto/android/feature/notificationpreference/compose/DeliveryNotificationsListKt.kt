/*
 * Shows the delivery notification section of the notification preference screen, driven by the
 * contract State. When the toggle state is ON, a header and the per-setting switch list fade in.
 * When it is ERROR, an error card shows instead. Nothing here changes state: each switch toggle or
 * learn-more tap goes to the dispatch callback as a contract UiEvent, so the caller owns all
 * updates. Test tags mark each part for UI tests.
 */
package au.com.zenroto.android.feature.notificationpreference.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.navigationItemView
import au.com.zenroto.android.feature.base.compose.navigationItemViewWithSwitch
import au.com.zenroto.android.feature.base.compose.separator
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.model.domain.NotificationPreferenceSetting
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.secondaryColor

/**
 * The ColumnScope receiver makes both AnimatedVisibility calls use the column variant, which by
 * default animates by expanding and shrinking vertically.
 */
@Composable
fun ColumnScope.DeliveryNotificationsList(
    uiState: NotificationPreferenceContract.State,
    dispatch: (Any) -> Unit
) {
    val notificationEnabled = uiState.toggleState == NotificationPreferenceContract.ToggleState.ON
    AnimatedVisibility(visible = notificationEnabled) {
        Column {
            NotificationListHeader()
            NotificationsList(uiState.settings, dispatch)
        }
    }

    // Both blocks read the same toggle state, so at most one is visible at a time, and any other
    // ToggleState value hides both.
    AnimatedVisibility(visible = uiState.toggleState == NotificationPreferenceContract.ToggleState.ERROR) {
        NotificationListErrorView()
    }
}

@Composable
fun NotificationListHeader() {
    // Upper-casing with Locale.current makes the header's casing follow the device language's
    // rules rather than a fixed locale.
    TextWithStyle(
        APTextStyle.Header,
        modifier = Modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp)
            .testTag("notificationHeader"),
        text = stringResource(R.string.notification_preferences_items).toUpperCase(Locale.current),
        color = secondaryColor()
    )
}

@Composable
fun NotificationsList(
    settings: List<NotificationPreferenceSetting>,
    dispatchEvent: (Any) -> Unit
) {
    Card(
        modifier = Modifier.testTag("notificationContainerCard"),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column {
            // Rows keep the order of the settings list. The switch's selected value comes from
            // setting.enabled, and a toggle dispatches the setting id with the requested value
            // instead of changing the setting here.
            for (setting in settings) {
                // Settings without a name are not listed
                setting.name?.let { title ->
                    navigationItemViewWithSwitch(
                        modifier = Modifier.testTag(title),
                        title = title,
                        selected = setting.enabled,
                        onSwitchToggled = { value ->
                            dispatchEvent(
                                NotificationPreferenceContract.UiEvent.OnDeliveryNotificationsPreferenceClicked(
                                    setting.id,
                                    value
                                )
                            )
                        }
                    )
                    // A separator follows every listed row, including the last one.
                    separator()
                }
            }
        }
    }

    // The learn-more card is drawn whenever the list is visible, even if settings is empty or no
    // setting has a name.
    Card(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp).testTag("learnMoreCard"),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        val title = stringResource(R.string.notification_preferences_learn_more)
        navigationItemView(
            title = title,
            onClick = {
                dispatchEvent(NotificationPreferenceContract.UiEvent.OnLearnMoreNotificationClicked)
            }
        )
    }
}

@Composable
fun NotificationListErrorView() {
    Card(
        modifier = Modifier.testTag("notificationErrorView"),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
    }
}
