/*
 * Builds a single-line Material 3 text field that shows a string owned by the caller, with an
 * optional error message resource, error styling and a default trailing icon. Each edit goes
 * straight to onValueChange, and the field shows new text only when the caller passes a new value
 * back in. Unless the caller supplies its own trailing icon, ClearTextIcon shows either an error
 * drawable or a clear button. The clear button sends an empty string through the same
 * onValueChange callback.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.Dark
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * The error argument is a string resource id, and any non-null id puts the field into error mode.
 * The default colors use the same background for the focused, unfocused and error containers, so
 * only the label, the indicator and the message mark an error.
 */
@Composable
fun MaterialTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    @StringRes error: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    tag: String = "",
    transformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = textColor(),
        unfocusedTextColor = textColor(),
        focusedContainerColor = backgroundColor(),
        unfocusedContainerColor = backgroundColor(),
        errorContainerColor = backgroundColor(),
    ),
) {

    // This is nullable, and the safe call in onDone means the Done action does nothing when no
    // controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This state is keyed on value and is never written here, so it always resets to the latest
    // value from the caller. Typing shows nothing until the caller hoists the change and
    // recomposes.
    val inputValue = rememberSaveable(value) { mutableStateOf(value) }

    // The test tag and full width are applied before the caller's modifier, which is chained after
    // them.
    TextField(
        value = inputValue.value,
        onValueChange = { newText -> onValueChange(newText) },
        modifier = Modifier
            .testTag("edit_$tag")
            .fillMaxWidth()
            .then(modifier),
        textStyle = APTextStyle.Body.toTextStyle(),
        label = {
            TextWithStyle(
                null,
                textStyle = LocalTextStyle.current,
                text = label,
                color = if (error != null) accentColor() else Dark
            )
        },
        trailingIcon = trailingIcon ?: { ClearTextIcon(error = error, value = inputValue.value, clear = onValueChange) },
        supportingText = {
            AnimatedVisibility(
                visible = error != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // This check smart-casts error to non-null for stringResource. While the message
                // fades out, error is already null, so the block renders nothing.
                if (error != null) {
                    TextWithStyle(
                        APTextStyle.Caption,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("txt_error_$tag"),
                        text = stringResource(id = error),
                        color = accentColor()
                    )

                }
            }
        },
        isError = error != null,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        }),

        singleLine = true,
        maxLines = 1,
        minLines = 1,
        colors = colors
    )
}

/**
 * Chooses the default trailing icon by precedence. The error icon wins even when there is text,
 * for example value "abc" with an error shows only the error icon. An empty value with no error
 * shows no icon.
 */
@Composable
private fun ClearTextIcon(
    @StringRes error: Int?,
    value: String,
    clear: (String) -> Unit,
) {
    when {
        // error icon
        error != null -> {
            // Tint is Unspecified, so the drawable keeps its own colors instead of the icon tint.
            Icon(
                painter = painterResource(id = R.drawable.ic_error_round),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // clear text
        value.isNotEmpty() -> {
            // Clearing goes through the caller's onValueChange, so the caller decides whether the
            // text is actually emptied.
            ClearTextButton(clear = clear)
        }
        else -> {
        }
    }
}

/**
 * Clicking calls clear with an empty string.
 */
@Composable
private fun ClearTextButton(clear: (String) -> Unit) {
    IconButton(
        onClick = {
            clear("")
        },
        content = {
            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
        }
    )
}
