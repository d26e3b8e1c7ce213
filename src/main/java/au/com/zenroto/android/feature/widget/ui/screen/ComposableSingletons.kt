/*
 * Top-level Glance composable lambdas supply slot content for the widget layouts: captions, header
 * pieces and an empty row. Text comes from LocalContext and colours from GlanceTheme while
 * composing, so each render uses the current resources and theme. Each is typed as a receiver
 * lambda on ColumnScope, RowScope or LazyItemScope, so it can only be placed inside the matching
 * Glance container.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel
import au.com.zenroto.android.feature.widget.ui.style.captionStyle
import au.com.zenroto.android.feature.widget.ui.style.subtitleStyle

/**
 * Full-width centred caption. The text is a string resource fetched from the current context.
 */
internal val widgetLoginMessage: @Composable ColumnScope.() -> Unit = {
    Text(
        text = LocalContext.current.getString(R.string.log_in_to_see_items),
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = captionStyle.copy(
            color = GlanceTheme.colors.onBackground,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Wraps Header() so it can be passed wherever a LazyItemScope item body is expected.
 */
internal val widgetTrackListHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Header()
}

/**
 * Row content that emits nothing, for slots that need a RowScope lambda but should stay blank.
 */
internal val emptyRowContent: @Composable RowScope.() -> Unit = {}

/**
 * Lays out a 30dp logo, then a title that takes all remaining width through defaultWeight, then a
 * scan icon at the end. Tapping the icon starts TrackActivity with the action parameter key
 * "currentScreen" set to TrackScreens.SCAN.
 */
internal val widgetTracklistHeaderRow: @Composable RowScope.() -> Unit = {
    Image(
        provider = ImageProvider(R.drawable.ic_logo),
        contentDescription = null,
        modifier = GlanceModifier
            .width(30.dp)
            .height(30.dp)
            .padding(end = 8.dp)
    )
    Text(
        text = LocalContext.current.getString(R.string.track_and_trace),
        modifier = GlanceModifier.defaultWeight(),
        style = subtitleStyle.copy(
            color = GlanceTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    )
    // Opens the tracking screen directly on the scan view
    Image(
        provider = ImageProvider(R.drawable.scan_icon),
        contentDescription = "",
        modifier = GlanceModifier.clickable(
            actionStartActivity<TrackActivity>(
                actionParametersOf(
                    ActionParameters.Key<TrackActivityNavigationModel.TrackScreens>("currentScreen") to
                        TrackActivityNavigationModel.TrackScreens.SCAN
                )
            )
        )
    )
}
