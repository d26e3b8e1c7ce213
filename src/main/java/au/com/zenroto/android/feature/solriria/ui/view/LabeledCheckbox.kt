/*
 * Draws a full-width row with a checkbox and a text label. Tapping anywhere on the row flips a
 * checked value that the row remembers itself, then passes the new value to onCheckedChanged.
 */
package au.com.zenroto.android.feature.solriria.ui.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.darkCheckboxBorder
import au.com.zenroto.android.feature.base.ui.compose.style.lightCheckboxBorder

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean,
    testTag: String,
) {
    // The value comes from checked only on first composition. remember has no key, so a later
    // checked argument does not replace it.
    val state = remember { mutableStateOf(checked) }

    // The caller's modifier is added after toggleable, so its padding or sizing applies inside the
    // tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = state.value,
                onValueChange = {
                    state.value = it
                    onCheckedChanged(it)
                },
                role = Role.Checkbox,
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onCheckedChange null and enabled false, the box takes no taps of its own, and every
        // toggle goes through the row. Only the unchecked border colour is set, by system theme.
        Checkbox(
            checked = state.value,
            modifier = Modifier.testTag(testTag),
            onCheckedChange = null,
            enabled = false,
            colors = CheckboxDefaults.colors().copy(
                uncheckedBorderColor = if (isSystemInDarkTheme()) darkCheckboxBorder else lightCheckboxBorder,
            ),
        )
        // The label sits 16dp after the box.
        APText(
            style = APTextStyle.Body,
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxSize(),
            text = label,
        )
    }
}
