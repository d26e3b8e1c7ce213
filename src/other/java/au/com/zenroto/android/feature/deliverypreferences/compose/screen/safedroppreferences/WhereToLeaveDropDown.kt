/*
 * Shows a card with a label and a read-only dropdown for choosing where a delivery may be left,
 * and reports the chosen option's code to the caller. WhereToLeave adds the label and hands its
 * inputs to SafePlaceDropDown. SafePlaceDropDown owns the expanded flag and passes it as a
 * MutableState to SafePlaceMenu, which reads it and also clears it. The field's text changes only
 * when the caller passes a new selectedOption, because picking an item just invokes the callback.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.iconColor
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * Adds no logic of its own: the enabled flag dims the label and is passed to the dropdown, which
 * decides whether the menu can open.
 */
@Composable
fun WhereToLeave(
    enabled: Boolean,
    options: List<DeliveryPreference.VelveRixOption>,
    selectedOption: DeliveryPreference.VelveRixOption?,
    onOptionSelected: (String) -> Any
) {
    Card(
        modifier = Modifier
            .padding(top = 16.dp),
        elevation = CardDefaults
            .cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .semantics(mergeDescendants = true) {}
        ) {
            TextWithStyle(
                textStyle = APTextStyle.Label,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag("spinner_safe_place_title"),
                text = stringResource(id = R.string.gdp_safe_drop_toggle_label),
                enabled = enabled
            )

            // The trailing lambda passes the option code through unchanged and returns whatever
            // the caller's callback returns.
            SafePlaceDropDown(enabled, options, selectedOption) { onOptionSelected(it) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SafePlaceDropDown(
    enabled: Boolean,
    options: List<DeliveryPreference.VelveRixOption>,
    selectedOption: DeliveryPreference.VelveRixOption?,
    onOptionSelected: (String) -> Any
) {
    // Kept across recompositions and shared by reference with SafePlaceMenu, so an item click or a
    // dismiss there can close the menu.
    val expanded = remember { mutableStateOf(false) }
    // Lets the onExpandedChange lambda read the latest enabled value instead of the one it
    // captured when it was first composed.
    val currentEnabled = rememberUpdatedState(enabled)

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        // The menu only toggles while the field is enabled
        onExpandedChange = { expanded.value = currentEnabled.value && !expanded.value }
    ) {

        // menuAnchor ties this field to the menu's position and its tap handling. When the field
        // is disabled, the trailing icon is forced to its collapsed look even if expanded is still
        // true.
        TextField(
            value = selectedOption?.text ?: options.firstOrNull()?.text ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {}
                .menuAnchor()
                .testTag("spinner_safe_place"),
            enabled = currentEnabled.value,
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = if (currentEnabled.value) expanded.value else false) },
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                focusedTrailingIconColor = iconColor(),
                unfocusedTrailingIconColor = iconColor()
            )
        )

        // The menu is left out entirely while disabled, but expanded is not reset here. A menu
        // that was open when enabled became false therefore shows open again once enabled returns.
        if (enabled) SafePlaceMenu(this, expanded, options, onOptionSelected)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SafePlaceMenu(
    scope: ExposedDropdownMenuBoxScope,
    expanded: MutableState<Boolean>,
    options: List<DeliveryPreference.VelveRixOption>,
    onOptionSelected: (String) -> Any
) {
    // A tap outside the menu or a back press closes the menu without reporting any selection.
    scope.ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = {
        expanded.value = false
    }) {
        // Each option becomes one item. A click reports the option's code, not its text, and only
        // then closes the menu.
        options.forEach { option ->
            DropdownMenuItem(
                text = {
                    TextWithStyle(
                        textStyle = APTextStyle.Body,
                        text = option.text
                    )
                },
                onClick = {
                    onOptionSelected(option.code)
                    expanded.value = false
                }
            )
        }
    }
}
