/*
 * Wraps a Material 3 TextField as a multi-line text area that keeps its own copy of the text.
 * Edits update that copy and then reach the caller through onValueChange, while a new text
 * argument replaces the copy; line counts, keyboard and styling come from the parameters.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import au.com.zenroto.android.view.compose.APTextStyle

@Composable
fun APTextArea(
    modifier: Modifier = Modifier,
    apStyle: APTextStyle,
    text: String? = null,
    minLines: Int = 3,
    maxLines: Int = 5,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.None,
    actions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    // Keyed on text, so a recomposition with a different text discards local edits and restarts
    // from the new value.
    val stateText = remember(text) {
        mutableStateOf(text)
    }

    val textFieldModifier = modifier
        .semantics(mergeDescendants = false) {
            contentDescription = " "
        }
    // A null text shows as an empty field.
    val textString: String = stateText.value ?: ""
    val colors = TextFieldDefaults.colors(
        focusedTextColor = hintColor(),
        unfocusedTextColor = hintColor(),
        focusedContainerColor = disabledColor(),
        unfocusedContainerColor = disabledColor()
    )
    val textStyle = apStyle.toTextStyle()
    val kbOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)

    // Remembered per state holder and callback, so the same lambda is reused across recompositions
    // until onValueChange changes; local state updates before the caller is told.
    val callBack = remember(stateText, onValueChange) {
        { textValue: String ->
            stateText.value = textValue
            onValueChange(textValue)
        }
    }

    TextField(
        value = textString,
        modifier = textFieldModifier,
        onValueChange = callBack,
        textStyle = textStyle,
        keyboardOptions = kbOptions,
        keyboardActions = actions,
        colors = colors,
        maxLines = maxLines,
        readOnly = false,
        minLines = minLines
    )
}
