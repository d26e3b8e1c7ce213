/*
 * Renders PIN entry as one BasicTextField whose decoration box draws a box per digit in place of
 * the normal text. The caller owns the code: each edit goes out through onValueChange and comes
 * back as the code parameter. Each recomposition works out keyboard visibility and the cursor flag
 * from code length and enabled, and initial focus is requested only once.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.view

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceVariantColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PinCode(
    modifier: Modifier,
    code: String,
    digitCount: Int,
    enabled: Boolean,
    onValueChange: (TextFieldValue) -> Unit
) {

    // This flag is recomputed on every recomposition, and only the LaunchedEffect below reads it.
    val showCursor = remember { mutableStateOf(false) }

    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // This runs on every recomposition. The keyboard is hidden once the code reaches digitCount,
    // or whenever enabled is true. If there is no keyboard controller, nothing happens.
    when {
        (code.length >= digitCount || enabled) && keyboard != null -> keyboard.hide()
    }
    // Example: with digitCount 6 and enabled false, code "123" gives true and code "123456" gives
    // false.
    showCursor.value = code.length < digitCount && !enabled

    // The key is the remembered FocusRequester, so this runs once when PinCode enters composition,
    // and later changes to showCursor do not request focus again.
    LaunchedEffect(focusRequester) {
        if (showCursor.value) {
            focusRequester.requestFocus()
        }
    }

    // The string is resolved here because the semantics block below is not composable and cannot
    // call stringResource.
    val accessibilityAnnouncement = stringResource(id = R.string.freemarker_announce_pincodeField_hint)

    BasicTextField(
        value = TextFieldValue(code, TextRange(code.length)),
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusable()
            .semantics {
                contentDescription = accessibilityAnnouncement
                // Screen readers read the entered digits as the field's state.
                stateDescription = code
            }
            .focusRequester(focusRequester)
            .onFocusChanged {
                if (it.isFocused) {
                    // Gaining focus, including through requestFocus above, opens the soft
                    // keyboard.
                    keyboard?.show()
                }
            }
            .then(modifier),
        textStyle = APTextStyle.Body.textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword
        ),
        decorationBox = {
            // The digit boxes replace the inner text field entirely
            FlowRow(
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = Modifier
                    .semantics {
                        liveRegion = LiveRegionMode.Polite
                    }
            ) {
                // Example: with digitCount 4 and code "12", the boxes show "1", "2", "", "".
                repeat(digitCount) { index ->
                    if (index >= code.length) {
                        PinCodeDigit(
                            "",
                        )
                    } else {
                        PinCodeDigit(
                            number = code[index].toString(),
                        )
                    }
                }
            }
        },
        singleLine = true,
        maxLines = 1
    )
}

@Composable
fun PinCodeDigit(
    number: String,
) {
    // Each box has a fixed 48x56dp size, so FlowRow wraps boxes onto another row when the width
    // cannot fit all of them.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .width(48.dp)
            .height(56.dp)
            .background(
                color = surfaceVariantColor(),
                shape = RoundedCornerShape(size = 3.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize followed by wrapContentHeight centres the digit vertically inside the box.
        APText(text = number,
            modifier = Modifier
                .semantics {
                    liveRegion = LiveRegionMode.Polite
                }
                .fillMaxSize()
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            style = APTextStyle.Custom.also { it.textSize = 40.sp })
    }
}
