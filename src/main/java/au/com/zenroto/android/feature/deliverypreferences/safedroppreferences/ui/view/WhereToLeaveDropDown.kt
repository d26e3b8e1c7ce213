/*
 * Builds a read-only exposed dropdown for choosing where a safe-drop delivery is left, shown
 * inside a titled outlined card. WhereToLeaveDropDown passes its enabled flag to SafePlaceDropDown
 * as showMenu. SafePlaceDropDown owns the expanded state and hands the same MutableState to
 * SafePlaceMenu. Picking an item reports that option's code through onOptionSelected and collapses
 * the menu. While disabled, the field does not toggle open and the menu is not composed at all.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.iconTint
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.deliverypreferences.R
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SafePlaceDropDown(
    showMenu: Boolean,
    options: List<DeliveryPreference.VelveRixOption>,
    selectedOption: DeliveryPreference.VelveRixOption?,
    onOptionSelected: (String) -> Any
) {
    // Passing this MutableState itself to SafePlaceMenu lets an item click or a dismiss there
    // close the menu this box reads.
    val isMenuExpanded = remember { mutableStateOf(false) }
    // Wrapped with rememberUpdatedState so the toggle lambda, the enabled flag and the trailing
    // icon all read the current showMenu value.
    val isMenuShown = rememberUpdatedState(showMenu)
    // Taps only flip the expanded flag while the menu is shown; when disabled they are ignored and
    // the flag keeps its last value.
    ExposedDropdownMenuBox(
        expanded = isMenuExpanded.value,
        onExpandedChange = { if (isMenuShown.value) isMenuExpanded.value = !isMenuExpanded.value }
    ) {
        // The shown text is the selected option's text, else the last option's text, else an empty
        // string. For example, options [A, B] with no selection displays B's text, though nothing
        // is reported through onOptionSelected.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { contentDescription = OptionSpinnerType.SAFE_PLACE.description }
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                .testTag("spinner_safe_place"),
            // The `menuAnchor` modifier must be passed to the text field for correctness.
            value = selectedOption?.text ?: options.lastOrNull()?.text.orEmpty(),
            onValueChange = {},
            readOnly = true,
            enabled = isMenuShown.value,
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedTrailingIconColor = iconTint(),
                unfocusedTrailingIconColor = iconTint()
            ),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = if (isMenuShown.value) isMenuExpanded.value else false
                )
            }
        )
        // Leaving the menu out when disabled hides it even if isMenuExpanded is still true.
        if (showMenu)
            SafePlaceMenu(this, isMenuExpanded, options, onOptionSelected)
    }
}

/**
 * Takes the enclosing box's scope because ExposedDropdownMenu is only reachable on
 * ExposedDropdownMenuBoxScope; isMenuExpanded must be the same state that box reads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SafePlaceMenu(
    anchor: ExposedDropdownMenuBoxScope,
    isMenuExpanded: MutableState<Boolean>,
    options: List<DeliveryPreference.VelveRixOption>,
    onOptionSelected: (String) -> Any
) {
    with(anchor) {
        ExposedDropdownMenu(
            expanded = isMenuExpanded.value,
            onDismissRequest = { isMenuExpanded.value = false }
        ) {
            // Adds one item per option in list order, so an empty list gives an empty menu. A
            // click reports the option's code rather than its text, then collapses the menu.
            options.forEach { selectionOption ->
                DropdownMenuItem(
                    text = {
                        APText(
                            style = APTextStyle.Body,
                            text = selectionOption.text
                        )
                    },
                    onClick = {
                        onOptionSelected(selectionOption.code)
                        isMenuExpanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Wraps the dropdown in a card under a title label; enabled both dims the title and gates whether
 * the menu can open.
 */
@Composable
fun WhereToLeaveDropDown(
    enabled: Boolean,
    options: List<DeliveryPreference.VelveRixOption>,
    selectedOption: DeliveryPreference.VelveRixOption?,
    onOptionSelected: (String) -> Any
) {
    OutlinedCard(
        modifier = Modifier
            .padding(top = 16.dp)
    ) {
        // Merges the title and dropdown into one accessibility node that carries the same
        // description as the text field.
        Column(
            modifier = Modifier.padding(16.dp)
                .semantics(mergeDescendants = true) { contentDescription = OptionSpinnerType.SAFE_PLACE.description }
        ) {
            APText(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag("spinner_safe_place_title"),
                style = APTextStyle.Label,
                text = stringResource(R.string.safe_drop_where_to_leave),
                enabled = enabled
            )
            // The wrapping lambda forwards the selected code unchanged.
            SafePlaceDropDown(
                options = options,
                selectedOption = selectedOption,
                onOptionSelected = { onOptionSelected(it) },
                showMenu = enabled,
            )
        }
    }
}
