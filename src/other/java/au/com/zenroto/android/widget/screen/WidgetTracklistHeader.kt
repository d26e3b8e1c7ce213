/*
 * Draws a fixed label row, with "ITEM" on the left and "STATUS" on the right, above the widget's
 * tracklist rows. It reads no state and takes no input, and it uses the same 16dp side padding as
 * each item row, so the labels line up with the item columns.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.defaultWeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import au.com.zenroto.android.widget.style.textStyle12Medium

@Composable
fun renderHeader() {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "ITEM",
            style = textStyle12Medium.copy(
                color = GlanceTheme.colors.secondary,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        )
        // The weighted Spacer takes up all the leftover width, which pushes STATUS against the
        // right padding. Neither label is weighted, so each label is only as wide as its text.
        Spacer(modifier = GlanceModifier.defaultWeight())
        Text(
            text = "STATUS",
            style = textStyle12Medium.copy(
                color = GlanceTheme.colors.secondary,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End
            )
        )
    }
}
