/*
 * Builds a request form: an education accordion, an optional item-count note, a where-to-leave
 * dropdown, a switch that expands an animated requirements list, and a submit button.
 * VelveRixRequestView reads VelveRixContract.State and turns each user action into a UiEvent
 * passed to dispatch, leaving state changes to whoever handles those events. The switch's expanded
 * flag is the exception. It lives locally in VelveRixRequestToggle, so the requirements list
 * appears from that value rather than from State.
 */
package au.com.zenroto.android.feature.atl.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.base.ui.compose.BulletList
import au.com.zenroto.android.feature.base.ui.compose.SwitchNavigationItem
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixEducationAccordion
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.WhereToLeaveDropDown

/**
 * Kept as a lambda value with an AnimatedVisibilityScope receiver so it can be passed directly as
 * AnimatedVisibility content. The 32 dp start padding indents the whole block.
 */
val velveRixRequestView: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.padding(start = 32.dp, bottom = 16.dp)) {
        Divider()
        APText(style = APTextStyle.Body,
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(id = R.string.request_safe_drop_requirements_reasons)
        )
        // Three string resource ids, rendered as bullets in the order listed.
        BulletList(lineText = listOf(
            R.string.request_safe_drop_requirements_list_1,
            R.string.request_safe_drop_requirements_list_2_new,
            R.string.request_safe_drop_requirements_list_3,
        ))
    }
}

@Composable
internal fun VelveRixRequestToggle(dispatch: (BaseUiEvent) -> Unit) {
    // remember keeps the flag across recompositions, but it starts false again whenever the toggle
    // re-enters composition, because nothing here seeds it from State.
    val expandGdp = remember { mutableStateOf(value = false) }
    OutlinedCard(modifier = Modifier.padding(top = 24.dp)) {
        // remember(dispatch) reuses the same callback until a different dispatch instance arrives,
        // so the switch is not handed a new lambda on every recomposition.
        SwitchNavigationItem(
            text = stringResource(id = R.string.gdp_question),
            modifier = Modifier.testTag("gdp_toggle"),
            onCheckedChange = remember(dispatch) {
                {
                    // The local flag is set before dispatching, so the card animates whatever the
                    // handler does with ChangeGlobalSettingToggle.
                    expandGdp.value = it
                    dispatch(VelveRixContract.UiEvent.ChangeGlobalSettingToggle(isChecked = it))
                }
            }
        )
        // The requirements block slides open vertically when the flag turns true and collapses
        // when it turns false.
        AnimatedVisibility(
            visible = expandGdp.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = velveRixRequestView
        )
    }
}

@Composable
internal fun VelveRixRequestView(
    state: VelveRixContract.State,
    dispatch: (BaseUiEvent) -> Unit,
    onMoreClicked: () -> Unit
) {
    // Keyed on Unit, so RequestViewShown is sent once each time the view enters composition, not
    // on recompositions or state changes.
    LaunchedEffect(Unit) {
        dispatch(VelveRixContract.UiEvent.RequestViewShown)
    }

    // Whether the accordion is open comes from state.expandedDisclaimerDropDown, so it follows
    // State rather than holding its own flag.
    VelveRixEducationAccordion(
        titleRes = R.string.atl_request_more_info,
        dispatch = dispatch,
        onMoreClicked = onMoreClicked,
        expanded = state.expandedDisclaimerDropDown
    )

    // A size of zero or one shows no note. A size of 2 uses the fixed few-items string, and
    // anything larger formats the count in; for example, 5 yields atl_items_text with 5.
    if (state.consignmentSize > 1) {
        // The two padding calls add up: 32 dp on each side first, then 40 dp above and 32 dp
        // below, with the test tag applied between them.
        APText(
            text = when (val size = state.consignmentSize) {
                2 -> stringResource(id = R.string.atl_few_items_text)
                else -> stringResource(id = R.string.atl_items_text, size)
            },
            style = APTextStyle.Body,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .testTag("atl_items_text")
                .padding(top = 40.dp, bottom = 32.dp)
        )
    }

    // The dropdown is always enabled, and what it marks as selected comes from state.selected. A
    // choice goes out as ChangeSafePlace from VelveRixPreferenceContract through this same
    // dispatch.
    WhereToLeaveDropDown(
        enabled = true,
        selectedOption = state.selected,
        options = state.options,
        onOptionSelected = remember(dispatch) {
            { code: String ->
                dispatch(VelveRixPreferenceContract.UiEvent.ChangeSafePlace(code))
            }
        }
    )

    // The toggle receives only dispatch, no State, which is why its expansion is tracked locally.
    VelveRixRequestToggle(dispatch = dispatch)

    primaryButton(
        text = stringResource(id = R.string.atl_submit_btn),
        modifier = Modifier
            .padding(top = 40.dp, bottom = 16.dp)
            .fillMaxWidth()
            .testTag("submit_btn"),
        onClick = remember(dispatch) {
            {
                // Only the event is sent; nothing here checks the selection or the toggle before
                // submitting.
                dispatch(VelveRixContract.UiEvent.SubmitClicked)
            }
        }
    )
}
