/*
 * Draws the footer row of a Glance app widget. It shows the state's last-updated text on the left
 * and a refresh icon on the right. Tapping anywhere on the row sends OnClickRefresh through the
 * caller's dispatch callback, so the caller decides what a refresh does.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.defaultWeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.widget.WidgetUiContract
import au.com.zenroto.android.widget.style.textStyle12Medium

@Composable
fun renderFooter(
    state: WidgetUiContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    // The click handler is on the whole Row, so the icon and the text share one tap target.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .clickable(
                onClick = { dispatch(WidgetUiContract.UiEvent.OnClickRefresh) }
            )
            .background(GlanceTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // defaultWeight gives the text all the width the icon does not use, which keeps the icon
        // at the right edge. copy keeps the base style but sets the size to 10sp.
        Text(
            text = state.lastUpdatedText,
            modifier = GlanceModifier.defaultWeight(),
            style = textStyle12Medium.copy(
                color = GlanceTheme.colors.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        )

        // The image has no click handler of its own; taps on it reach the Row's refresh handler.
        Image(
            provider = ImageProvider(R.drawable.widget_refresh),
            contentDescription = ""
        )

    }
}
