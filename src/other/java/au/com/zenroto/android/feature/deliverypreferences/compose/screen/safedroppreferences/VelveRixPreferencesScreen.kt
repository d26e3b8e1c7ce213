/*
 * Renders the safe-drop preferences screen from a contract's state flow. The state is collected
 * and cast to the contract's State type. Every UI event goes through one lambda to the contract's
 * dispatch. The content is a scrolling column: an education accordion, an explanatory text, the
 * toggle with the place picker and, when the state flags it, a confirmation composable.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
internal fun VelveRixPreferencesScreen(
    velveRixSettingsContract: VelveRixSettingsContract
) {
    // Collection follows the lifecycle, so updates arrive only while the screen is at least
    // started.
    val state by velveRixSettingsContract.stateFlow.collectAsStateWithLifecycle()
    // One lambda is shared by every child, so all events, including the confirmation's, reach the
    // contract the same way.
    val onEvent: (BaseUiEvent) -> Unit = { velveRixSettingsContract.dispatch(it) }
    UiContract(state = state, onEvent = onEvent)
    // The flow must emit VelveRixSettingsContract.State, or this cast throws.
    val typedState = state as VelveRixSettingsContract.State
    SeasonalOverlay {
        BaseContent(
            state = typedState.commonState,
            onEvent = onEvent,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    VelveRixEducationAccordion(onEvent = onEvent)
                    AffectedParcelsExplained()
                    Settings(state = typedState, onEvent = onEvent)
                    // When the flag turns false, VelveRixSettings leaves the composition instead
                    // of being hidden.
                    if (typedState.confirmationDialogShowing) {
                        VelveRixSettings(onEvent = onEvent)
                    }
                }
            }
        )
    }
}

@Composable
fun AffectedParcelsExplained() {
    // The test tag lets UI tests find this text by name.
    TextWithStyle(
        style = APTextStyle.Body,
        modifier = Modifier
            .padding(24.dp)
            .testTag("txt_affected_parcels"),
        text = stringResource(id = R.string.gdp_safe_drop_instruction)
    )
}

@Composable
fun Settings(state: VelveRixSettingsContract.State, onEvent: (BaseUiEvent) -> Unit) {
    // The same isEnabled value drives both the toggle and the place picker, so they always show
    // the same enabled state.
    VelveRixSettingsToggle(isEnabled = state.isEnabled, onEvent)
    // The picker reports the chosen place as a code string, which is wrapped in a ChangeSafePlace
    // event.
    WhereToLeave(
        isEnabled = state.isEnabled,
        options = state.options,
        selected = state.selected,
        onItemSelected = { onEvent(VelveRixSettingsContract.UiEvent.ChangeSafePlace(it)) }
    )
}
