/*
 * Backs the capture-mobile screen, holding the injected flow manager, top app bar container and
 * screen container. On creation it applies this route's step configuration to the top app bar,
 * then starts both containers listening for UI events.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui

import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContainer
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import javax.inject.Inject

class CaptureMobileViewModel : BaseViewModel() {

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: CaptureMobileUiContainer

    /**
     * Reading these lateinit fields requires injection to be done by the time this block runs;
     * otherwise UninitializedPropertyAccessException is thrown.
     */
    init {
        val route = Screen.CaptureMobile
        // With no step configuration for this route, the top app bar stays unchanged.
        solriRiaFlowManager.findStepConfiguration(route)?.let { topAppBarState ->
            topAppBarContainer.updateState { copyWith(topAppBarState) }
        }

        // Subscription happens once per view model, so events are not resubscribed on
        // recomposition.
        uiContainer.subscribeToUiEvents()
        topAppBarContainer.subscribeToUiEvents()
    }
}
