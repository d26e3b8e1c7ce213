/*
 * Renders a single-line Material 3 text field whose error state, label colour, trailing icon and
 * error text are all driven by one nullable string resource id. MaterialTextField shows a
 * remembered copy of the caller's value and forwards every edit to onValueChange, so the caller
 * owns the text. TrailingIcon and ClearButton supply the default end slot, and clearing goes back
 * through that same callback.
 */
@file:JvmName("MaterialTextFieldKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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

import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryContainerColor
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceContainerColor
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceVariantColor
import au.com.zenroto.android.feature.base.ui.compose.style.themeAccentColor

/**
 * Clears by sending an empty string to the caller's onValueChange rather than changing local
 * state, so the field empties only when the caller passes that back as value.
 */
@Composable
internal fun ClearButton(onValueChange: (String) -> Unit) {
    IconButton(content = {
        Icon(painter = painterResource(id = R.drawable.close), contentDescription = stringResource(id = R.string.clear_button_content_description))
    }, onClick = {
        onValueChange("")
    })
}

@Composable
internal fun TrailingIcon(errorResId: Int?, value: String, onValueChange: (String) -> Unit) {
    // An error takes precedence over the clear button: with errorResId set and value "abc", only
    // the exclamation icon shows. With no error, the clear button appears only while value is
    // non-empty, and otherwise nothing is drawn.
    if (errorResId != null) {
        // Tint is Color.Unspecified so the drawable keeps its own colours instead of taking the
        // field's icon colour.
        Icon(
            painter = painterResource(R.drawable.ic_exclamation_18),
            contentDescription = null,
            tint = Color.Unspecified
        )
    } else if (value.isNotEmpty()) {
        ClearButton(onValueChange)
    }
}

/**
 * The default colors use one container colour whether focused, unfocused or in error, so only the
 * label, icon and supporting text mark an error.
 */
@Suppress("LongMethod")
@Composable
fun MaterialTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    errorResId: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    fieldTag: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = onPrimaryContainerColor(),
        unfocusedTextColor = onPrimaryContainerColor(),
        focusedContainerColor = surfaceContainerColor(),
        unfocusedContainerColor = surfaceContainerColor(),
        errorContainerColor = surfaceContainerColor()
    )
) {
    // Keyed on value, so each new value from the caller replaces the remembered text, and
    // rememberSaveable keeps it across configuration changes. Edits are never written here, so
    // typed text appears only after the caller feeds it back.
    val fieldValue = rememberSaveable(value) { mutableStateOf(value) }
    // Can be null when no software keyboard controller is available, hence the safe call in onDone
    // below.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The caller's modifier is chained after the test tag and fillMaxWidth, so it adds to them
    // rather than replacing them. The label switches to surfaceVariantColor while errorResId is
    // non-null.
    TextField(
        value = fieldValue.value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier
            .testTag("edit_$fieldTag")
            .fillMaxWidth()
            .then(modifier),
        label = {
            APText(
                style = null,
                textStyle = LocalTextStyle.current,
                text = label,
                color = if (errorResId != null) surfaceVariantColor() else themeAccentColor()
            )
        },
        trailingIcon = trailingIcon ?: {
            // Used only when the caller passes no trailingIcon. It reads fieldValue, so the clear
            // button follows the text actually shown.
            TrailingIcon(
                errorResId = errorResId,
                value = fieldValue.value,
                onValueChange = onValueChange
            )
        },
        supportingText = {
            AnimatedVisibility(visible = errorResId != null, enter = fadeIn(), exit = fadeOut()) {
                // The lambda still sees a nullable id, so it is unwrapped here. The message gets
                // its own test tag built from fieldTag.
                errorResId?.let { error ->
                    APText(
                        text = stringResource(id = error),
                        style = APTextStyle.Caption,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("txt_error_${fieldTag}"),
                        color = surfaceVariantColor()
                    )
                }
            }
        },
        isError = errorResId != null,
        keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        visualTransformation = visualTransformation,
        textStyle = APTextStyle.Body.textStyle,
        colors = colors
    )
}
