/*
 * Builds parts of the notification-preferences screen in Compose. animatedVisibilityContent stacks
 * the list header over the error card, and cardWarningContent shows a centered warning icon above
 * a centered error message.
 */
package au.com.zenroto.android.feature.notificationpreference.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.DefaultStyleIcon
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
internal fun AnimatedVisibilityScope.animatedVisibilityContent() {
    // The Column lays out its children top to bottom, so the header is always drawn above the
    // error card, and swapping the two calls swaps them on screen.
    Column {
        showListHeader()
        showErrorCard()
    }
}

@Composable
internal fun ColumnScope.cardWarningContent() {
    // This full-width inner Column supplies the scope that the align modifiers below use, so the
    // icon and text are centered across the full width.
    Column(Modifier.fillMaxWidth()) {
        DefaultStyleIcon(
            modifier = Modifier
                .padding(top = 48.dp)
                .size(24.dp)
                .align(Alignment.CenterHorizontally),
            resId = R.drawable.ic_warning_orange,
            tint = Color.Unspecified
        )

        // The text needs both align, which places the text box, and TextAlign.Center, which
        // centers the wrapped lines inside it. The 16 dp top padding is the gap under the icon.
        TextWithStyle(
            modifier = Modifier
                .padding(
                    start = 32.dp,
                    top = 16.dp,
                    end = 32.dp,
                    bottom = 64.dp
                )
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = APTextStyle.Body,
            text = stringResource(R.string.notification_preferences_get_error)
        )
    }
}
