/*
 * Composables that show a snackbar through the host state taken from LocalSnackbarHostState and
 * report its outcome to the caller through dispatch. The public overloads turn string resources
 * into text and all lead to the private ShowSnackBarWithAction, which awaits showSnackbar. Its
 * result picks the events sent, and CommonStateHandled follows either result.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling

import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.LocalSnackbarHostState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import kotlinx.coroutines.launch

// Action of the dismiss button; compared by identity to report a snackbar click.
val SNACKBAR_DISMISS: () -> Unit = {}

@Composable
fun ShowSnackBar(
    @StringRes resId: Int,
    httpCode: Int,
    withDismissAction: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Keyed on httpCode, so SnackbarNetworkErrorShown is sent once per code value rather than on
    // every recomposition.
    LaunchedEffect(httpCode) {
        dispatch(CommonUiEvent.SnackbarNetworkErrorShown(httpCode))
    }
    // The code fills the string's format argument as text, so 404 becomes "404".
    val message = stringResource(resId, httpCode.toString())
    ShowSnackBar(message, withDismissAction, dispatch)
}

@Composable
fun ShowSnackBar(
    @StringRes resId: Int,
    withDismissAction: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    val message = stringResource(resId)
    ShowSnackBar(message, withDismissAction, dispatch)
}

@Composable
private fun ShowSnackBar(
    message: String,
    withDismissAction: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    if (withDismissAction) {
        ShowSnackBarWithAction(
            message = message,
            actionLabel = stringResource(R.string.dismiss),
            action = SNACKBAR_DISMISS,
            dispatch = dispatch
        )
    } else {
        // Without a label, the guard in the ActionPerformed branch never invokes an action.
        ShowSnackBarWithAction(message, null, null, dispatch)
    }
}

@Composable
fun ShowSnackBarWithAction(
    resId: Int,
    actionResId: Int?,
    action: (() -> Unit)?,
    dispatch: (BaseUiEvent) -> Unit
) {
    val message = stringResource(resId)
    val actionLabel = actionResId?.let { stringResource(it) }
    ShowSnackBarWithAction(message, actionLabel, action, dispatch)
}

@Composable
private fun ShowSnackBarWithAction(
    message: String,
    actionLabel: String?,
    action: (() -> Unit)?,
    dispatch: (BaseUiEvent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current
    // Keyed only on the host state, so a new message alone does not relaunch the snackbar.
    LaunchedEffect(snackbarHostState) {
        coroutineScope.launch {
            val result = snackbarHostState.showSnackbar(message, actionLabel)
            when (result) {
                SnackbarResult.ActionPerformed -> {
                    // A null or blank label counts as no action.
                    if (action != null && actionLabel != null && actionLabel.isNotBlank()) {
                        action.invoke()
                        // Identity check: only the shared dismiss lambda reports SnackbarClicked,
                        // not a caller's own action.
                        if (action == SNACKBAR_DISMISS) {
                            dispatch(CommonUiEvent.SnackbarClicked)
                        }
                    }
                }
                SnackbarResult.Dismissed -> {
                    dispatch(CommonUiEvent.SnackbarSwiped)
                }
            }
            // Runs after showSnackbar returns, whatever the result.
            dispatch(CommonUiEvent.CommonStateHandled)
        }
    }
}
