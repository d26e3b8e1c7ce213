/*
 * Home-screen widget that shows the tracked consignments from the repository's state. Its
 * repository is injected from the app scope when the widget is built, and Glance reads widget
 * state through the repository's state definition. Each render supplies the system configuration
 * and the app's light and dark colour schemes, then passes the current state and a refresh
 * callback to the widget screen. The callback asks Glance to update this widget, which renders it
 * again with fresh state.
 */
package au.com.zenroto.android.feature.widget.ui

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.material3.ColorProviders
import androidx.glance.state.GlanceStateDefinition
import au.com.zenroto.android.feature.base.ui.compose.style.apDarkColorScheme
import au.com.zenroto.android.feature.base.ui.compose.style.apLightColorScheme
import au.com.zenroto.android.feature.widget.data.WidgetRepository
import au.com.zenroto.android.feature.widget.ui.screen.WidgetUiContract
import au.com.zenroto.android.feature.widget.ui.screen.widgetScreen
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toothpick.Toothpick

class APWidget : GlanceAppWidget() {

    @Inject
    lateinit var widgetRepository: WidgetRepository

    /**
     * Glance lays out the content once for each listed size, and the launcher shows the one that
     * best fits the space the widget is given.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Responsive(
            setOf(
                SIZE_SMALL_WIDE,
                SIZE_MEDIUM_WIDE,
                SIZE_LARGE_WIDE,
                SIZE_SMALL_TALL,
                SIZE_MEDIUM_TALL,
                SIZE_LARGE_TALL,
                SIZE_LARGE_EXTRA_TALL,
            ),
        )

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        // Not required
    }

    companion object {
        private const val ZERO = 0
        /**
         * Wide sizes share a 110dp height with widths of 140, 210 and 330dp; tall sizes use the
         * same widths at 310dp, plus a 330 by 410dp size.
         */
        internal val SIZE_SMALL_WIDE = DpSize(140.dp, 110.dp)
        internal val SIZE_MEDIUM_WIDE = DpSize(210.dp, 110.dp)
        internal val SIZE_LARGE_WIDE = DpSize(330.dp, 110.dp)
        internal val SIZE_SMALL_TALL = DpSize(140.dp, 310.dp)
        internal val SIZE_MEDIUM_TALL = DpSize(210.dp, 310.dp)
        internal val SIZE_LARGE_TALL = DpSize(330.dp, 310.dp)
        internal val SIZE_LARGE_EXTRA_TALL = DpSize(330.dp, 410.dp)
    }

    /**
     * widgetRepository is only set here, and stateDefinition reads it, so this injection must
     * finish before Glance asks for the state definition.
     */
    init {
        val appScope = Toothpick.openScopes("rootscope", "appscope")
        Toothpick.inject(this, appScope)
    }

    override val stateDefinition: GlanceStateDefinition<WidgetUiContract.State>
        get() = widgetRepository.widgetStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        renderContent(context, id)
    }

    private suspend fun renderContent(context: Context, id: GlanceId) {
        // The app's colour schemes read the dark-theme setting from compose-ui's configuration,
        // which a Glance composition does not provide on its own.
        provideContent { CompositionLocalProvider(LocalConfiguration provides context.resources.configuration) {
            val lightScheme = apLightColorScheme()
            val darkScheme = apDarkColorScheme()

            GlanceTheme(
                colors = ColorProviders(light = lightScheme, dark = darkScheme),
            ) {
                // Callback handed to the screen, kept per widget instance
                val onRefresh = remember(context, id) {
                    { _: Any? ->
                        MainScope().launch { update(context, id) }
                        Unit
                    }
                }
                widgetScreen(currentState<WidgetUiContract.State>(), onRefresh)
            }
        } }
    }
}
