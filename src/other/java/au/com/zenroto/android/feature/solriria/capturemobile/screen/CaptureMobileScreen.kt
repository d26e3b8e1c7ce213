/*
 * Draws the mobile-number capture step: a card with a phone number hint, a phone text field, a
 * verify button and, when allowed, a skip button. Each user action becomes a UI event handed to
 * uiContract.dispatch, so the screen holds no logic of its own. The contract reacts to the event
 * and emits a new state, and that state recomposes the screen. ScreenShown is sent once each time
 * the screen enters composition.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.screen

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
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.TextButton
import au.com.zenroto.android.feature.base.compose.materialTextField
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent.MobileHintSelected
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent.MobileUpdated
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent.SkipButtonClicked
import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContract.UiEvent.VerifyButtonClicked
import au.com.zenroto.android.feature.solriria.screen.SolriRiaCard
import au.com.zenroto.android.feature.solriria.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract

@Composable
fun CaptureMobileScreen(
    uiContract: CaptureMobileUiContract,
    topAppBarContract: TopAppBarUiContract
) {
    // Collection only runs while the lifecycle is at least STARTED, so a state emitted in the
    // background is picked up when the screen becomes visible again.
    val state: BaseState by uiContract.stateFlow.collectAsStateWithLifecycle()
    val onUiEvent: (BaseUiEvent) -> Unit = { event -> uiContract.dispatch(event) }
    UiContract(state, onUiEvent)
    // This cast throws ClassCastException if the contract ever emits a state that is not
    // CaptureMobileUiContract.State, so its stateFlow must only carry that type.
    val viewState = state as CaptureMobileUiContract.State

    // Keying on Unit runs the effect once per entry into composition rather than on every
    // recomposition; leaving composition and coming back sends ScreenShown again.
    LaunchedEffect(Unit) {
        onUiEvent.invoke(CaptureMobileUiContract.UiEvent.ScreenShown)
    }

    SolriRiaScreen(
        title = R.string.verify_mobile_capture_title,
        subtitle = R.string.verify_mobile_capture_content,
        topAppBarContract = topAppBarContract,
        commonState = viewState.commonState,
        onUiEvent = onUiEvent
    ) {
        SolriRiaCard(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            progress = viewState.progress
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A picked hint is only forwarded as MobileHintSelected; the text field shows it
                // only after the contract copies it into mobileNumber.
                PhoneNumberHint(
                    onHintSelected = { onUiEvent.invoke(MobileHintSelected(it)) }
                )

                // The field is controlled: each keystroke sends MobileUpdated, and the shown text
                // comes back only through viewState.mobileNumber. If the contract does not update
                // that value, the typed character is lost.
                materialTextField(
                    label = stringResource(R.string.verify_mobile_capture_enter_mobile_hint),
                    value = viewState.mobileNumber,
                    onValueChange = { onUiEvent.invoke(MobileUpdated(it)) },
                    error = viewState.validationError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    contentDescription = "mobile"
                )

                PrimaryButton(
                    modifier = Modifier.testTag("btn_send_code"),
                    text = stringResource(R.string.verify_mobile_capture_button)
                ) {
                    onUiEvent.invoke(VerifyButtonClicked)
                }

                // When skipping is not allowed, a Spacer with 24dp bottom padding takes the
                // button's place, so the card still ends with space below the verify button.
                if (viewState.isSkippable) TextButton(
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .testTag("btn_skip"),
                    text = stringResource(R.string.skip)
                ) {
                    onUiEvent.invoke(SkipButtonClicked)
                } else Spacer(Modifier.padding(bottom = 24.dp))
            }
        }
    }
}
