/*
 * Renders a labelled row with a trailing switch, where the whole row takes input and the switch
 * itself does not. The caller owns the checked value. A local copy seeded from that value shows
 * the flipped state at once after a tap. Each tap reports the negation of checked through
 * onCheckedChange.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.NavigationItem
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.apSwitchColors
import au.com.zenroto.android.feature.base.ui.compose.style.themeAccentColor

/**
 * For example, with checked false, a tap sets the displayed switch to true and calls
 * onCheckedChange(true). The caller decides whether to pass true back.
 */
@Composable
internal fun SwitchWithConfirmation(
    modifier: Modifier,
    text: String,
    titleStyle: APTextStyle = APTextStyle.Label,
    subtitle: String? = null,
    subtitleStyle: APTextStyle = APTextStyle.Body,
    colorValue: Color = themeAccentColor(),
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Keyed on checked, so whenever the caller passes a different value the local copy is
    // re-created from it and any earlier flip is dropped.
    val checkedState: MutableState<Boolean> = remember(checked) { mutableStateOf(checked) }

    // The Switch role and merged semantics make the row read as one accessible toggle. The
    // caller's modifier is chained after the built-in padding and toggle behaviour.
    NavigationItem(modifier = Modifier
        .padding(16.dp)
        .semantics(mergeDescendants = true) {}
        .toggleable(
            value = checked,
            role = Role.Switch,
            onValueChange = {
                // Show the flipped state at once and report the requested value
                checkedState.value = !checked
                onCheckedChange(!checked)
            }
        ).then(modifier),
        text = text,
        titleStyle = titleStyle,
        titleColor = colorValue,
        subtitle = subtitle,
        subtitleStyle = subtitleStyle,
        leadingContent = null,
        trailingContent = {
            Switch(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTag("switch"),
                checked = checkedState.value,
                onCheckedChange = null,
                colors = apSwitchColors(),
                enabled = false
            )
        },
        onClick = {
            checkedState.value = !checked
            onCheckedChange(!checked)
        }
    )
}
