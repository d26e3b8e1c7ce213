/*
 * Renders the verify-email screen from a VerifyEmailUiContainer's state flow and sends taps back
 * as events through container.dispatch. VerifyEmailScreen hands its content to
 * VerifyEmailScreenBase. The base wraps that content in BaseContent with the top app bar, and it
 * also dispatches finish or continue-to-login events when state flags ask for them.
 * VerifyEmailScreenState then picks either the deep-link advisories or the form. The form stacks a
 * heading, a body with a Lottie icon, the highlighted saved email and a continue button, and then
 * a resend section. The base and the content each collect the same stateFlow separately, so each
 * recomposes from the latest state on its own.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextAnnotated
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.style.highlightMatch
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.TextButton

/**
 * Root entry point for the verify-email screen. It wires [VerifyEmailUiContainer] to the
 * Compose tree and delegates to [VerifyEmailScreenBase] for scaffolding.
 *
 * Branching (see [VerifyEmailScreenState]):
 * - Deep link flow (isFromDeepLink = true):
 *   - isLinkExpired=true  + isAlreadyLoggedIn=false -> Link Expired message.
 *   - isLinkExpired=false + isAlreadyLoggedIn=true  -> Already logged in message.
 *   - Both true (edge case) -> both advisories stack.
 * - Non-deep-link flow: shows the verify-email form once the initial send succeeded,
 *   otherwise nothing.
 *
 * TopAppBar: `APTopAppBar(topAppBarContainer)`.
 * The common state is passed on to [BaseContent].
 */
@Composable
internal fun VerifyEmailScreen(
    container: VerifyEmailUiContainer,
    topAppBarContainer: TopAppBarUiContainer,
) {
    // The content lambda collects state itself instead of receiving it from the base, so it reads
    // the flow independently of the wrapper.
    VerifyEmailScreenBase(container, topAppBarContainer) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
        // resumes with the latest value.
        val state by container.stateFlow.collectAsStateWithLifecycle()
        // Keyed on container, so the same lambda instance survives recompositions. Child click
        // handlers built with remember(dispatch) are therefore kept until the container changes.
        val dispatch = remember(container) {
            { event: BaseUiEvent ->
                container.dispatch(event)
            }
        }
        // The cast requires the container's flow to emit VerifyEmailUiState; any other state type
        // throws ClassCastException here.
        val uiState = state as VerifyEmailUiContract.VerifyEmailUiState
        VerifyEmailScreenState(uiState, dispatch)
    }
}

/**
 * Collects the same state to drive two navigation events and the shared BaseContent chrome, then
 * draws the caller's content inside it.
 */
@Composable
private fun VerifyEmailScreenBase(
    container: VerifyEmailUiContainer,
    topAppBarContainer: TopAppBarUiContainer,
    content: @Composable () -> Unit,
) {
    val state by container.stateFlow.collectAsStateWithLifecycle()
    val dispatch = remember(container) {
        { event: BaseUiEvent ->
            container.dispatch(event)
        }
    }
    val uiState = state as VerifyEmailUiContract.VerifyEmailUiState
    // isDialogDismissed is nullable, so the == true check treats null as not dismissed, and both
    // flags must hold. For example, dismissed=true with shouldFinishActivityOnError=false
    // dispatches nothing.
    if (uiState.isDialogDismissed == true && uiState.shouldFinishActivityOnError) {
        // Dispatched directly from composition, so it is sent on each composition while both flags
        // stay set.
        dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.FinishActivityOnError)
    }
    // Checked independently of the finish condition above, so FinishActivityOnError and
    // ContinueToLogIn can both be dispatched in the same pass.
    if (uiState.continueAfterLogOut) {
        dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.ContinueToLogIn)
    }

    // BaseContent gets the same dispatch, so events raised by the shared UI for commonState reach
    // this container too.
    BaseContent(
        commonState = uiState.commonState,
        dispatch = dispatch,
        topBar = { APTopAppBar(topAppBarContainer) },
        content = { content() },
    )
}

/**
 * Chooses what goes inside the scaffold from state flags alone, with the deep-link flow taking
 * priority over the form.
 */
