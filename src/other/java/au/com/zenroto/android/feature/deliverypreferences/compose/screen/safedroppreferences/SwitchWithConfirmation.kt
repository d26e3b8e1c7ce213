/*
 * Shows a labelled row with a switch whose position follows the caller's checked value rather than
 * the tap itself, so the caller can accept or reject a change before it shows. A tap on the row
 * asks for the opposite of checked through onCheckedChange, and the switch moves only when the
 * caller recomposes with a new checked.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.compose.baseNavigationItem
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.lightModeColor

/**
 * The caller's modifier is chained after the row's padding, merged semantics and toggleable
 * modifiers.
 */
@Composable
public fun SwitchWithConfirmation(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: APTextStyle = APTextStyle.Label,
    subText: String? = null,
    subTextStyle: APTextStyle = APTextStyle.Body,
    subTextColor: Long = lightModeColor(),
    trailingIcon: @Composable (() -> Unit)? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Keyed on checked, so the shown position is rebuilt from each new value the caller passes.
    val newState = remember(checked) {
        mutableStateOf(
            checked,
        )
    }
    // The toggleable modifier and onClick run the same steps, and each ends by setting newState
    // back to checked. With checked false, for example, a tap reports true, yet the switch stays
    // off until checked becomes true. The Switch has a null onCheckedChange, so taps are handled
    // by the row.
    baseNavigationItem(
        modifier = Modifier
            .padding(16.dp)
            // Merge the row's child semantics into a single node.
            .semantics(mergeDescendants = true) {}
            .toggleable(
                value = checked,
                onValueChange = {
                    newState.value = !checked
                    onCheckedChange(!checked)
                    newState.value = checked
                },
                role = Role.Switch,
            )
            .then(modifier),
        text = text,
        textStyle = textStyle,
        subText = subText,
        subTextStyle = subTextStyle,
        subTextColor = subTextColor,
        leadingIcon = trailingIcon,
        navigateIcon = {
            Switch(
                checked = newState.value,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTag("switch"),
                onCheckedChange = null,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.surface,
                    checkedTrackColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        onClick = {
            newState.value = !checked
            onCheckedChange(!checked)
            newState.value = checked
        },
    )
}
