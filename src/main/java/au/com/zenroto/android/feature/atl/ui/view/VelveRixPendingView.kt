/*
 * Renders the pending view: it reports PendingViewShown once on entering composition, then shows
 * the education accordion with a pending title and a fixed drawable, with no seasonal overlay
 * around the icon.
 */
package au.com.zenroto.android.feature.atl.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixIcon
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixEducationAccordion

@Composable
internal fun VelveRixPendingView(
    state: VelveRixContract.State,
    dispatch: (BaseUiEvent) -> Unit,
    onMoreClicked: () -> Unit
) {
    LaunchedEffect(Unit) {
        dispatch(VelveRixContract.UiEvent.PendingViewShown)
    }

    // Expansion follows state.expandedDisclaimerDropDown; taps go out through dispatch and
    // onMoreClicked.
    VelveRixEducationAccordion(
        titleRes = R.string.atl_pending_more_info,
        dispatch = dispatch,
        onMoreClicked = onMoreClicked,
        expanded = state.expandedDisclaimerDropDown,
        content = {
            VelveRixIcon(
                state = state,
                iconResId = R.drawable.gdp_safe_paw
            )
        }
    )
}
