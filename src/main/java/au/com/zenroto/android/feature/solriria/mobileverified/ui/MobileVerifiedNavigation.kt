/*
 * Adds the mobile verified destination to a navigation graph, under the route
 * Screen.MobileVerified.name. On each composition it gets the view model, collects the container
 * state in a lifecycle-aware way, and publishes that state with a dispatch lambda through
 * UiContract. It then draws the top bar and the screen. Once the state reports completion, it runs
 * the continue action and then tells the container that navigation was handled.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.solriria.SolriRiaNavAction
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedScreen
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract

internal fun NavGraphBuilder.addMobileVerifiedScreen(
    onContinue: SolriRiaNavAction,
    topAppBarNavigationCallback: TobAppBarNavigationCallback
) {
    composable(
        route = Screen.MobileVerified.name
    ) {
        // Inside a navigation composable, viewModel() is scoped to this back stack entry, so the
        // same instance survives recompositions.
        val viewModel: MobileVerifiedViewModel = viewModel()

        // UiContainer State
        val uiContainer = viewModel.uiContainer
        val uiContainerState by uiContainer.stateFlow.collectAsStateWithLifecycle()
        // Keying remember on uiContainer keeps one lambda instance across recompositions, rather
        // than making a new one each time.
        val uiContainerEvent = remember(uiContainer) {
            { uiEvent: BaseUiEvent -> uiContainer.dispatch(uiEvent) }
        }
        UiContract<BaseUiEvent, _>(
            state = uiContainerState,
            dispatch = uiContainerEvent
        )

        if (uiContainerState.isCompleted) {
            // Keyed on the state, so the effect starts once per distinct completed state and is
            // not restarted by recompositions with an equal state.
            LaunchedEffect(uiContainerState) {
                onContinue.invoke()
                // Sent only after onContinue, so the container hears that navigation was done
                // after it has actually been triggered.
                uiContainerEvent.invoke(MobileVerifiedUiContract.UiEvent.NavigationHandled)
            }
        }

        // TopAppBar handling
        val topAppBarContainer = viewModel.topAppBarContainer
        TopAppBarNavigation(topAppBarContainer, topAppBarNavigationCallback)

        // Mobile Verified Screen
        MobileVerifiedScreen(topAppBarContainer, uiContainer)
    }
}
