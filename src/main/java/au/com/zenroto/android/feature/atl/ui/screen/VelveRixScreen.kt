/*
 * Draws a screen whose body depends on the initial status in a state flow, plus a small tinted
 * icon for that screen's views. VelveRixScreen collects the container's state with lifecycle
 * awareness and wraps the container's dispatch in one stable function. It nests the body inside an
 * overlay, the app theme and BaseContent, which also receives the common state and a top app bar.
 * Inside a scrolling column, the status picks one of four views. Each view gets the dispatch
 * function and a remembered LearnMoreClickAction built from dispatch, the status and a fixed
 * integer that differs per branch.
 */
package au.com.zenroto.android.feature.atl.ui.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.feature.atl.ui.view.VelveRixErrorView
import au.com.zenroto.android.feature.atl.ui.view.VelveRixManageView
import au.com.zenroto.android.feature.atl.ui.view.VelveRixPendingView
import au.com.zenroto.android.feature.atl.ui.view.VelveRixRequestView
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.createTintedLayerDrawable
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.createNavigationCallback
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixSeasonalOverlay
import app.velverix.LearnMoreClickAction
import termsofuse.EventDispatchAction

@Composable
internal fun VelveRixIcon(state: VelveRixContract.State, @DrawableRes iconResId: Int) {
    // The milestone colour from state is applied inside the drawable itself, so the bitmap below
    // already carries its final colours and Icon must not tint it again.
    val drawable = createTintedLayerDrawable(iconResId, state.milestoneColor)

    // toBitmap renders the drawable at its intrinsic size, and Icon then lays it out at 48dp
    // inside 16dp padding; a null contentDescription marks the icon as decorative for
    // accessibility services.
    Icon(
        bitmap = drawable.toBitmap().asImageBitmap(),
        contentDescription = null,
        modifier =
            Modifier
                .padding(16.dp)
                .size(48.dp)
                .testTag("drawable_icon"),
        tint = Color.Unspecified, // don't apply any extra tint
    )
}

@Composable
fun VelveRixScreen(
    uiContract: VelveRixUiContainer,
    topAppBarUiContract: TopAppBarUiContainer,
) {
    // Remembered so the same controller survives recomposition; the top bar and the navigation
    // callback built in the content both act on this one instance.
    val navigationController = rememberNavController()
    // Collection pauses while the lifecycle is below STARTED, and each new state the container
    // emits recomposes the screen.
    val uiState = uiContract.stateFlow.collectAsStateWithLifecycle()

    // Keyed on uiContract, so the same function object is handed down on every recomposition until
    // the container changes; the remember calls below use dispatch as a key and would rebuild
    // their actions every time if this were a fresh lambda.
    val dispatch =
        remember(uiContract) {
            fun(uiEvent: BaseUiEvent) {
                uiContract.dispatch(uiEvent)
            }
        }

    UiContract<BaseUiEvent, VelveRixContract.State>(uiState.value, dispatch)
    val state = uiState.value as VelveRixContract.State
    VelveRixSeasonalOverlay {
        AppTheme {
            BaseContent(
                commonState = state.commonState,
                dispatch = dispatch,
                topBar = { APTopAppBar(topAppBarUiContract, navigationController) },
                content = {
                    val activity = LocalActivity.current as Activity
                    val navigationCallBack = createNavigationCallback(activity, navigationController)
                    TopAppBarNavigation(topAppBarUiContract, navigationCallBack)

                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(color = outlineColor(), shape = RectangleShape)
                                .padding(horizontal = 24.dp, vertical = 0.dp)
                                .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // INVALID is matched by type because it carries showLearnMore and reason,
                        // while the other statuses are compared by equality; any status not listed
                        // reaches else and leaves the column empty.
                        when (state.initialVelveRixStatus) {
                            VelveRixContract.ExistingVelveRixStatus.PENDING -> {
                                // Rebuilt only when dispatch or the status changes; the third
                                // argument is 0 here and 1, 2 and 3 in the other branches, so each
                                // branch builds a distinct action.
                                val onLearnMoreClickDispatch =
                                    remember(dispatch, state.initialVelveRixStatus) {
                                        LearnMoreClickAction(
                                            dispatch,
                                            state.initialVelveRixStatus,
                                            0,
                                        )
                                    }
                                VelveRixPendingView(state, dispatch, onLearnMoreClickDispatch)
                            }

                            is VelveRixContract.ExistingVelveRixStatus.INVALID -> {
                                // Copying the status into a local lets it be smart cast to
                                // INVALID, which exposes showLearnMore and reason.
                                val initialVelveRixStatus = state.initialVelveRixStatus
                                // The error view receives two remembered actions: an
                                // EventDispatchAction built from 2 and dispatch, rebuilt only when
                                // dispatch changes, and a LearnMoreClickAction with third argument
                                // 1, also rebuilt when the status changes.
                                VelveRixErrorView(
                                    initialVelveRixStatus.showLearnMore,
                                    initialVelveRixStatus.reason,
                                    dispatch,
                                    remember(dispatch) { EventDispatchAction(2, dispatch) },
                                    remember(dispatch, state.initialVelveRixStatus) {
                                        LearnMoreClickAction(
                                            dispatch,
                                            state.initialVelveRixStatus,
                                            1,
                                        )
                                    },
                                )
                            }

                            VelveRixContract.ExistingVelveRixStatus.MANAGE -> {
                                val onLearnMoreClickDispatch =
                                    remember(dispatch, state.initialVelveRixStatus) {
                                        LearnMoreClickAction(
                                            dispatch,
                                            state.initialVelveRixStatus,
                                            2,
                                        )
                                    }
                                VelveRixManageView(state, dispatch, onLearnMoreClickDispatch)
                            }

                            VelveRixContract.ExistingVelveRixStatus.REQUEST -> {
                                val onLearnMoreClickDispatch =
                                    remember(dispatch, state.initialVelveRixStatus) {
                                        LearnMoreClickAction(
                                            dispatch,
                                            state.initialVelveRixStatus,
                                            3,
                                        )
                                    }
                                // As in the pending and manage branches, the view gets the whole
                                // state, dispatch and the action remembered just above.
                                VelveRixRequestView(state, dispatch, onLearnMoreClickDispatch)
                            }

                            else -> {}
                        }
                    }
                },
            )
        }
    }
}
