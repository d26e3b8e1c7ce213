/*
 * Turns NPS UI events into analytics calls, adding to what the base tracker already handles.
 * Creating the screen records the send-feedback/nps state. Submitting records a click on the
 * feedback submit button, under a state built from the send-feedback and nps-survey resource ids.
 * Any other event gets only the base handling.
 */
package au.com.zenroto.android.feature.nps.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract
import toothpick.InjectConstructor

@InjectConstructor
class NPSAnalyticsManager (
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    override fun trackUiEvent(event: Any){
        // The base handling runs first for every event, so these calls add to it rather than
        // replace it.
        super.trackUiEvent(event)
        when (event) {
            is LifecycleUiEvent.OnCreate -> {
                analyticsManager.trackState(
                    R.string.analytics_send_feedback,
                    R.string.analytics_nps
                )
            }

            is NPSUiContract.UiEvent.Submit -> {
                // The context is used only here, to turn resource ids into the named state string.
                analyticsManager.trackNamedAction(
                    AnalyticsUtil.buildStateFromResIds(
                        context,
                        R.string.analytics_send_feedback,
                        R.string.analytics_nps_survey
                    ),
                    R.string.analytics_click,
                    R.string.analytics_submit_btn_feedback
                )
            }
        }
    }

}
