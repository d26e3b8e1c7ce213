/*
 * Draws a full-width row pairing a checkbox with a text label, where a tap anywhere on the row
 * toggles it. The row keeps its own checked state, flips it, then reports each new value to
 * onCheckedChanged.
 */
package au.com.zenroto.android.feature.solriria.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean,
    testTag: String
) {
    // Seeded from checked only on first composition, because remember has no key, so a later
    // different checked argument doesn't reset it.
    var isChecked by remember { mutableStateOf(checked) }
    // The whole row is the click target. Its callback receives the negation of isChecked, so a row
    // showing false sets it to true and reports true. The caller's modifier is chained after
    // these, so it adds to them rather than replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = isChecked,
                role = Role.Checkbox,
                onValueChange = {
                    isChecked = !isChecked
                    onCheckedChanged.invoke(it)
                }
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onCheckedChange null the box takes no clicks of its own and only mirrors isChecked;
        // the test tag sits on the box, not the row.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            modifier = Modifier.testTag(testTag)
        )
        TextWithStyle(
            style = APTextStyle.Body,
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxSize(),
            text = label
        )
    }
}
