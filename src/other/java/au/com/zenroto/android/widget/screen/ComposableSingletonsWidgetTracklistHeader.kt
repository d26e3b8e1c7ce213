/*
 * Builds the header row of the widget's track list: a small logo, the localized track title, and a
 * plus icon. The title takes a weight, so it fills whatever width the two images leave, which
 * pushes the plus icon to the end of the row. Tapping the plus icon starts MainActivity with an
 * action parameter keyed currentScreen and set to the SCAN value of TrackScreens.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.TrackActivityNavigationModel
import au.com.zenroto.android.widget.style.textStyle16Medium

internal object ComposableSingletonsWidgetTracklistHeader {
    val headerRow : @Composable RowScope.() -> Unit = {
        Image(
            AndroidResourceImageProvider(R.drawable.ic_logo_circle),
            contentDescription = null,
            GlanceModifier.width( 30f.dp).height(30f.dp).padding(0.dp, 8.dp, 0.dp, 11.dp),
        )
        val context = LocalContext.current
        val type = context.getString(R.string.track)
        Text(text = type, modifier = GlanceModifier.defaultWeight(), style = textStyle16Medium.copy(color = GlanceTheme.colors.r, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start))
        Image(AndroidResourceImageProvider(R.drawable.widget_plus), "", modifier = GlanceModifier.clickable(actionStartActivity(MainActivity::class.java, actionParametersOf(ActionParameters.Key<TrackActivityNavigationModel.TrackScreens>("currentScreen") to TrackActivityNavigationModel.TrackScreens.SCAN))))
    }
}
