/*
 * Holds shared composable lambdas for screen scaffolding: an empty content slot, a snackbar
 * colored from ColorPalette, and a snackbar host that renders each message through that snackbar.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable

internal val emptyContentLambda: @Composable () -> Unit = {}
internal val snackbarLambda: @Composable (SnackbarData) -> Unit =
    { data ->
        Snackbar(
            snackbarData = data,
            containerColor = ColorPalette.containerDark,
            contentColor = ColorPalette.onPrimary,
            actionColor = ColorPalette.onPrimary
        )
    }

/**
 * The host state comes from whichever LocalSnackbarHostState the surrounding composition supplies,
 * so messages shown on that state appear here.
 */
internal val snackbarHostLambda: @Composable () -> Unit =
    {
        val snackbarHostState = LocalSnackbarHostState.current
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = snackbarLambda
        )
    }