@Composable
internal fun VerifyEmailScreenState(
    state: VerifyEmailUiContract.VerifyEmailUiState,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // The when has no else branch, so when neither isFromDeepLink nor isInitialSendingSuccessful
    // is true, the content area stays empty.
    when {
        // Checked first: with isFromDeepLink=true the form is never shown, even if
        // isInitialSendingSuccessful is also true.
        state.isFromDeepLink -> {
            // These are two separate ifs rather than else-if, so a deep link with both flags false
            // renders nothing.
            if (state.isLinkExpired) {
                LinkExpiredScreen(dispatch)
            }
            if (state.isAlreadyLoggedIn) {
                AlreadyLoggedInScreen(state, dispatch)
            }
        }

        // Reached only when isFromDeepLink is false.
        state.isInitialSendingSuccessful -> {
            VerifyEmailForm(state, dispatch)
        }

    }
}

// ----------------------------------------------------------------------------------------------
// Form (non-deep-link path)
// ----------------------------------------------------------------------------------------------

/**
 * Scrollable form containing all verify-email sections on the outlined background.
 */
@Composable
private fun VerifyEmailForm(
    state: VerifyEmailUiContract.VerifyEmailUiState,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // fillMaxSize is applied before background, so the outline colour covers the whole area.
    // verticalScroll keeps lower sections reachable when the content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(outlineColor())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp top and 24dp bottom spacing is passed in and applied inside the heading's
        // full-width column.
        VerifyEmailHeading(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        )
        VerifyEmailBody(state = state, dispatch = dispatch)
        // The resend section takes only dispatch, because it shows no state-dependent text.
        VerifyEmailResendSection(dispatch = dispatch)
    }
}

// ----------------------------------------------------------------------------------------------
// Heading (title only - no subtitle)
// ----------------------------------------------------------------------------------------------

/**
 * Title-only heading with horizontal padding.
 */
@Composable
private fun VerifyEmailHeading(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so any padding it carries applies
    // within the full-width bounds.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 32dp horizontal padding narrows the centred headline inside the full width.
        APText(
            style = APTextStyle.Headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = stringResource(R.string.verify_email_title),
            textAlign = TextAlign.Center,
        )
    }
}

// ----------------------------------------------------------------------------------------------
// Body: lottie + verification email info(centered, bold) + continue to email button
// ----------------------------------------------------------------------------------------------

/**
 * Body area containing:
 * - Lottie animation (verification email icon)
 * - Verification email info with the user's email highlighted
 * - Continue to email button (primary)
 *
 */
@Composable
private fun VerifyEmailBody(
    state: VerifyEmailUiContract.VerifyEmailUiState,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // savedEmail is both inserted into the info string and used as the match, so the highlighted
    // span is the email exactly as it was formatted in.
    val savedEmail = state.savedEmail
    // highlightMatch receives the fully formatted sentence plus the email it contains, and its
    // result goes to APTextAnnotated below.
    val infoText = highlightMatch(
        text = stringResource(R.string.verify_email_info, savedEmail).toString(),
        match = savedEmail,
    )

    // The column aligns children to Start; the Lottie view overrides this with its own
    // CenterHorizontally alignment.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Lottie animation - verification email icon.
        val composition = rememberLottieComposition(
            LottieCompositionSpec.Asset("lottie_registration_email.json"),
        )
        // composition.value stays null until the asset has loaded, so the 129dp slot is laid out
        // but shows no animation before then.
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(129.dp)
                .align(Alignment.CenterHorizontally),
        )

        // Info text with the saved email highlighted.
        APTextAnnotated(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(bottom = 8.dp)
                .testTag("verification_email_text"),
            apStyle = APTextStyle.Body,
            string = infoText,
            textAlign = TextAlign.Center,
        )

        // Continue to email button - primary button.
        primaryButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                .testTag("btn_continue_to_email"),
            text = stringResource(R.string.btn_continue_to_email),
            onClick = remember(dispatch) {
                { dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OpenEmailClientClicked) }
            },
        )
    }
}

// ----------------------------------------------------------------------------------------------
// Resend section: prompt text + left-aligned text button
// ----------------------------------------------------------------------------------------------

/**
 * Resend section at the bottom of the form:
 * - Prompt body text
 * - Left-aligned text button to send the verification link again (brand secondary colour)
 */
@Composable
private fun VerifyEmailResendSection(
    dispatch: (BaseUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Prompt text
        APText(
            style = APTextStyle.Body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 24.dp, bottom = 8.dp),
            text = stringResource(R.string.verify_email_resend_prompt),
            textAlign = TextAlign.Center,
        )

        // Resend text button - left-aligned.
        TextButton(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .testTag("btn_resend"),
            text = stringResource(R.string.verify_email_resend_link),
            containerColor = brandSecondary,
            onClick = remember(dispatch) {
                { dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked) }
            },
        )
    }
}
