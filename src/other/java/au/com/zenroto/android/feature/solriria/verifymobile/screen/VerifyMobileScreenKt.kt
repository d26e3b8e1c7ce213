/*
 * Renders a mobile-number verification step: a short prompt, the number being verified, a pin
 * entry field, a resend action and, when allowed, a skip action, all inside a shared card with a
 * progress value. State comes from the contract's state flow, and each user action becomes a UI
 * event passed to the contract's dispatch, so these composables keep no state of their own. On
 * first composition the screen dispatches ScreenShown. Error flags in the state choose which
 * dialogs or snackbar appear, and dismissing a dialog dispatches ErrorDialogDismissed for the
 * contract to handle.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.TextButton
import au.com.zenroto.android.feature.base.compose.errorhandling.showResourceSnackBar
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.screen.SolriRiaCard
import au.com.zenroto.android.feature.solriria.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.State
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.UiEvent.ErrorDialogDismissed
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.UiEvent.PinCodeUpdated
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.UiEvent.ResendClicked
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.UiEvent.ScreenShown
import au.com.zenroto.android.feature.solriria.verifymobile.screen.VerifyMobileUiContract.UiEvent.SkipClicked
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

import unnamed.resendColor

@Composable
fun VerifyMobileScreen(
    topAppBarContract: TopAppBarUiContract,
    uiContract: VerifyMobileUiContract
) {
    // Reading value here means every new State emitted by the flow recomposes the whole screen,
    // and collection pauses while the lifecycle is below its active state.
    val state = uiContract.stateFlow.collectAsStateWithLifecycle().value
    // A bound reference to dispatch is passed down so child composables send events without
    // holding the contract itself.
    val onEvent = uiContract::dispatch

    // Keying on Unit runs the effect once each time the screen enters composition, not on every
    // recomposition, so ScreenShown is not resent when state changes.
    LaunchedEffect(Unit) {
        onEvent(ScreenShown)
    }

    SolriRiaScreen(
        title = R.string.verify_mobile_capture_title,
        content = R.string.verify_mobile_capture_content,
        topAppBarContract = topAppBarContract,
        commonState = state.commonState,
        onEvent = onEvent,
    ) {
            // Dialogs are composed from the same state snapshot as the card, so they appear and
            // disappear in step with the flags that drive them.
            ShowDialogs(state, onEvent)
            SolriRiaCard(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                progress = state.progress
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextWithStyle(
                        textStyle = APTextStyle.Body,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        text = stringResource(id = R.string.verify_mobile_sms_verifying_text),
                        textAlign = TextAlign.Center
                    )
                    TextWithStyle(
                        textStyle = APTextStyle.Headline,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        text = state.phoneNumber,
                        textAlign = TextAlign.Center
                    )

                    // The pin field is driven entirely by state: the typed value is sent as
                    // PinCodeUpdated, and the field shows whatever pinCode comes back, with
                    // pinLength setting how many positions it has.
                    PinCode(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .testTag("edit_code"),
                        code = state.pinCode,
                        codeLength = state.pinLength,
                        // Any shown dialog, snackbar or screen error marks the pin field as failed
                        isError = state.isMaxedAttempts || state.isAlreadyVerified || state.isPinInvalid ||
                            state.isGenericError || state.commonState is CommonState.Error,
                        onValueChange = { onEvent(PinCodeUpdated(it.text)) }
                    )

                    ResendButton {
                        onEvent(ResendClicked)
                    }

                    OptionalSkip(state, onEvent)
                }
            }
    }
}

@Composable
fun OptionalSkip(state: State, onEvent: (BaseUiEvent) -> Unit) {
    // When skipping is not allowed, a spacer with 8 dp of bottom padding stands in for the button,
    // so the card still keeps some space below the resend action.
    if (state.isSkippable) {
        SkipButton {
            onEvent(SkipClicked)
        }
    } else {
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}

@Composable
fun ResendButton(onResend: () -> Unit) {
    // The test tag lets UI tests find this button, and the colour comes from resendColor rather
    // than the button's default.
    TextButton(
        color = resendColor,
        modifier = Modifier
            .padding(top = 24.dp)
            .testTag("btn_resend"),
        text = stringResource(id = R.string.verify_mobile_resend_sms_button),
        onClick = onResend
    )
}

@Composable
fun SkipButton(onClick: () -> Unit) {
    // Only the vertical padding and test tag are set here; colour is left to TextButton's default,
    // unlike the resend button.
    TextButton(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .testTag("btn_skip"),
        text = stringResource(id = R.string.skip),
        onClick = onClick
    )
}

@Composable
fun ShowDialogs(
    state: State,
    onEvent: (BaseUiEvent) -> Unit,
) {
    // Each flag is checked on its own, with no priority, so if several are true at once, several
    // dialogs are composed together.
    if (state.isMaxedAttempts) {
        animatedDialog(
            title = stringResource(id = R.string.verify_mobile_dialog_incorrect_code_title),
            message = stringResource(id = R.string.verify_mobile_dialog_maxed_attempts_message),
            onDismiss = { onEvent(ErrorDialogDismissed) },
        )
    }

    if (state.isAlreadyVerified) {
        animatedDialog(
            title = stringResource(id = R.string.verify_mobile_dialog_already_verified_title),
            message = stringResource(id = R.string.verify_mobile_dialog_already_verified_message),
            onDismiss = { onEvent(ErrorDialogDismissed) },
        )
    }

    // Uses the same title as the maxed-attempts dialog and differs only in its message, so the two
    // cases are told apart by message text alone.
    if (state.isPinInvalid) {
        animatedDialog(
            title = stringResource(id = R.string.verify_mobile_dialog_incorrect_code_title),
            message = stringResource(id = R.string.verify_mobile_dialog_incorrect_code_message),
            onDismiss = { onEvent(ErrorDialogDismissed) },
        )
    }

    // A generic error is shown as a snackbar instead of a dialog, and onEvent is passed through so
    // its dismissal can also reach the contract.
    if (state.isGenericError) {
        showResourceSnackBar(
            stringId = R.string.generic_error_message,
            dismiss = true,
            onEvent = onEvent,
        )
    }
}
