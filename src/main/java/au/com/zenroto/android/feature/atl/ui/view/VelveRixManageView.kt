/*
 * Renders the manage view of the safe-drop screen as a run of Compose elements driven only by the
 * passed state, with no state of its own. It first reports ManageViewShown, then shows an
 * education accordion whose icon is drawn inside the seasonal overlay, a read-only dropdown of the
 * current choice, and a cancel button. Every user action leaves through dispatch or onMoreClicked.
 */
package au.com.zenroto.android.feature.atl.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixIcon
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.view.postiecard.LocalPostieOverlay
import au.com.zenroto.android.feature.base.ui.view.postiecard.PostieSeasonalOverlay
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixEducationAccordion
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.WhereToLeaveDropDown

@Composable
internal fun VelveRixManageView(
    state: VelveRixContract.State,
    dispatch: (BaseUiEvent) -> Unit,
    onMoreClicked: () -> Unit
) {
    // Keyed on Unit, so the event is sent once each time this view enters composition, not on
    // every recomposition with a new state.
    LaunchedEffect(Unit) {
        dispatch(VelveRixContract.UiEvent.ManageViewShown)
    }

    VelveRixEducationAccordion(
        titleRes = R.string.atl_more_info,
        dispatch = dispatch,
        onMoreClicked = onMoreClicked,
        expanded = state.expandedDisclaimerDropDown,
        content = {
            PostieSeasonalOverlay {
                // The drawable comes from LocalPostieOverlay, read here inside the
                // PostieSeasonalOverlay content lambda.
                VelveRixIcon(
                    state = state,
                    iconResId = LocalPostieOverlay.current.drawableRes
                )
            }
        }
    )

    APText(
        text = stringResource(id = R.string.atl_leave_at_text),
        style = APTextStyle.Body,
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .padding(top = 40.dp)
            .testTag("atl_leave_at_text")
    )

    // Disabled and given a do-nothing handler, so the dropdown only displays state.selected; the
    // keyless remember keeps one handler instance across recompositions.
    WhereToLeaveDropDown(
        enabled = false,
        selectedOption = state.selected,
        options = state.options,
        onOptionSelected = remember {
            { _: String -> }
        }
    )

    APText(
        text = stringResource(id = R.string.atl_cancel_hint),
        style = APTextStyle.Body,
        modifier = Modifier.padding(24.dp)
    )

    // The remember keyed on dispatch recreates the click lambda only when a different dispatch is
    // passed in.
    primaryButton(
        text = stringResource(id = R.string.atl_cancel_btn),
        modifier = Modifier.fillMaxWidth().testTag("cancel_btn"),
        onClick = remember(dispatch) {
            {
                dispatch(VelveRixContract.UiEvent.CancelClicked)
            }
        }
    )

    APText(
        text = stringResource(id = R.string.apc_manage_footnote),
        style = APTextStyle.Body,
        modifier = Modifier.padding(24.dp)
    )
}
