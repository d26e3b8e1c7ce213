/*
 * Adds the mobile-verified destination to a Compose navigation graph, using the Screen entry's
 * name as its route. Each composition gets the view model, reads its UI state, wires the top app
 * bar callbacks and renders the screen from the view model's two containers. When the state
 * reports completion, the caller's onDone runs and the view model is told that navigation was
 * handled.
 */
package au.com.zenroto.android.feature.solriria.mobileverified

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import au.com.zenroto.android.feature.base.compose.mvi.use
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.screen.MobileVerifiedScreen
import au.com.zenroto.android.feature.solriria.mobileverified.screen.MobileVerifiedUiContract
import au.com.zenroto.android.feature.solriria.screen.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.screen.topappbar.topAppBarNavigation
import androidx.compose.runtime.LaunchedEffect

fun NavGraphBuilder.mobileVerifiedScreen(
    onDone: () -> Unit,
    topAppBarNavigationCallback: TobAppBarNavigationCallback
) {
    val screen = Screen.MobileVerified
    composable(route = screen.name) {
        val viewModel: MobileVerifiedViewModel = viewModel()
        // The cast below expects MobileVerifiedUiContract.State, and any other state type throws
        // ClassCastException.
        val (state, onUiEvent) = use(viewModel.uiContainer)
        (state as MobileVerifiedUiContract.State).let { verificationState ->
            if (verificationState.isCompleted) {
                // Keyed on the state, the effect runs once per distinct completed state, not on
                // every recomposition. onDone runs before NavigationHandled is sent.
                LaunchedEffect(verificationState) {
                    onDone()
                    onUiEvent(MobileVerifiedUiContract.UiEvent.NavigationHandled)
                }
            }
        }

        topAppBarNavigation(viewModel.topAppBarContainer, navigationCallback = topAppBarNavigationCallback)

        MobileVerifiedScreen(
            topAppBarContract = viewModel.topAppBarContainer,
            uiContract = viewModel.uiContainer
        )
    }
}
