package au.com.zenroto.android.feature.solriria.capturemobile

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileScreen
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent.NavigationHandled
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.screen.topappbar.topAppBarNavigation

fun NavGraphBuilder.captureMobileScreen(
    onCompleted: () -> Unit,
    onSkipped: () -> Unit,
    topAppBarNavigationCallback: TobAppBarNavigationCallback,
) {
    composable(Screen.CaptureMobile.name) {
        val viewModel: CaptureMobileViewModel = viewModel()
        topAppBarNavigation(topAppBarContainer = viewModel.topAppBarContainer, topAppBarNavigationCallback)
        val state by viewModel.uiContainer.stateFlow.collectAsStateWithLifecycle()
        UiContract(state = state, onUiEvent = { event ->
            viewModel.uiContainer.dispatch(event)
        })
        // The cast assumes the container's state is always CaptureMobileUiContract.State. Any
        // other type throws ClassCastException.
        with((state as CaptureMobileUiContract.State)) {
            // Completion is checked first, so if both flags are set only onCompleted runs.
            if (isCompleted) {
                // The effect is keyed on the whole state, so it runs once per distinct state value
                // rather than on every recomposition.
                LaunchedEffect(this) {
                    onCompleted()
                    // NavigationHandled is dispatched only after the callback returns.
                    viewModel.uiContainer.dispatch(NavigationHandled)
                }
            } else if (isSkipped) {
                LaunchedEffect(this) {
                    onSkipped()
                    viewModel.uiContainer.dispatch(NavigationHandled)
                }
            }
        }
        CaptureMobileScreen(viewModel.uiContainer, viewModel.topAppBarContainer)
    }
}
