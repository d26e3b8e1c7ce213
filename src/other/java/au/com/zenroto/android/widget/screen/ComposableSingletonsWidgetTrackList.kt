/*
 * Provides reusable composable lambdas for the track list: a header item that delegates to
 * renderHeader, and a row with no content.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.RowScope

internal object ComposableSingletonsWidgetTrackList {
    val headerItem : @Composable LazyItemScope.() -> Unit = {
        renderHeader()
    }
    val emptyRow : @Composable RowScope.() -> Unit = {
    }
}
