/*
 * Lays out the widget's tracking list as a scrollable column with a header row and one
 * ConsignmentItem per consignment, then a divider and, at most sizes, a tappable footer. State
 * comes in from WidgetUiContract.State, and only the footer sends events back through dispatch.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.widget.ui.APWidget

/**
 * Shared rule line, drawn under the list here and at the bottom of each consignment row.
 */
@Composable
fun Divider() {
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(top = 16.dp)
            .background(GlanceTheme.colors.onSurface)
    ) {}
}

@Composable
fun WidgetTrackList(
    state: WidgetUiContract.State,
    size: DpSize,
    dispatch: (BaseUiEvent) -> Unit
) {
    // DpSize equality checks both width and height, so only an exact match with SIZE_MEDIUM_WIDE
    // hides the footer.
    val showMax2 = size == APWidget.SIZE_MEDIUM_WIDE

    Column {
        // defaultWeight lets the list take whatever height the divider and footer leave.
        LazyColumn(
            modifier = GlanceModifier
                .defaultWeight()
                .background(GlanceTheme.colors.background)
                .cornerRadius(2.dp)
        ) {
            // The header is the first lazy item, so it scrolls away with the rows rather than
            // staying pinned.
            item(itemId = Long.MIN_VALUE) { Header() }
            items(state.consignments.size) { index ->
                ConsignmentItem(consignment = state.consignments[index])
            }
        }
        Divider()
        // The footer is left out at the medium wide widget size
        if (!showMax2) Footer(state, dispatch)
    }
}
