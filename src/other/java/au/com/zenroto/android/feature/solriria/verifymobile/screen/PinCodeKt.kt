/*
 * Renders a numeric one-time code entry as one BasicTextField whose decoration never places the
 * inner text field, so only a row of per-digit boxes is drawn. PinCode rebuilds the field value
 * from the caller's code string and passes every edit straight back through onValueChange, so the
 * caller owns the text. It also decides keyboard visibility and initial focus from the code length
 * and the error flag. PinNumber draws one box showing a single character or nothing.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.disabledColor
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PinCode(
    modifier: Modifier,
    code: String,
    codeLength: Int,
    isError: Boolean,
    onValueChange: (TextFieldValue) -> Unit
) {
    val shouldFocusPinCode = remember { mutableStateOf(false) }
    val shouldRequestFocus = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs on every recomposition: once the code reaches codeLength (for example 6 of 6 digits) or
    // an error is shown, the keyboard is hidden, and a null controller skips this.
    if ((code.length >= codeLength || isError) && keyboardController != null) {
        keyboardController.hide()
    }
    // Written during composition rather than in an effect, so the flag reflects the latest code
    // and error on each pass.
    shouldFocusPinCode.value = code.length < codeLength && !isError

    // Keyed on the remembered FocusRequester, which never changes, so this runs only when PinCode
    // first enters composition; later changes to the flag do not request focus again.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldFocusPinCode.value) shouldRequestFocus.requestFocus()
    }

    val accessibilityDescriptionLabel =
        stringResource(R.string.verify_mobile_accessibility_description_code)

    // The value is rebuilt from code with the selection at code.length, keeping the cursor after
    // the last digit on each recomposition; length is not capped here, so longer input reaches the
    // caller unchanged.
    BasicTextField(
        modifier =
        Modifier
            .fillMaxWidth()
            .focusable()
            .semantics(false) {
                // The label is announced only while nothing is typed; after that the description
                // is the empty string.
                contentDescription = if (code.isBlank()) accessibilityDescriptionLabel else ""
            }
            .focusRequester(shouldRequestFocus)
            .onFocusChanged {
                // Focus brings the keyboard up, but a full or errored code hides it again on the
                // next recomposition.
                if (it.isFocused) {
                    keyboardController?.show()
                }
            }
            .then(modifier),
        value =
        TextFieldValue(
            text = code,
            selection = TextRange(code.length)
        ),
        onValueChange = onValueChange,
        textStyle = APTextStyle.Body.textStyle(),
        keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword
        ),
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        decorationBox = {
            // The digit boxes are hidden from accessibility; the field itself carries the description.
            FlowRow(
                modifier = Modifier.semantics(false) { invisibleToUser() },
                horizontalArrangement = Arrangement.SpaceAround,
                verticalArrangement = Arrangement.Top
            ) {
                // Boxes past the typed text stay empty: codeLength 4 with code "12" gives "1",
                // "2", "", "".
                for (i in 0 until codeLength) {
                    PinNumber(
                        number = if (i >= code.length) "" else code[i].toString()
                    )
                }
            }
        }
    )
}

/**
 * A fixed 48 by 56 dp box with a disabledColor() background; number is one character or empty.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinNumber(number: String) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .width(48.dp)
            .height(56.dp)
            .background(
                color = disabledColor(),
                shape = RoundedCornerShape(3.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text is also invisible to accessibility, so screen readers only hear the field's own
        // description.
        TextWithStyle(
            apTextStyle = APTextStyle.Custom.apply { fontSize = 40.sp },
            text = number,
            modifier = Modifier
                .semantics(false) { invisibleToUser() }
                .fillMaxSize()
                .wrapContentHeight(),
            textAlign = TextAlign.Center
        )
    }
}
