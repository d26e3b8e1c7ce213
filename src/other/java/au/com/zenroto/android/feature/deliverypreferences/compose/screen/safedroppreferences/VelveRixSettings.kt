/*
 * Composables for the safe drop setting that turn user actions into VelveRixSettingsContract UI
 * events and hand them to a caller-supplied dispatch. Nothing here keeps state: the switch's
 * checked value comes from the caller, and changes go back only as dispatched events.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.ConfirmationDialog
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

/**
 * Both buttons report back through dispatch, and dismissing counts as EnableCanceled. The dialog
 * has no body, only the title.
 */
@Composable
fun EnableVelveRixConfirmationDialog(dispatch: (BaseUiEvent) -> Unit) {
    ConfirmationDialog(cancelText = R.string.gdp_cancel,
        confirmText = R.string.gdp_confirm,
        title = R.string.gdp_auto_apply_disclaimer_header,
        content = { },
        onConfirm = { dispatch(VelveRixSettingsContract.UiEvent.EnableConfirmed) },
        onDismiss = { dispatch(VelveRixSettingsContract.UiEvent.EnableCanceled) })
}

/**
 * A card holding one labelled switch; it reflects the checked value it is given and does not
 * change it itself.
 */
@Composable
fun VelveRixToggle(
    checked: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Merging descendants lets accessibility services read the card and its switch as one element.
    Card(
        modifier = Modifier.semantics(mergeDescendants = true) { },
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The test tag lets UI tests locate this switch by that string.
        SwitchWithConfirmation(
            modifier = Modifier.testTag("switch_safe_drop_enabled"),
            text = stringResource(R.string.gdp_safe_drop_toggle_text),
            checked = checked,
            onCheckChanged = {
                dispatch(
                    when (it) {
                        // The new checked value maps to an event, so turning the switch on
                        // dispatches ToggleOn and turning it off dispatches ToggleOff.
                        true -> VelveRixSettingsContract.UiEvent.ToggleOn
                        false -> VelveRixSettingsContract.UiEvent.ToggleOff
                    }
                )
            }
        )
    }
}
