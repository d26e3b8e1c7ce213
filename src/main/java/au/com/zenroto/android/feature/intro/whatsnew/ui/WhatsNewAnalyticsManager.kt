/*
 * Maps what's-new UI events to analytics calls, passing each event to the base tracker first. Page
 * events are tracked under this screen's name, plus a tutorial-index label and a page number one
 * above the event's position. Creation tracks the source track followed by the screen name, and a
 * finish click becomes a close action in the tutorial category. Events of any other type reach
 * only the base tracker.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.intro.ui.R
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.UiEvent
import toothpick.InjectConstructor

@InjectConstructor
class WhatsNewAnalyticsManager(internal val context: Context,
                         private val analyticsManager: IAnalyticsManager,
                               override val errorAnalyticsTracker: ErrorAnalyticsTracker) : BaseAnalyticsTracker {

    /**
     * Resolved from context on first use, then reused for every later event.
     */
    private val screenName: String by lazy { context.getString(R.string.state_whats_new) }

    override fun trackUiEvent(uiEvents : Any) {
        super.trackUiEvent(uiEvents)

        when (uiEvents) {
            is UiEvent.OnPageAction -> {
                // Adds one to position, so position 0 is tracked as page "1".
                val state = AnalyticsUtil.buildStateFromNames(
                    screenName,
                    context.getString(R.string.state_tutorial_index),
                    (uiEvents.position + 1).toString()
                )
                // The spread operator passes each entry of actions as a separate vararg argument.
                analyticsManager.trackNamedAction(state, *uiEvents.actions)
            }
            is UiEvent.OnPageState -> {
                analyticsManager.trackStateNames(
                    screenName,
                    context.getString(R.string.state_tutorial_index),
                    (uiEvents.position + 1).toString(),
                )
            }
            is UiEvent.OnCreate -> {
                analyticsManager.trackStateNames(
                    uiEvents.sourceTrack,
                    screenName
                )
            }

            is UiEvent.OnFinishClick -> {
                analyticsManager.trackAction(
                    R.string.action_tutorial_close,
                    R.string.category_tutorial
                )
            }
        }
    }
}
