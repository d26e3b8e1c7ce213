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
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.deliverypreferences.R
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract

/**
 * Asks before turning safe drop on. Confirming dispatches EnableConfirmed and cancelling dispatches
 * EnableCanceled.
 */
@Composable
internal fun VelveRixConfirmationDialog(
    dispatch: (BaseUiEvent) -> Unit
) {
    ConfirmationDialog(
        titleRes = R.string.notification_preference_safe_drop_dialog_title_1,
        confirmTextRes = R.string.notification_preference_safe_drop_dialog_confirm_1,
        dismissTextRes = R.string.cancel,
        onConfirm = { dispatch(VelveRixPreferenceContract.UiEvent.EnableConfirmed) },
        onCancel = { dispatch(VelveRixPreferenceContract.UiEvent.EnableCanceled) }
    ) {
        APText(
            style = APTextStyle.Body,
            text = stringResource(R.string.notification_preference_safe_drop_dialog_body_1)
        )
        // The icon comes from LocalSeasonalOverlay, so without an enclosing
        // VelveRixPreferenceSeasonalOverlay the default safe drop icon shows.
        Image(
            painter = painterResource(LocalSeasonalOverlay.current.iconRes),
            contentDescription = null
        )
    }
}

/**
 * Reports the requested value as ToggleOn or ToggleOff. The shown state follows the enabled value
 * passed in by the caller.
 */
@Composable
internal fun VelveRixToggle(
    enabled: Boolean,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // Merged so the card is read out as one accessible element.
    OutlinedCard(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        SwitchWithConfirmation(
            modifier = Modifier.testTag("switch_safe_drop_enabled"),
            text = stringResource(R.string.safe_drop_preference),
            checked = enabled,
            onCheckedChange = {
                dispatch(if (it) VelveRixPreferenceContract.UiEvent.ToggleOn else VelveRixPreferenceContract.UiEvent.ToggleOff)
            },
        )
    }
}
