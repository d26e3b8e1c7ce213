package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.errorhandling.handleUiError
import au.com.zenroto.android.feature.base.compose.errorhandling.showResourceSnackBar
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

/**
 * A composable that provides a base layout with a scaffold, progress overlay, and common error/snackbar handling.
 * It wraps the main content and handles common UI states like loading, errors, and snackbars.
 *
 * @param commonState The common state representing the current state of the UI (e.g., loading, error, snackbar).
 * @param dispatch The function to dispatch UI events to the ViewModel.
 * @param topBar Optional composable for the top app bar, defaulting to an empty composable if not provided.
 * @param mainContent The main content composable where the primary UI components are displayed.
 */
@Composable
fun BaseContent(
    commonState: CommonState,
    dispatch: (BaseUiEvent) -> Unit,
    topBar: @Composable () -> Unit = {},
    mainContent: @Composable () -> Unit,
) {
    // Registers the lifecycle observer for as long as this content stays in composition, so the
    // ViewModel receives every lifecycle event through dispatch.
    observeLifecycle(dispatch)

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Descendants read this host through LocalSnackbarHostState, so they share the host the
    // Scaffold's SnackbarHost displays.
    CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
        Scaffold(
            topBar = topBar,
            snackbarHost = { SnackbarHost(LocalSnackbarHostState.current) },
            containerColor = Color.Transparent
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                mainContent()
                // Null whenever the state is not Leprechaun. The Box draws later children above
                // earlier ones, so this and the overlay sit over mainContent.
                val leprechaunState = (commonState as? CommonState.Leprechaun)?.state

                Leprechaun(
                    state = leprechaunState,
                    onHandled = { dispatch(CommonUiEvent.CommonStateHandled) },
                )

                // The overlay is visible only while the state is exactly Loading.
                ProgressOverlay(commonState == CommonState.Loading)

                // Handle errors / snackbars from the common state
                when (commonState) {
                    is CommonState.Error -> handleUiError(commonState.errorState, dispatch)
                    is CommonState.Snackbar ->
                        showResourceSnackBar(commonState.messageRes, commonState.dismissable, dispatch)

                    else -> {}
                }
            }
        }
    }
}

@Composable
fun observeLifecycle(dispatch: (BaseUiEvent) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Forward lifecycle events of the current owner to dispatch while in composition
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner, so a new owner gets the observer removed from the old lifecycle
        // and added to the new one.
        val observer = LifecycleEventObserver { _, event ->
            dispatch(CommonUiEvent.OnLifecycleEvent(event))
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer stops dispatch calls once this leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * With no default host, reading this outside a provider fails immediately instead of showing
 * snackbars nowhere.
 */
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> {
    error("No SnackbarHostState provided")
}
