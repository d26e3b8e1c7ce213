/*
 * Connects a TopAppBarUiContainer to real navigation. It collects the container's state in a
 * lifecycle-aware way and sends UI events back through dispatch. When the state carries a pending
 * dismiss or back press, it runs the matching callback inside an effect and then dispatches
 * NavigationHandled so the flags are cleared.
 */
package au.com.zenroto.android.feature.solriria.screen.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.feature.base.compose.mvi.UiContract

@Composable
fun topAppBarNavigation(
    topAppBarContainer: TopAppBarUiContainer,
    navigationCallback: TobAppBarNavigationCallback
) {
    val uiState by topAppBarContainer.stateFlow.collectAsStateWithLifecycle()

    UiContract(uiState) { uiEvent ->
        topAppBarContainer.dispatch(uiEvent)
    }

    // Run the pending navigation once, then tell the container it has been handled
    when {
        // Dismiss is checked first, so if both flags are set, only onDismiss runs.
        uiState.isDismissed -> {
            LaunchedEffect(uiState) {
                navigationCallback.onDismiss()
                // Clearing the flags takes this branch out of composition; otherwise any later
                // state change would restart the effect and navigate again.
                topAppBarContainer.dispatch(TopAppBarUiContract.UiEvent.NavigationHandled)
            }
        }

        uiState.isBackPressed -> {
            LaunchedEffect(uiState) {
                navigationCallback.onNavigateBack()
                topAppBarContainer.dispatch(TopAppBarUiContract.UiEvent.NavigationHandled)
            }
        }
    }
}
