/*
 * Turns top-bar state flags into navigation: TopAppBarNavigation reads the container's state, runs
 * the matching callback, then sends NavigationHandled so the container clears both flags.
 */
package au.com.zenroto.android.feature.base.ui.compose.topappbar

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import au.com.zenroto.android.feature.base.ui.compose.mvi.use

/**
 * When activity is null, both actions do nothing once the back stack is empty.
 */
fun createNavigationCallback(activity: Activity?, navController: NavController) =
    TobAppBarNavigationCallback(
        // Falls back to closing the activity when there is nothing left to pop
        onNavigateBack = { if (!navController.popBackStack()) activity?.finish() },
        onDismiss = { activity?.finish() }
    )

@Composable
fun TopAppBarNavigation(
    container: TopAppBarUiContainer,
    callback: TobAppBarNavigationCallback
) {
    val (state, sendEvent) = container.use()

    // Dismiss wins when both flags are set, and keying LaunchedEffect on state reruns it only when
    // a new state arrives.
    when {
        state.isDismissed ->
            LaunchedEffect(state) {
                callback.onDismiss()
                sendEvent(TopAppBarUiContract.UiEvent.NavigationHandled)
            }
        state.isBackPressed ->
            LaunchedEffect(state) {
                callback.onNavigateBack()
                sendEvent(TopAppBarUiContract.UiEvent.NavigationHandled)
            }

    }
}
