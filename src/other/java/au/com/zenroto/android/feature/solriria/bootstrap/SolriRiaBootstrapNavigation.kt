/*
 * Registers the bootstrap destination in a navigation graph: its composable builds the view model
 * from screenArg, collects its state with lifecycle awareness, and turns two state flags into
 * one-off navigation callbacks, each followed by a NavigationHandled event sent back to the view
 * model.
 */
package au.com.zenroto.android.feature.solriria.bootstrap

import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.solriria.bootstrap.screen.SolriRiaBootstrapScreen
import au.com.zenroto.android.feature.solriria.bootstrap.screen.SolriRiaBootstrapUiContract
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract

fun NavGraphBuilder.addSolriRiaBootstrapScreen(
    onNavigate: () -> Unit,
    onRouteSelected: (String) -> Unit,
    screenArg: String
) {
    composable("SolriRiaBootstrap") {
        // The factory runs only when no view model exists yet for this back stack entry, so
        // screenArg is applied once per entry and not on each recomposition.
        val viewModel: SolriRiaBootstrapViewModel =
            viewModel(factory = SolriRiaBootstrapViewModelFactory(screenArg))

        val state = viewModel.uiContainer.stateFlow.collectAsStateWithLifecycle()
        val onUiEvent = viewModel.uiContainer::dispatch
        // The state value is read once and used for the whole composition pass
        val value = state.value
        UiContract(value, onUiEvent)

        val currentState = value as SolriRiaBootstrapUiContract.State
        if (currentState.isCompleted) {
            // Keyed on the state, the effect fires once for each distinct state value, and
            // isCompleted takes precedence over startScreenRoute when both are set.
            LaunchedEffect(currentState) {
                onNavigate()
                onUiEvent(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        } else if (currentState.startScreenRoute != null) {
            LaunchedEffect(currentState) {
                onRouteSelected(currentState.startScreenRoute)
                onUiEvent(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        }

        SolriRiaBootstrapScreen(currentState.commonState, onUiEvent)
    }
}
