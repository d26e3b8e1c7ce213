/*
 * Registers the capture-mobile destination in a navigation graph. Each composition gets the view
 * model, binds the top app bar, collects UI state and renders the screen. When the state reports
 * completion or skipping, a launched effect calls the matching callback and then dispatches
 * NavigationHandled back through the container.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.nav.NavigateToScreenAction
import app.solriria.SolriRiaNavAction
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileScreen
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.data.Screen

fun NavGraphBuilder.addCaptureMobileScreen(
    navigationCallback: NavigateToScreenAction,
    resultCallback: SolriRiaNavAction,
    topAppBarCallback: TobAppBarNavigationCallback
) {
    composable(route = Screen.CaptureMobile.name) {
        // viewModel() scopes the instance to this destination's back-stack entry, so it survives
        // recomposition.
        val viewModel: CaptureMobileViewModel = viewModel()
        TopAppBarNavigation(viewModel.topAppBarContainer, topAppBarCallback)
        val uiContainer = viewModel.uiContainer
        // Collection pauses while the lifecycle is below STARTED.
        val state = uiContainer.stateFlow.collectAsStateWithLifecycle()
        val onUiEvent: (BaseUiEvent) -> Unit = { uiEvent ->
            uiContainer.dispatch(uiEvent)
        }
        UiContract<BaseUiEvent, _>(state.value, onUiEvent)
        // The cast assumes the container only emits this contract's State; any other state type
        // throws ClassCastException.
        val uiState = state.value as CaptureMobileUiContract.State
        // Completion is checked first, so if both flags are set only navigationCallback runs,
        // never resultCallback.
        if (uiState.isCompleted) {
            // Keying the effect on the state value runs the callback once per distinct state
            // rather than on every recomposition.
            LaunchedEffect(uiState) {
                navigationCallback.invoke()
                onUiEvent(CaptureMobileUiContract.UiEvent.NavigationHandled)
            }
        } else if (uiState.isSkipped) {
            LaunchedEffect(uiState) {
                resultCallback.invoke()
                onUiEvent(CaptureMobileUiContract.UiEvent.NavigationHandled)
            }
        }
        CaptureMobileScreen(uiContainer, viewModel.topAppBarContainer)

    }
}
