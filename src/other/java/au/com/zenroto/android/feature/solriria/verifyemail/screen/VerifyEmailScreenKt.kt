/*
 * Renders the email-verification step of a registration flow with Jetpack Compose.
 * VerifyEmailScreen picks a body from flags in VerifyEmailUiState and wraps it in
 * VerifyEmailScreenBase, which adds the top bar with its cancel action, the cancel-registration
 * dialog and BaseContent. State and an event dispatcher come from calling use() on the screen's
 * contract, and a second contract drives the top bar and the dialog. The main body stacks a title,
 * a card showing the saved email with an open-email button, and a card offering a resend. Every
 * button here turns a click into an event instead of acting directly.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.BaseButton
import au.com.zenroto.android.feature.base.compose.TextButton
import au.com.zenroto.android.feature.base.compose.backgroundColor
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.use
import au.com.zenroto.android.feature.solriria.screen.CancelRegistrationDialog
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContract.VerifyEmailUiEvent
import au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContract.VerifyEmailUiState
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.highlightText
import unnamed.buttonColor

/**
 * Shows a centered headline from a string resource, inset 32dp on each side. The caller's modifier
 * is chained after fillMaxWidth, so caller padding, such as the title's top and bottom gaps, wraps
 * the full-width column.
 */
@Composable
fun ScreenTitle(modifier: Modifier, titleResId: Int) {
    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        APText(
            style = APTextStyle.Headline,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp),
            text = stringResource(titleResId), textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds the top card from an animation, the sent-to message and the open-email button. The only
 * value it reads from state is savedEmail.
 */
@Composable
fun VerifyEmailContinueCard(state: VerifyEmailUiState, dispatch: (BaseUiEvent) -> Unit) {
    Card(
        modifier = Modifier.padding(16.dp)
    ) {
        Column {
            // Loads the composition from the app's assets. Until loading finishes, the delegated
            // value is null and LottieAnimation draws nothing, so the 129dp slot starts out empty.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset(
                    "lottie_registration_email.json"
                )
            )
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(129.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // savedEmail fills the format placeholder of the string resource and is passed again
            // to highlightText along with the finished sentence, so the address appears once and
            // is handed over as the part to mark.
            APText(
                style = APTextStyle.Body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 8.dp)
                    .testTag("verification_email_text"),
                text = highlightText(
                    stringResource(R.string.authentication_email_sent_compose, state.savedEmail),
                    state.savedEmail
                ),
                textAlign = TextAlign.Center
            )
            // The button only dispatches OpenEmailClientClicked; opening an email app is left to
            // whoever handles that event.
            BaseButton(
                modifier = androidx.compose.ui.Modifier
                    .padding(16.dp, 16.dp, 16.dp, 24.dp)
                    .testTag("btn_continue_to_email"),
                text = stringResource(R.string.authentication_open_email),
                onClick = { dispatch(VerifyEmailUiEvent.OpenEmailClientClicked) }
            )
        }
    }
}

/**
 * Needs only dispatch: it shows a spam-folder hint and a resend link. It has horizontal padding
 * only, so the gap above it comes from the 16dp all-round padding of the card before it.
 */
@Composable
fun VerifyEmailResendCard(dispatch: (BaseUiEvent) -> Unit) {
    Card(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        Column {
            APText(
                style = APTextStyle.Body, modifier = Modifier.fillMaxWidth().padding(
                    top = 24.dp,
                    start = 32.dp,
                    end = 32.dp,
                    bottom = 8.dp
                ),
                text = stringResource(R.string.authentication_check_spam_email),
                textAlign = TextAlign.Center
            )
            TextButton(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .testTag("btn_resend"),
                text = stringResource(R.string.authentication_email_resend),
                color = buttonColor,
                onClick = { dispatch(VerifyEmailUiEvent.OnResendClicked) },
            )
        }
    }
}

/**
 * Reads state inside the content lambda, so the body is chosen from the contract while the shell,
 * dialog and top bar stay in VerifyEmailScreenBase.
 */
@Composable
fun VerifyEmailScreen(uiContract: VerifyEmailUiContract, topAppBarUiContract: TopAppBarUiContract) {
    VerifyEmailScreenBase(uiContract, topAppBarUiContract) {
        val (state, _) = uiContract.use()
        // Arriving by deep link takes precedence over the initial-send flag. When neither
        // isFromDeepLink nor isInitialSendingSuccessful is true, the content slot stays empty.
        when {
            state.isFromDeepLink -> {
                // The two when blocks are independent. If the link is expired and the user is
                // already logged in, both views are composed, one after the other. With neither
                // flag set, a deep-link arrival shows nothing.
                when {
                    state.isLinkExpired -> LinkExpiredView(uiContract)
                }
                when {
                    state.isAlreadyLoggedIn -> AlreadyLoggedInView(uiContract)
                }
            }
            state.isInitialSendingSuccessful -> {
                VerifyEmailView(uiContract)
            }
        }
    }
}

/**
 * Shell shared by the screen's bodies. It reads both contracts, forwards terminal flags as events,
 * shows the cancel dialog on request and hands content to BaseContent as its content slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerifyEmailScreenBase(
    uiContract: VerifyEmailUiContract,
    topAppBarUiContract: TopAppBarUiContract,
    content: @Composable () -> Unit
) {
    val (state, dispatch) = uiContract.use()
    // Terminal states are forwarded back to the contract as events
    if (state.isDialogDismissed == true && state.shouldFinishActivityOnError) {
        dispatch(VerifyEmailUiEvent.FinishActivityOnError)
    }
    // continueAfterLogOut is checked apart from the error case above, so both events can be sent
    // in the same composition.
    if (state.continueAfterLogOut) {
        dispatch(VerifyEmailUiEvent.ContinueToLogIn)
    }
    val (topBarState, topBarDispatch) = topAppBarUiContract.use()
    // The dialog is composed next to BaseContent, not inside it. Confirm and dismiss each send
    // their own top-bar event, and the dialog shows only while isConfirmCancelRegistrationShowing
    // is true.
    if (topBarState.isConfirmCancelRegistrationShowing) {
        CancelRegistrationDialog(
            topBarState.cancelDialogResources,
            { topBarDispatch(TopAppBarUiContract.UiEvent.CancelRegistrationConfirmed) },
            { topBarDispatch(TopAppBarUiContract.UiEvent.CancelRegistrationDismissed) })
    }

    // The top bar has an empty title and one Cancel action. Tapping it sends CancelClicked to the
    // top-bar contract, not to the screen's dispatch.
    BaseContent(
        state.commonState,
        dispatch,
        topAppBarContent = {
            TopAppBar(
                title = {},
                actions = {
                    TextButton(
                        text = stringResource(R.string.cancel),
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 8.dp)
                            .testTag("btn_cancel"),
                        onClick = {
                            topBarDispatch(TopAppBarUiContract.UiEvent.CancelClicked)
                        }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor())
            )
        },
        content = { content() }
    )
}

/**
 * The main body, chosen by VerifyEmailScreen once isInitialSendingSuccessful is set and the screen
 * was not reached by deep link.
 */
@Composable
fun VerifyEmailView(uiContract: VerifyEmailUiContract) {
    val (state, dispatch) = uiContract.use()

    // Fills the screen, paints the shared background and scrolls vertically so both cards stay
    // reachable on short screens or with large text.
    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor(), RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        ScreenTitle(modifier = Modifier.padding(top = 16.dp, bottom = 24.dp), titleResId = R.string.authentication_verify_email)
        VerifyEmailContinueCard(state, dispatch)
        VerifyEmailResendCard(dispatch)
    }
}
