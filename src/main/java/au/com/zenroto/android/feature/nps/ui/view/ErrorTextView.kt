package au.com.zenroto.android.feature.nps.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceVariantColor

/**
 * Hiding removes the text from composition once the exit animation ends, so the test tag can only
 * be found while visible. errorTextRes must be a real string resource id or stringResource throws.
 */
@Composable
fun ErrorTextView(testTag: String, align: TextAlign = TextAlign.Start, showError: Boolean, errorTextRes: Int) {
    AnimatedVisibility(visible = showError) {
        APText(
            modifier = Modifier
                .testTag(testTag)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            style = APTextStyle.Caption,
            text = stringResource(id = errorTextRes),
            color = surfaceVariantColor(),
            textAlign = align
        )
    }
}
