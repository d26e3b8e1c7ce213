/*
 * Shows the mobile-number capture step as a Compose screen driven by a container. The screen reads
 * the container's state flow, treats it as this contract's State, and sends every user action back
 * through dispatch as a UI event. The common screen shell gets the shared common state. The card
 * body holds a phone-number hint picker, a manual entry field, a send-code button, and either a
 * skip button or a spacer. A ScreenShown event is sent when the composable enters composition.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.TextButton
import au.com.zenroto.android.feature.base.ui.compose.MaterialTextField
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.capturemobile.ui.view.PhoneNumberHintPicker
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCard

@Composable
internal fun CaptureMobileScreen(
    container: CaptureMobileUiContainer,
    topAppBarContainer: TopAppBarUiContainer
) {
    // Collection follows the lifecycle, so state updates are only observed while the owner is at
    // least started.
    val state by container.stateFlow.collectAsStateWithLifecycle()
    // The cast assumes the container only emits this contract's State; any other emitted type
    // throws a ClassCastException here during composition.
    val uiState = state as CaptureMobileUiContract.State
    val onEvent: (BaseUiEvent) -> Unit = { container.dispatch(it) }
    // Keying on Unit runs the effect once per entry into composition, not on every recomposition;
    // leaving and re-entering composition sends ScreenShown again.
    LaunchedEffect(Unit) {
        onEvent(CaptureMobileUiContract.UiEvent.ScreenShown)
    }
    SolriRiaScreen(
        titleResId = R.string.ups_mobile_capture_title,
        subtitleResId = R.string.ups_mobile_capture_subtitle,
        topAppBarContainer = topAppBarContainer,
        state = uiState.commonState,
        onEvent = onEvent
    ) {
        SolriRiaCard(modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp), progress = uiState.progress) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, start = 24.dp, end = 24.dp, bottom = 8.dp),
                Arrangement.Top,
                Alignment.Start
            ) {
                // The picker reports through the same onEvent, so its results reach the container
                // like any other event.
                PhoneNumberHintPicker(onEvent = onEvent)
                // The field is controlled: typed text only shows once MobileUpdated has been
                // handled and the new mobileNumber comes back in state.
                MaterialTextField(
                    label = stringResource(id = R.string.ups_mobile_capture_enter_mobile_manually),
                    value = uiState.mobileNumber,
                    onValueChange = { onEvent(CaptureMobileUiContract.UiEvent.MobileUpdated(it)) },
                    errorResId = uiState.validationError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    fieldTag = "mobile"
                )
                primaryButton(
                    modifier = Modifier.testTag("btn_send_code"),
                    text = stringResource(id = R.string.ups_mobile_capture_cta),
                    onClick = { onEvent(CaptureMobileUiContract.UiEvent.VerifyButtonClicked) }
                )
                // When skipping is not allowed, the Spacer's 24dp bottom padding keeps the card's
                // lower gap in place of the button's vertical padding.
                if (uiState.isSkippable) {
                    TextButton(
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .testTag("btn_skip"),
                        text = stringResource(id = R.string.feature_shared_skip),
                        onClick = { onEvent(CaptureMobileUiContract.UiEvent.SkipButtonClicked) }
                    )
                } else {
                    Spacer(modifier = Modifier.padding(bottom = 24.dp))
                }
            }
        }
    }
}
