/*
 * A Material 3 text field that holds its own copy of the text, starting from initialValue, and
 * reports every edit through onValueChange. Its text and container colours stay the same whether
 * it is focused or not.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryContainerColor
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceContainerColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun APTextField(
    modifier: Modifier = Modifier,
    apStyle: APTextStyle = APTextStyle.LABEL_LARGE,
    initialValue: String? = null,
    minLines: Int = 3,
    maxLines: Int = 5,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit = {}
) {
    // remember is keyed on initialValue, so passing a different initialValue resets the text to
    // it, while an unchanged one keeps typed edits across recompositions.
    var value by remember(initialValue) { mutableStateOf(initialValue) }

    // A null value shows as an empty field. Each edit updates the local state before onValueChange
    // is called, so the field shows the typed text even when the caller keeps no state of its own.
    // A caller that feeds edits back as initialValue re-keys the state to the same text.
    TextField(
        value = value?:"",
        onValueChange = {
            value = it
            onValueChange(it)
        },
        modifier = modifier.semantics { },
        maxLines = maxLines,
        minLines = minLines,
        textStyle = apStyle.textStyle,
        keyboardOptions = KeyboardOptions(imeAction = imeAction, keyboardType = keyboardType),
        keyboardActions = keyboardActions,
        colors = TextFieldDefaults.colors(
            focusedTextColor = onPrimaryContainerColor(),
            unfocusedTextColor = onPrimaryContainerColor(),
            unfocusedContainerColor = surfaceContainerColor(),
            focusedContainerColor = surfaceContainerColor(),
        ),
    )
}
