/*
 * Registers the terms and conditions destination on a navigation graph and connects its view model
 * to the screen. The screen container's state drives one-shot callbacks for completion or an
 * opened link, and each callback is followed by a NavigationHandled event. The top app bar gets a
 * back handler and a close handler.
 */
package au.com.zenroto.android.feature.solriria.termsofuse

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsScreen
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract

fun NavGraphBuilder.addTermsAndConditionsScreen(onCompleted: () -> Unit, onOpenLink: (String) -> Unit, onNavigate: () -> Unit) {
    composable(route = Screen.TermsAndConditions.name) {
        val viewModel = viewModel<TermsAndConditionsViewModel>()
        val screenUiContainer = viewModel.uiContainer
        // Collected with lifecycle awareness, so each new state recomposes this block and
        // re-evaluates the when below.
        val state = screenUiContainer.stateFlow.collectAsStateWithLifecycle().value
        val onScreenUiEvent: (BaseUiEvent) -> Unit = {
            screenUiContainer.dispatch(it)
        }
        when {
            // Keyed on state, so the effect runs once per distinct state. Completion is checked
            // first, so when a link is also pending only onCompleted runs.
            state.isCompleted -> LaunchedEffect(state) {
                onCompleted()
                onScreenUiEvent(TermsAndConditionsUiContract.UiEvent.NavigationHandled)
            }
            // Hand the pending link to the caller, then mark the navigation as handled
            state.isWebViewOpen != null -> LaunchedEffect(state) {
                onOpenLink(state.isWebViewOpen!!)
                onScreenUiEvent(TermsAndConditionsUiContract.UiEvent.NavigationHandled)
            }
        }

        val activity = LocalActivity.current
        val topAppBarUiContainer = viewModel.topAppBarContainer
        // LocalActivity can be null, and in that case close does nothing.
        val onClose: () -> Unit = {
            activity?.finish()
        }
        TopAppBarNavigation(
            topAppBarUiContainer,
            TobAppBarNavigationCallback(
                onNavigate,
                onClose
            )
        )
        // Gets the same container instances the view model holds, so bar and content render from
        // shared state.
        TermsAndConditionsScreen(
            topAppBarUiContainer,
            screenUiContainer
        )
    }
}
