/*
 * Draws the footer row, with the last-updated caption on the left and a logo image on the right. A
 * tap anywhere on the row sends OnClickRefresh through the dispatch callback passed down from
 * WidgetTrackList. The caption text comes straight from the state and is not formatted here.
 */
package au.com.zenroto.android.feature.widget.ui.screen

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
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.widget.R
import au.com.zenroto.android.feature.widget.ui.style.captionStyle

@Composable
fun Footer(state: WidgetUiContract.State, dispatch: (BaseUiEvent) -> Unit) {
    // The click is set on the row itself, so the whole padded area is the tap target, not just the
    // text or the logo.
    Row(
        modifier = GlanceModifier.fillMaxWidth().clickable {
            dispatch(WidgetUiContract.UiEvent.OnClickRefresh)
        }
            .background(GlanceTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // defaultWeight lets the caption take all spare width, which pushes the logo to the end
        // edge. A long caption shrinks into that space instead of displacing the image.
        Text(
            text = state.lastUpdatedText,
            style = captionStyle.copy(
                color = GlanceTheme.colors.secondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            modifier = GlanceModifier.defaultWeight(),
        )
        Image(
            provider = ImageProvider(R.drawable.bg_footer_logo),
            contentDescription = ""
        )
    }
}
