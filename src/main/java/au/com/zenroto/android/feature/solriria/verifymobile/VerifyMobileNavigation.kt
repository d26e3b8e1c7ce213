/*
 * Registers the verify-mobile destination in a navigation graph and connects it to its view model.
 * On each composition it attaches the container's SMS listener to the hosting activity's lifecycle
 * and collects the container's state. It turns a completed or skipped state into the caller's
 * onDone or onFailed callback, then dispatches NavigationHandled. Last, it draws the top bar and
 * the screen from the view model's containers.
 */
package au.com.zenroto.android.feature.solriria.verifymobile

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.ui.platform.LocalContext
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileScreen
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract

fun NavGraphBuilder.registerVerifyMobileScreen(
    onDone: () -> Unit,
    onFailed: () -> Unit,
    navigationCallback: TobAppBarNavigationCallback
) {
    // The route string is the enum constant's name, so navigation to this screen must use
    // Screen.VerifyMobile.name.
    composable(Screen.VerifyMobile.name) {
        val viewModel: VerifyMobileViewModel = viewModel()
        // The context is cast to SolriRiaActivity, so this destination works only inside that
        // activity; anywhere else the cast throws ClassCastException.
        val context = LocalContext.current

        (context as SolriRiaActivity).lifecycle.addObserver(viewModel.uiContainer.smsListener)

        val uiContainer = viewModel.uiContainer
        val stateValue by uiContainer.stateFlow.collectAsStateWithLifecycle()
        // Keyed on the container, so the same dispatch lambda is kept across recompositions and
        // rebuilt only when the container instance changes.
        val dispatch: (BaseUiEvent) -> Unit = remember(uiContainer) {
            { uiEvent -> uiContainer.dispatch(uiEvent) }
        }
        UiContract<BaseUiEvent, _>(stateValue, dispatch)
        val state = stateValue as VerifyMobileUiContract.State

        // Completed is checked first, so if both flags are set, only onDone runs.
        if (state.isCompleted) {
            // Keyed on the state, so the callback and the follow-up dispatch run once for each
            // distinct state value, not on every recomposition.
            LaunchedEffect(state) {
                onDone()
                dispatch(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        } else if (state.isSkipped) {
            LaunchedEffect(state) {
                onFailed()
                dispatch(VerifyMobileUiContract.UiEvent.NavigationHandled)
            }
        }

        // Back and close actions from the top bar are forwarded to the navigation callback given
        // to registerVerifyMobileScreen.
        TopAppBarNavigation(
            viewModel.topAppBarContainer,
            navigationCallback
        )

        VerifyMobileScreen(
            topAppBarContainer = viewModel.topAppBarContainer,
            verifyContainer = viewModel.uiContainer
        )
    }
}
