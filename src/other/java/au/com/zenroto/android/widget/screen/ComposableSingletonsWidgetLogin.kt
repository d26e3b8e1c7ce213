/*
 * Holds the widget content shown to logged-out users: one full-width, centered line of localized
 * text asking them to log in. It is kept as a lambda value in an object, so the same content
 * instance is reused wherever a Glance column places it.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text

import au.com.zenroto.android.R
import au.com.zenroto.android.widget.style.textStyle12Regular

internal object ComposableSingletonsWidgetLogin {
    /**
     * The text has 16dp horizontal padding and 8dp vertical padding, and its height wraps the
     * text.
     */
    val loginPrompt : @Composable ColumnScope.() -> Unit = {
        val context = LocalContext.current
        val type = context.getString(R.string.login_to_view_your_upcoming_deliveries)
        Text(
            type,
            modifier = GlanceModifier.fillMaxWidth().wrapContentHeight().padding(16.dp, 8.dp), style = textStyle12Regular.copy(color = GlanceTheme.colors.r, textAlign = TextAlign.Center)
        )    }
}
