/*
 * Renders the step where the user types the SMS PIN sent to their phone number. Everything shown
 * comes from a VerifyMobileUiContract.State collected from a VerifyMobileUiContainer. User actions
 * go back to the container's dispatch as BaseUiEvents: ScreenShown once on entry, PinCodeUpdated
 * on each edit, ResendClicked, SkipClicked and ErrorDialogDismissed. The screen keeps no state of
 * its own, so dialogs, the PIN digits and the skip button change only when the container emits a
 * new state after an event. Small helper composables hold the error dialogs, the resend button and
 * the skip section.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen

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

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbarComposable
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.TextButton
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCard
import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.PinCode
import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.AnimatedDialog

@Composable
fun VerifyMobileScreen(
    topAppBarContainer: TopAppBarUiContainer,
    verifyContainer: VerifyMobileUiContainer
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is only seen once the screen is visible again.
    val state = verifyContainer.stateFlow.collectAsStateWithLifecycle()

    val onEvent = { event: BaseUiEvent -> verifyContainer.dispatch(event) }
    // The cast expects the container's flow to emit only VerifyMobileUiContract.State; any other
    // state type throws ClassCastException during composition.
    val verifyState = state.value as VerifyMobileUiContract.State

    // Keyed on Unit, so ScreenShown is sent once when the screen enters composition, not on every
    // recomposition; it is sent again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onEvent(VerifyMobileUiContract.UiEvent.ScreenShown)
    }

    SolriRiaScreen(
        titleResId = R.string.zenroto_feature_solriria_verifymobile_CreateMyAccount,
        subtitleResId = R.string.StepTwoPro,
        topAppBarContainer = topAppBarContainer,
        state = verifyState.commonState,
        onEvent = onEvent,
    ) {

        // Error UI is composed first inside the screen content, ahead of the card.
        showErrors(verifyState, onEvent)

        SolriRiaCard(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            progress = verifyState.progress
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                APText(
                    style = APTextStyle.Body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    text = stringResource(R.string.StepTwoText),
                    textAlign = TextAlign.Center,
                )
                APText(
                    style = APTextStyle.Headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = verifyState.phoneNumber,
                    textAlign = TextAlign.Center,
                )

                val hasValidationError = verifyState.isMaxedAttempts ||
                        verifyState.isAlreadyVerified ||
                        verifyState.isPinInvalid ||
                        verifyState.isGenericError ||
                        verifyState.commonState is CommonState.Error

                // Only the text of each edit is forwarded, and the shown code is read back from
                // verifyState.pinCode, so typed digits appear only after the container updates the
                // state.
                PinCode(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .testTag("edit_code"),
                    code = verifyState.pinCode,
                    digitCount = verifyState.pinLength,
                    enabled = hasValidationError,
                    onValueChange = { onEvent(VerifyMobileUiContract.UiEvent.PinCodeUpdated(it.text)) }
                )
                showResendButton(
                    onClick = {
                        onEvent(
                            VerifyMobileUiContract.UiEvent.ResendClicked
                        )
                    }
                )
                showSkipSection(verifyState, onEvent)
            }
        }
    }
}

/**
 * Each flag is checked on its own, so if several are true at once, several dialogs and the
 * snackbar compose together. Every dialog sends the same ErrorDialogDismissed event, so the
 * container has to decide which flags to clear.
 */
@Composable
fun showErrors(
    state: VerifyMobileUiContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    if (state.isMaxedAttempts) {
        AnimatedDialog(
            title = stringResource(R.string.AlertMaxSendTitle),
            message = stringResource(R.string.AlertMaxSend),
            onDismiss = {
                onEvent(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed)
            }
        )
    }
    if (state.isAlreadyVerified) {
        AnimatedDialog(
            title = stringResource(R.string.AlertAlreadyVerifiedTitle),
            message = stringResource(R.string.AlertAlreadyVerified),
            onDismiss = {
                onEvent(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed)
            }
        )
    }
    if (state.isPinInvalid) {
        AnimatedDialog(
            title = stringResource(R.string.AlertMaxSendTitle),
            message = stringResource(R.string.AlertOtpInvalidPin),
            onDismiss = {
                onEvent(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed)
            }
        )
    }
    // Generic failures show a snackbar instead of a dialog, and onEvent is passed so the snackbar
    // can dispatch events of its own.
    if (state.isGenericError) {
        ErrorSnackbarComposable(
            R.string.common_technical_problems_please_try_again_soon_error_message,
            true,
            onEvent
        )
    }
}

@Composable
fun showSkipSection(
    verifyState: VerifyMobileUiContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    // When skipping is not allowed, the Spacer fills the space instead. Its 8dp bottom padding
    // keeps some gap under the resend button where the skip button would otherwise be.
    if (verifyState.isSkippable) {
        showSkipButton(
            onClick = {
                onEvent(VerifyMobileUiContract.UiEvent.SkipClicked)
            }
        )
    } else {
        Spacer(modifier = Modifier.padding(bottom = 8.dp))
    }
}

@Composable
fun showResendButton(onClick: () -> Unit) {
    // The test tag lets UI tests find this button. The button only forwards the click, and the
    // resend itself happens in the container.
    TextButton(
        modifier = Modifier
            .padding(top = 24.dp)
            .testTag("btn_resend"),
        text = stringResource(R.string.StepTwoActionNeedNewSMSCode),
        containerColor = brandSecondary,
        onClick = onClick,
    )
}

@Composable
fun showSkipButton(onClick: () -> Unit) {
    // The skip button is composed only from showSkipSection, and only when the state has
    // isSkippable set.
    TextButton(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .testTag("btn_skip"),
        text = stringResource(R.string.skip),
        onClick = onClick,
    )
}
