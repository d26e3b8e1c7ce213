/*
 * Renders the delivery-notification section of the preferences screen inside a parent Column. The
 * section reads a read-only contract State and sends every user action back through the dispatch
 * callback as a UiEvent. When the toggle state is ON, it shows a header, a card of per-setting
 * switches and a learn-more card. When the toggle state is ERROR, it shows the same header above
 * an error card. Because ON and ERROR are distinct values, at most one block is visible, and any
 * other toggle state shows neither.
 */
@file:JvmName("DeliveryNotificationsListKt")

package au.com.zenroto.android.feature.notificationpreference.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.SwitchNavigationItem
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.secondaryTextColor
import au.com.zenroto.android.feature.notificationpreference.R
import au.com.zenroto.android.feature.notificationpreference.model.NotificationPreferenceSetting
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.UiEvent

import java.util.Locale

@Composable
fun ColumnScope.DeliveryNotificationsList(
    state: NotificationPreferenceContract.State,
    dispatch: (UiEvent) -> Unit,
) {
    // The ColumnScope receiver selects the column variant of AnimatedVisibility, so the block
    // expands and shrinks vertically within the parent instead of appearing abruptly.
    AnimatedVisibility(state.toggleState == NotificationPreferenceContract.ToggleState.ON) {
        Column {
            header()
            settingsCards(state.settings, dispatch)
        }
    }
    // The header is repeated here so it stays visible in the error layout as well.
    AnimatedVisibility(state.toggleState == NotificationPreferenceContract.ToggleState.ERROR) {
        Column {
            header()
            errorView()
        }
    }
}

@Composable
private fun errorView() {
    // The error card has no action, so the user only sees the message.
    OutlinedCard(
        modifier = Modifier.testTag("notificationErrorView")
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Color.Unspecified leaves the drawable's own colours untouched rather than tinting
            // it.
            DescribedResourceIcon(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
                resId = R.drawable.ic_info_blue,
                tint = Color.Unspecified
            )
            APText(
                modifier = Modifier
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 64.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.notification_error_text),
                textAlign = TextAlign.Center,
                style = APTextStyle.Body,
            )
        }
    }
}

@Composable
private fun header() {
    // The text is uppercased with a Locale built from Compose's current language and region, so
    // case mapping follows the device locale rather than the JVM default.
    APText(
        text = stringResource(id = R.string.set_my_delivery_notification_header).uppercase(
            Locale(
                androidx.compose.ui.text.intl.Locale.current.language,
                androidx.compose.ui.text.intl.Locale.current.region
            )
        ),
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 32.dp,
                end = 24.dp,
                bottom = 16.dp
            )
            .testTag(tag = "notificationHeader"),
        style = APTextStyle.Header,
        color = secondaryTextColor()
    )
}

@Composable
internal fun settingsCards(
    settings: List<NotificationPreferenceSetting>,
    dispatch: (UiEvent) -> Unit
) {
    OutlinedCard(
        modifier = Modifier.testTag("notificationContainerCard")
    ) {
        Column {
            // A setting whose name is null is skipped entirely, with no switch and no divider. The
            // name serves as both the label and the test tag, so duplicate names give duplicate
            // tags. The remembered callback is rebuilt only when dispatch or the setting changes,
            // and it sends the setting's id with the new checked value.
            settings.forEach { setting ->
                setting.name?.let { settingKey ->
                    SwitchNavigationItem(
                        modifier = Modifier.testTag(settingKey),
                        text = settingKey,
                        checked = setting.enabled,
                        onCheckedChange = remember(dispatch, setting) {
                            { dispatch(UiEvent.OnDeliveryNotificationsPreferenceClicked(setting.id, it)) }
                        }
                    )
                    // A divider follows every shown item, including the last one.
                    NavigationDivider()
                }
            }
        }
    }

    // The learn-more card is drawn even when the settings list is empty.
    OutlinedCard(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 8.dp)
            .testTag("learnMoreCard")
    ) {
        NavigationItemWithDefaults(
            text = stringResource(id = R.string.set_my_delivery_notification_header_two),
            onClick = remember(dispatch) {
                { dispatch(UiEvent.OnLearnMoreNotificationClicked) }
            }
        )
    }
}
