/*
 * Lays out the multi-item track widget: a lazy column with one header item followed by one row per
 * consignment in state, then a separator line, then a footer. The footer is given the dispatch
 * callback for UI events.
 */
package au.com.zenroto.android.widget.screen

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
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.widget.APWidget
import au.com.zenroto.android.widget.WidgetUiContract.State

/**
 * Composable for track list
 */
@Composable
fun WidgetTrackList(state: State, size: DpSize?, dispatch: (BaseUiEvent) -> Unit) {
    // The footer is left out at the medium widget size
    val isMediumSize = size == APWidget.mediumSize
    Column {
        // defaultWeight gives the list the height left over, so the separator and footer keep
        // their place below it.
        LazyColumn (
            modifier = GlanceModifier
                .defaultWeight()
                .background(GlanceTheme.colors.q)
                .cornerRadius(2.dp)
        ) {
            item {
                itemHeaderContent()
            }

            // Rows are fetched by index from state.consignments; an empty list shows only the
            // header item.
            items(state.consignments.size) { index ->
                renderItem(state.consignments[index])
            }
        }
        WidgetSeparator()
        // A null size never equals mediumSize, so the footer is shown in that case.
        if (!isMediumSize) renderFooter(state, dispatch)
    }
}

@Composable
fun WidgetSeparator() {
    // A full-width row, 1dp tall with 16dp side padding, drawn in the theme colour t.
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 16.dp)
            .background(GlanceTheme.colors.t)
    ) {
        rowContent()
    }
}
