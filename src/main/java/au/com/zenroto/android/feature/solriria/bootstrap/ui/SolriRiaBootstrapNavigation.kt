/*
 * Registers the bootstrap navigation destination. It builds its view model through a factory that
 * carries the flow id, collects the container's state in a lifecycle-aware way, and renders the
 * screen from the common state. When the state reports completion or a start route, a one-shot
 * effect calls the matching callback and then dispatches a handled event, so the container can
 * clear that navigation request.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui

import app.ui.actions.SwitchFunction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapScreen
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import app.solriria.SolriRiaRetryAction

@Suppress("LongParameterList")
fun NavGraphBuilder.solriRiaBootstrapScreen(
    onSuccess: SolriRiaRetryAction,
    onStartSelectFlow: SwitchFunction,
    flowId: String?
) {
    composable(route = "SolriRiaBootstrap") {
        val viewModel = viewModel<SolriRiaBootstrapViewModel>(
            factory = SolriRiaBootstrapViewModelFactory(flowId = flowId)
        )
        val uiContainer = viewModel.uiContainer
        val state by uiContainer.stateFlow.collectAsStateWithLifecycle()
        val onEvent = uiContainer::dispatch
        val uiState = state
        UiContract<BaseUiEvent, _>(uiState, onEvent)

        // Completion is checked first, so if a start route is also set, only onSuccess runs.
        if (uiState.isCompleted) {
            // Keyed on the whole state, so the callback fires again only when a different state
            // value arrives, not on each recomposition.
            LaunchedEffect(uiState) {
                onSuccess.invoke()
                onEvent(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        } else if (uiState.startScreenRoute != null) {
            LaunchedEffect(uiState) {
                onStartSelectFlow.invoke(uiState.startScreenRoute)
                onEvent(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        }
        SolriRiaBootstrapScreen(
            state = uiState.commonState,
            onEvent = onEvent,
        )
    }
}
