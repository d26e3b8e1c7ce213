/*
 * Hosts the NPS survey screen in Compose. It draws state from the view model's UI container and
 * sends every UI event back into that container. Two collectors tied to the lifecycle run
 * alongside it. One tracks a cancel click and closes the screen when the top bar reports cancel.
 * The other sets result code 1000 and finishes once the state reports a successful send. Tracked
 * states are named by the navigation model's source track, while tracked actions always use a
 * fixed state built from two resource ids.
 */
package au.com.zenroto.android.feature.nps.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract
import au.com.zenroto.android.feature.nps.ui.view.NPSSurveyScoreViewPager
import kotlinx.coroutines.launch

class NPSActivity : BaseActivity() {
    /**
     * A plain JVM field whose sourceTrack names the state that trackState reports.
     */
    @JvmField
    var npsActivityNavigationModel = NPSActivityNavigationModel()
    private val viewModel: NPSSurveyViewModel by viewModels()

    /**
     * These resource ids are joined into the state name used for every action sent through
     * trackAction.
     */
    private val sourceResIds = intArrayOf(R.string.analytics_send_feedback, R.string.analytics_nps_survey)

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContent {
            AppTheme {

                val container = viewModel.uiContainer
                val state by container.stateFlow.collectAsStateWithLifecycle()
                // Keyed on container, so recomposition keeps the same dispatch lambda unless the
                // container itself changes.
                val onEvent = remember(container) {
                    { uiEvent: BaseUiEvent ->
                        container.dispatch(uiEvent) // events dispatch from any compose screen
                    }
                }
                UiContract<BaseUiEvent, NPSUiContract.State>(state , onEvent)
                // The cast exposes the NPS-specific state, so commonState and the pager can read
                // its fields.
                val localBaseState  = state as NPSUiContract.State
                val controller = rememberNavController()

                BaseContent(
                    commonState = localBaseState.commonState,
                    dispatch = onEvent,
                    topBar = {
                        APTopAppBar(
                            uiContract = viewModel.topAppBarUiContainer,
                            controller = controller
                        )
                    })
                {
                    val topAppBarContainer = viewModel.topAppBarUiContainer
                    TopAppBarNavigation(
                        container = topAppBarContainer,
                        callback = TobAppBarNavigationCallback(
                            onNavigateBack = remember(onEvent) { {
                                // Back navigation goes through the main container's dispatch as a
                                // CancelClicked event, not as a direct finish.
                                onEvent.invoke(TopAppBarUiContract.UiEvent.CancelClicked)
                            } },
                            onDismiss = remember { {} },
                        )
                    )

                    NPSSurveyScoreViewPager(onEvent, localBaseState)
                }
            }
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so no
            // events are handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.topAppBarUiContainer.uiEvents.collect { uiEvent ->
                    if (uiEvent is TopAppBarUiContract.UiEvent.CancelClicked) {
                        // The click is tracked before finish so the cancel is recorded while the
                        // activity is still alive.
                        trackAction(R.string.analytics_click, R.string.analytics_cancel_feedback_btn)
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.stateFlow.collect { uiState ->
                    if (uiState.onSendResultSuccessful) {
                        // Result code 1000 is set only on this path; the cancel path finishes
                        // without setting a result.
                        setResult(1000)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The state name comes from the navigation model, so it depends on what the caller put into
     * sourceTrack.
     */
    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackNamedState(
            npsActivityNavigationModel.sourceTrack,
            *stateResId
        )
    }

    /**
     * Unlike trackState, the action's state is always built from sourceResIds, whatever the
     * navigation model holds.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(
            AnalyticsUtil.buildStateFromResIds(this, *sourceResIds),
            *actionResId
        )
    }
}
