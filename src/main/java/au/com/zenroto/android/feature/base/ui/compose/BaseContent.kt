@file:JvmName("BaseContentKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbar
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.showError
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent

/**
 * Reading this outside a BaseContent throws, because there is no default SnackbarHostState to fall
 * back on.
 */
val LocalSnackbarHostState =
    compositionLocalOf<SnackbarHostState> { error("CompositionLocal LocalSnackarHostState not present") }

/**
 * BaseContent is a container to manage the common state across all screens.
 *
 * Can be used as is but it's recommended to create a wrapper.
 *
 * Each screen can add its own content via "content" lambda
 *
 * SnackbarHost can added or disabled.
 *
 * It's job is to display/override common UI (progress/error etc) render these "globals" (such as Leprechaun) &
 * And the actual content of the screen
 */
@Composable
fun BaseContent(
    commonState: CommonState,
    dispatch: (BaseUiEvent) -> Unit,
    topBar: @Composable () -> Unit = {},
    showSnackbarHost: Boolean = true,
    content: @Composable () -> Unit
) {
    observeLifecycle(dispatch = dispatch)

    // see error snackbar
    val snackBarHostState = remember { SnackbarHostState() }

    // Wrapping the Scaffold means the snackbar host and everything in content read this same
    // instance.
    CompositionLocalProvider(
        LocalSnackbarHostState provides snackBarHostState
    ) {
        Scaffold(
            // An app can create their own topBar for their BaseContent
            topBar = topBar,
            snackbarHost = if (showSnackbarHost) {
                { SnackbarHost(LocalSnackbarHostState.current, snackbar = { Snackbar(it) }) }
            } else {
                { }
            },
            containerColor = Color.Transparent,
            content = { padding ->
                BaseContentBody(
                    showSnackbarHost = showSnackbarHost,
                    values = padding,
                    content = content,
                    commonState = commonState,
                    dispatch = dispatch)
            }
        )
    }
}

@Composable
fun BaseContentBody(
    showSnackbarHost: Boolean,
    values: PaddingValues,
    content: @Composable () -> Unit,
    commonState: CommonState,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Scaffold's inner padding is applied only when the snackbar host is shown. Otherwise content
    // is laid out from the edges, under any topBar.
    Box(
        when (showSnackbarHost) {
            true -> Modifier.padding(values)
            else -> Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp)
        }
    ) {
        content()

        // Declared after content so it draws above it. Its state is null unless commonState is
        // Leprechaun, and onDismiss stays the same lambda until dispatch changes.
        Leprechaun(
            Modifier,
            state = (commonState as? CommonState.Leprechaun)?.state,
            onDismiss = remember(dispatch) { { dispatch(CommonUiEvent.CommonStateHandled) } })
    }

    // commonState holds one value, so the overlay never appears together with an error or
    // snackbar.
    ProgressOverlayView(commonState == CommonState.Loading, 0f)

    when (commonState) {
        is CommonState.Error -> showError(errorState = commonState.errorState, dispatch = dispatch)
        is CommonState.Snackbar -> ErrorSnackbar(
            messageRes = commonState.messageRes,
            dismissable = commonState.dismissable,
            dispatch = dispatch
        )

        else -> { /* do nothing */ }
    }
}

/**
 * Observing Lifecycle to be able to dispatch to the UI BaseContent
 */
@Composable
fun observeLifecycle(dispatch: (BaseUiEvent) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and adds a fresh one.
    // Adding an observer replays the events up to the current state, so OnCreate, OnStart and OnResume
    // are dispatched even when the screen is already resumed.
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // ON_DESTROY and ON_ANY are not forwarded.
                Lifecycle.Event.ON_CREATE -> dispatch(LifecycleUiEvent.OnCreate)
                Lifecycle.Event.ON_START -> dispatch(LifecycleUiEvent.OnStart)
                Lifecycle.Event.ON_RESUME -> dispatch(LifecycleUiEvent.OnResume)
                Lifecycle.Event.ON_PAUSE -> dispatch(LifecycleUiEvent.OnPause)
                Lifecycle.Event.ON_STOP -> dispatch(LifecycleUiEvent.OnStop)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            // need to unregister event handler
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
