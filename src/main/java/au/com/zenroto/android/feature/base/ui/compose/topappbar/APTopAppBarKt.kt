/*
 * Draws the shared top app bar for screens built on TopAppBarUiContract. State comes in from the
 * contract's stateFlow, and every control, the system back press and the cancel dialog send
 * UiEvents back through the contract's dispatch. The State extension functions at the end build
 * those click lambdas, so the bar, its actions and the dialog host share one mapping from control
 * to event. The title comes from the current navigation route through the state's mapper. The
 * cancel confirmation dialog is composed only when the state carries dialog resources and flags it
 * as showing.
 */
@file:JvmName("APTopAppBarKt")

package au.com.zenroto.android.feature.base.ui.compose.topappbar

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.textButton

/**
 * APTopAppBar is a composable function that displays a top app bar with optional actions and navigation.
 *
 * @param uiContract The UI contract that defines the state and events for the top app bar.
 * @param controller The navigation controller to handle navigation actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun APTopAppBar(
    uiContract: TopAppBarUiContract,
    controller: NavHostController? = null,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // bar keeps the last received state until collection resumes.
    val uiState by uiContract.stateFlow.collectAsStateWithLifecycle()
    // Remembered per contract so the lambda's identity stays stable across recompositions, which
    // lets the remember(onEvent) keys below keep their cached click handlers.
    val onEvent: (BaseUiEvent) -> Unit =
        remember(uiContract) { { uiEvent -> uiContract.dispatch(uiEvent) } }

    UiContract<Any, TopAppBarUiContract.State>(uiState, onEvent)

    // Called outside the AppTheme block below, so the dialog draws under the caller's theme rather
    // than the one the bar applies.
    CancelDialogHost(uiState, onEvent)

    // BackHandler is left enabled, so system back is always intercepted while the bar is composed.
    // Keying on the state rebuilds the handler when the flags change. For example, canCancel true
    // with hasBackButton false sends CancelClicked, and every other combination sends BackClicked.
    BackHandler(onBack = remember(uiState, onEvent) {
        uiState.backPressedAction(onEvent)
    })

    AppTheme {
        val topAppBarColors = TopAppBarDefaults.topAppBarColors()
        // outlineColor() becomes the container color unless it is Unspecified, in which case the
        // Material default container color is kept.
        val backgroundColor = outlineColor().takeIf { it != Color.Unspecified }
            ?: topAppBarColors.containerColor

        // Only the container color is replaced, and the other four colors are copied from the
        // Material defaults.
        TopAppBar(
            colors = TopAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = topAppBarColors.scrolledContainerColor,
                navigationIconContentColor = topAppBarColors.navigationIconContentColor,
                titleContentColor = topAppBarColors.titleContentColor,
                actionIconContentColor = topAppBarColors.actionIconContentColor
            ),
            title = {
                TopBarTitle(
                    backStackEntry = controller?.currentBackStackEntryAsState()?.value,
                    uiState = uiState
                )
            },
            navigationIcon = {
                if (uiState.hasBackButton) {
                    // Keyed on onEvent only. backButtonAction ignores the state and always sends
                    // BackClicked, so a cached lambda from an older state sends the same event.
                    IconButton(
                        onClick = remember(onEvent) { uiState.backButtonAction(onEvent) },
                        modifier = Modifier.testTag("top_bar_back_btn"),
                        content = {
                            Icon(
                                Icons.AutoMirrored.Default.ArrowBack,
                                contentDescription = "localized description"
                            )
                        }
                    )
                }
            },
            actions = {
                TopBarActions(
                    uiState = uiState,
                    onEvent = onEvent
                )
            }
        )
    }
}

@Composable
fun CancelDialogHost(
    uiState: TopAppBarUiContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    // Nothing is composed while cancelDialogResources is null, even if isConfirmCancelShowing is
    // true. With resources present, AnimatedVisibility animates the dialog in and out as the flag
    // changes.
    uiState.cancelDialogResources?.run {
        AnimatedVisibility(visible = uiState.isConfirmCancelShowing) {
            // Confirm sends CancelConfirmed and dismiss sends CancelDismissed. The host never
            // hides the dialog itself, so it stays until the state's flag changes.
            CancelDialog(
                cancelDialogResources = this@run,
                onConfirm = remember(onEvent) { uiState.confirmDialogAction(onEvent) },
                onCancel = remember(onEvent) { uiState.dismissDialogAction(onEvent) }
            )
        }
    }
}

/**
 * TopBarActions is a composable function that renders the actions for the top app bar.
 *
 * @param uiState The current UI state of the top app bar.
 * @param onEvent The event handler for UI events.
 */
@Composable
fun TopBarActions(
    uiState: TopAppBarUiContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    // Cancel and close are independent flags, so both, either or neither button may appear.
    if (uiState.canCancel) {
        textButton(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 8.dp)
                .testTag("btn_cancel"),
            text = stringResource(R.string.abdp_cancel),
            false,
            color = MaterialTheme.colorScheme.primary,
            onClick = remember(onEvent) { uiState.cancelButtonAction(onEvent) }
        )
    }

    // Close sends CancelConfirmed directly, the same event as the dialog's confirm button, with no
    // dialog step in between.
    if (uiState.canClose) {
        IconButton(
            onClick = remember(onEvent) { uiState.closeButtonAction(onEvent) },
            modifier = Modifier.testTag("top_bar_btn_close"),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "localized close"
                )
            }
        )
    }
}

@Composable
fun TopBarTitle(
    backStackEntry: NavBackStackEntry?,
    uiState: TopAppBarUiContract.State
) {
    // The route is null when no controller was passed or the back stack has no entry, and the
    // mapper is still invoked with that null.
    val route = backStackEntry?.destination?.route
    // Ids of zero or below count as no title. For example, a mapper returning 0 for a route leaves
    // the title slot empty instead of resolving resource 0.
    val titleStringId = uiState.routeToTitleMapper
        ?.invoke(route)
        ?.takeIf { it > 0 }

    titleStringId?.let { titleResId ->
        APText(
            style = APTextStyle.Title,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .testTag("top_bar_title"),
            text = stringResource(id = titleResId)
        )
    }
}

/**
 * The actions of the bar's controls: each sends the event that the bar's container handles.
 * System back asks to cancel a cancellable flow that shows no back button.
 */
fun TopAppBarUiContract.State.backPressedAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    if (canCancel && !hasBackButton) cancelButtonAction(onEvent) else backButtonAction(onEvent)

/**
 * Each builder returns a new lambda on every call, which is why callers wrap them in remember.
 */
fun TopAppBarUiContract.State.backButtonAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    { onEvent(TopAppBarUiContract.UiEvent.BackClicked) }

fun TopAppBarUiContract.State.cancelButtonAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    { onEvent(TopAppBarUiContract.UiEvent.CancelClicked) }

/**
 * Close maps to the same CancelConfirmed event as confirmDialogAction, so handlers cannot tell a
 * close press from a confirmed dialog.
 */
fun TopAppBarUiContract.State.closeButtonAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    { onEvent(TopAppBarUiContract.UiEvent.CancelConfirmed) }

fun TopAppBarUiContract.State.confirmDialogAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    { onEvent(TopAppBarUiContract.UiEvent.CancelConfirmed) }

fun TopAppBarUiContract.State.dismissDialogAction(onEvent: (BaseUiEvent) -> Unit): () -> Unit =
    { onEvent(TopAppBarUiContract.UiEvent.CancelDismissed) }
