/*
 * Shows snackbars on the host state read from LocalSnackbarHostState and reports what happened
 * through dispatch. Each public entry point resolves its strings, then goes through
 * SnackbarMessage or straight to ShowSnackBarWithAction. That function shows the snackbar, maps
 * the result to events and then dispatches CommonStateHandled. Retry snackbars carry NO_OP_ACTION,
 * and its identity is what marks a click.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import androidx.annotation.VisibleForTesting
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.ui.compose.LocalSnackbarHostState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import kotlinx.coroutines.launch

@Composable
fun NetworkErrorSnackbar(httpError: Int,
                         dispatch: (BaseUiEvent) -> Unit) {
    // Keyed on httpError, so the shown event fires once per distinct code rather than on every
    // recomposition.
    LaunchedEffect(httpError) {
        dispatch(CommonUiEvent.SnackbarNetworkErrorShown(httpError))
    }

    // Passing true always gives network errors a Retry button; the code is formatted into the
    // message as text.
    SnackbarMessage(
        stringResource(R.string.core_label_error_snackbar_with_code, httpError.toString()),
        true,
        dispatch
    )
}

@Composable
fun ErrorSnackbarComposable(
    errorRes: Int,
    isError: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    SnackbarMessage(stringResource(errorRes), isError, dispatch)
}

@Composable
fun SnackbarMessage(
    message: String,
    isRetryShown: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) {
    // With retry, the label and NO_OP_ACTION are passed; otherwise both are null, so the snackbar
    // has no button.
    when {
        isRetryShown -> ShowSnackBarWithAction(
            message,
            stringResource(R.string.label_retry),
            NO_OP_ACTION,
            dispatch
        )

        else -> ShowSnackBarWithAction(message, null, null, dispatch)
    }
}

@Composable
fun ErrorSnackbarMoreComposable(
    openMore: () -> Unit,
    dispatch: (BaseUiEvent) -> Unit
) {
    ShowSnackBarWithAction(
        message = stringResource(R.string.error_generic),
        actionLabel = stringResource(R.string.label_more),
        action = openMore,
        dispatch = dispatch
    )
}

@Composable
@VisibleForTesting
fun ShowSnackBarWithAction(
    message: String,
    actionLabel: String?,
    action: (() -> Unit)?,
    dispatch: (BaseUiEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = LocalSnackbarHostState.current

    // Keyed only on the host state, so a new message or action for the same host does not show
    // another snackbar.
    LaunchedEffect(snackbarHostState) {
        scope.launch {
            // Suspends until the snackbar is dismissed or its action is pressed.
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel
            )
            when (result) {
                SnackbarResult.Dismissed -> dispatch(CommonUiEvent.SnackbarSwiped)
                SnackbarResult.ActionPerformed -> {
                    // The action runs only when there is both an action and a non-blank label.
                    if (action != null &&
                        actionLabel?.isNotBlank() == true
                    ) {
                        action.invoke()
                        // This is an identity check, so only the shared retry lambda reports
                        // SnackbarClicked; openMore from the More snackbar does not.
                        if (action == NO_OP_ACTION) {
                            dispatch(CommonUiEvent.SnackbarClicked)
                        }
                    }
                }
            }
            // Runs after either result, so every shown snackbar ends with the state marked
            // handled.
            dispatch(CommonUiEvent.CommonStateHandled)
        }
    }
}

// Action of the retry snackbar; compared by identity to report a snackbar click.
val NO_OP_ACTION = {}

/**
 * dismissable is passed as the retry flag, so true adds a Retry button.
 */
@Composable
fun ErrorSnackbar(
    messageRes: Int,
    dismissable: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) = ErrorSnackbarComposable(messageRes, dismissable, dispatch)

@Composable
fun showErrorSnackbar(
    messageRes: Int,
    isError: Boolean,
    dispatch: (BaseUiEvent) -> Unit
) = ErrorSnackbarComposable(messageRes, isError, dispatch)
