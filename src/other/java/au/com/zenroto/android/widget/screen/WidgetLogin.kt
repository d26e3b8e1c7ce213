/*
 * Draws the signed-out home-screen widget with Glance: a full-size clickable column holding a
 * header, an optional separator and an inner centred column. WidgetHeader lays out the logo and a
 * text label in a row, choosing icon size and text style from whether the size equals
 * APWidget.smallSize, and choosing colours from the tinted flag.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.widget.APWidget
import au.com.zenroto.android.widget.style.textStyle14Bold
import au.com.zenroto.android.widget.style.textStyle16Medium

import unnamed.widgetTintColor

@Composable
internal fun WidgetLoginView(
    size: DpSize,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Tapping anywhere on the widget starts MainActivity with an empty parameter set.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.q)
            .clickable(
                actionStartActivity(
                    MainActivity::class.java,
                    actionParametersOf()
                )
            )
    ) {
        WidgetHeader(text = LocalContext.current.getString(R.string.australia_post), tinted = false, size = size)

        // The comparison is exact DpSize equality, so it relies on the caller passing a size
        // already snapped to one of the APWidget sizes.
        if (size != APWidget.smallSize) separator()

        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

        }
    }
}

@Composable
fun WidgetHeader(
    size: DpSize,
    text: String,
    tinted: Boolean = false
) {
    // Any size other than exactly APWidget.smallSize, including every tall size, gets the larger
    // icon and text style.
    val isSmall = size == APWidget.smallSize
    Row(
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.0.dp, 16.0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is 24 by 24 dp when small and 30 by 30 dp otherwise, with 8 dp of end padding
        // to space it from the text.
        Image(
            provider = AndroidResourceImageProvider(resId = R.drawable.ic_logo_circle),
            contentDescription = null,
            modifier = GlanceModifier
                .then(
                    if (isSmall) GlanceModifier.size(24.dp, 24.dp) else GlanceModifier.size(30.dp, 30.dp)
                )
                .padding(end = 8.dp),
            colorFilter = if (tinted) {
                // With tinted false, as the login view passes, no filter is applied and the
                // drawable keeps its own colours.
                ColorFilter.tint(ColorProvider(widgetTintColor))
            } else null
        )

        val textColor = if (tinted) GlanceTheme.colors.o else GlanceTheme.colors.r
        // Both styles are copied only to swap in textColor, so the shared style values stay
        // unchanged.
        val textStyle = if (!isSmall) {
            textStyle16Medium.copy(
                color = textColor
            )
        } else {
            textStyle14Bold.copy(
                color = textColor
            )
        }

        // defaultWeight lets the label fill the row width left after the icon.
        Text(
            text = text,
            modifier = GlanceModifier.defaultWeight(),
            style = textStyle
        )
    }
}
