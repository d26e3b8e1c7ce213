/*
 * Renders a scrollable screen of preferences for leaving parcels, driven by the state flow of a
 * container. The screen reads that state, casts it to the contract's state and hands one memoized
 * dispatch lambda to every child, so each user action goes back to the container as a UI event.
 * The options section binds a toggle and a drop-down to the same isEnabled flag. A confirmation
 * dialog is composed only while the state marks it as showing.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixConfirmationDialog
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixEducationAccordion
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixSeasonalOverlay
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixToggle
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.WhereToLeaveDropDown

@Composable
internal fun VelveRixPreferencesScreen(
    velveRixSettingsContract: VelveRixPreferenceUiContainer,
    onMoreClicked: () -> Unit

) {
    // Reading state.value below makes this composable recompose on each new state, and collection
    // pauses while the lifecycle is below STARTED.
    val state = velveRixSettingsContract.stateFlow.collectAsStateWithLifecycle()
    // Keyed on the container so the lambda keeps its identity across recompositions and is rebuilt
    // only when a different container is passed, which keeps children that take dispatch from
    // recomposing needlessly.
    val dispatch = remember(velveRixSettingsContract) {
        { uiEvent: BaseUiEvent -> velveRixSettingsContract.dispatch(uiEvent) }
    }
    // The state is cast to VelveRixPreferenceContract.State; any other state type throws
    // ClassCastException here.
    val selectedOptionState = state.value as VelveRixPreferenceContract.State
    VelveRixSeasonalOverlay {
        AppTheme {
            BaseContent(
                selectedOptionState.commonState,
                dispatch
            ) {
                // fillMaxSize comes before verticalScroll so the scroll region gets the full
                // bounded size, and the 24dp side padding sits outside the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    VelveRixEducationAccordion(
                        R.string.sd_education_header, dispatch,
                        onMoreClicked
                    )
                    AffectedParcelsText()
                    VelveRixOptions(selectedOptionState, dispatch)
                    // The dialog has no visibility state of its own and closes only after the
                    // container emits a state with this flag false.
                    if (selectedOptionState.confirmationDialogShowing) {
                        VelveRixConfirmationDialog(dispatch)
                    }
                }
            }
        }
    }
}

@Composable
fun AffectedParcelsText() {
    // The test tag lets UI tests find this text.
    APText(
        style = APTextStyle.Body,
        modifier = Modifier
            .padding(24.dp)
            .testTag("txt_affected_parcels"),
        text = stringResource(id = R.string.sd_affected_parcels_text)
    )
}

@Composable
internal fun VelveRixOptions(
    selectedOptionState: VelveRixPreferenceContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    VelveRixToggle(
        dispatch = dispatch,
        enabled = selectedOptionState.isEnabled
    )
    // Turns the code of a chosen drop-down option into a UI event for the contract
    val onUiEvent = remember(dispatch) {
        { code: String ->
            dispatch(VelveRixPreferenceContract.UiEvent.ChangeSafePlace(code))
        }
    }
    // The selection shown comes from the state, so a pick changes it only after the container
    // handles ChangeSafePlace and emits a new state.
    WhereToLeaveDropDown(
        selectedOptionState.isEnabled,
        selectedOptionState.options,
        selectedOptionState.selected,
        onUiEvent
    )
}
