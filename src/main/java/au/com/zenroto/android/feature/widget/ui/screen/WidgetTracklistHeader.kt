/*
 * Wraps the shared widgetTracklistHeaderRow content in a full-width, vertically centred row with
 * 16dp side padding, shown as the track list's first item.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding

/**
 * The track list's title row (widgetTracklistHeaderRow), with 8dp above and below.
 */
@Composable
fun Header() {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = widgetTracklistHeaderRow
    )
}
