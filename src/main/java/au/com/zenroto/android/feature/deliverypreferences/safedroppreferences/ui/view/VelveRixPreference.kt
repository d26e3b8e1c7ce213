package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import androidx.compose.foundation.Image
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import au.com.zenroto.android.feature.base.ui.compose.ConfirmationDialog
import au.com.zenroto.android.feature.deliverypreferences.R

/**
 * Asks before turning safe drop on. Confirming dispatches AgreeToEnable and cancelling dispatches
 * DisagreeToEnable.
 */
@Composable
internal fun VelveRixConfirmationDialog(
    dispatch: (VelveRixPreferenceEvent) -> Unit
) {
    ConfirmationDialog(
        title = R.string.notification_preference_safe_drop_dialog_title_1,
        body = R.string.notification_preference_safe_drop_dialog_body_1,
        confirm = R.string.notification_preference_safe_drop_dialog_confirm_1,
        onConfirm = { dispatch(VelveRixPreferenceEvent.AgreeToEnable) },
        onCancel = { dispatch(VelveRixPreferenceEvent.DisagreeToEnable) }
    ) {
        // The icon comes from LocalSeasonalOverlay, so without an enclosing
        // VelveRixPreferenceSeasonalOverlay the default safe drop icon shows.
        Image(
            painter = painterResource(LocalSeasonalOverlay.current.iconRes),
            contentDescription = null
        )
    }
}

/**
 * Reports the requested value as ToggleEnabled. The shown state follows the enabled value passed
 * in by the caller.
 */
@Composable
internal fun VelveRixToggle(
    enabled: Boolean,
    dispatch: (VelveRixPreferenceEvent) -> Unit,
) {
    // Merged so the card is read out as one accessible element.
    OutlinedCard(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        SwitchWithConfirmation(
            modifier = Modifier.testTag("switch_safe_drop_enabled"),
            text = stringResource(R.string.safe_drop_preference),
            checked = enabled,
            onCheckedChange = { dispatch(VelveRixPreferenceEvent.ToggleEnabled(it)) },
        )
    }
}
