/*
 * Renders a Glance home-screen widget from state held by the injected repository's state
 * definition, and queues a background refresh when the user taps refresh. Injection runs in init,
 * so widgetRepository is set before Glance reads stateDefinition. provideGlance hands off to
 * renderContent, which keeps composing for the life of the session. A refresh tap enqueues one
 * uniquely named WidgetWorker job, tagged with the tapped widget's id.
 */
package au.com.zenroto.android.widget

import android.content.Context
import android.os.Build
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
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import au.com.zenroto.android.feature.base.compose.darkColorScheme
import au.com.zenroto.android.feature.base.compose.defaultColorScheme
import au.com.zenroto.android.widget.screen.WidgetScreen
import javax.inject.Inject
import toothpick.Toothpick

class APWidget : GlanceAppWidget() {

    companion object {
        /**
         * Three widths at 110dp height, the same three at 310dp, plus one 410dp-tall size;
         * Responsive mode composes a layout for each listed size.
         */
        private val smallSize = DpSize(140.dp, 110.dp)
        private val mediumSize = DpSize(210.dp, 110.dp)
        private val largeSize = DpSize(330.dp, 110.dp)
        private val tallSmallSize = DpSize(140.dp, 310.dp)
        private val tallMediumSize = DpSize(210.dp, 310.dp)
        private val tallLargeSize = DpSize(330.dp, 310.dp)
        private val extraTallSize = DpSize(330.dp, 410.dp)
    }

    @Inject
    lateinit var widgetRepository: WidgetRepository

    init {
        // Runs at construction so the lateinit field is filled before stateDefinition or any
        // rendering reads it; reading it earlier would throw.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override val sizeMode: SizeMode
        get() = SizeMode.Responsive(
            setOf(
                smallSize,
                mediumSize,
                largeSize,
                tallSmallSize,
                tallMediumSize,
                tallLargeSize,
                extraTallSize,
            ),
        )

    /**
     * Glance loads and stores widget state through this definition, so currentState in
     * renderContent sees whatever the repository last saved.
     */
    override val stateDefinition: GlanceStateDefinition<WidgetUiContract.State>
        get() = widgetRepository.widgetStateDefinition

    /**
     * Removing a widget triggers no extra work here.
     */
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        renderContent(context, id)
    }

    /**
     * Returns Nothing because provideContent suspends for the whole session and never returns
     * normally.
     */
    suspend fun renderContent(context: Context, glanceId: GlanceId): Nothing {
        provideContent {
            GlanceTheme(
                colors = ColorProviders(
                    light = defaultColorScheme(),
                    dark = darkColorScheme(),
                ),
            ) {
                // Read inside composition, so the screen recomposes whenever the stored state
                // changes.
                val state = currentState<WidgetUiContract.State>()
                WidgetScreen(
                    state = state,
                    onUiEvent = { uiEvent ->
                        if (uiEvent == WidgetUiContract.UiEvent.OnClickRefresh) {
                            val workManager = WorkManager.getInstance(context)
                            // The job is tagged with the GlanceId's string form, so queued work
                            // can be matched to the widget that requested it.
                            val request = OneTimeWorkRequestBuilder<WidgetWorker>()
                                .addTag(glanceId.toString())
                                .apply {
                                    // Expedited work is only requested on Android 12 and above
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        // If the expedited quota is used up, the job runs as
                                        // ordinary work instead of being rejected.
                                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                    }
                                }
                                .build()
                            // A fixed unique name with REPLACE means a second tap, from any
                            // instance of this widget, cancels the pending request and queues the
                            // new one, so at most one refresh job exists at a time.
                            workManager.enqueueUniqueWork(
                                "WidgetWorker",
                                ExistingWorkPolicy.REPLACE,
                                request,
                            )
                        }
                    },
                )
            }
        }
    }
}
