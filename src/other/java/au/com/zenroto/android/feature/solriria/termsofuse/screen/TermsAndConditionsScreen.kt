/*
 * Renders the terms-and-conditions consent step as Jetpack Compose UI driven by an MVI-style
 * contract. TermsAndConditionsScreen collects state from the contract's flow and sends every user
 * action back through its dispatch method. It reports ScreenShown once on entry, then shows either
 * RetryErrorScreen or Screen depending on the state's error flag. Both children only emit events;
 * none of them change state directly.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.solriria.screen.SolriRiaCard
import au.com.zenroto.android.feature.solriria.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.screen.LabeledCheckbox
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun TermsAndConditionsScreen(
    topAppBarContract: TopAppBarUiContract,
    uiContract: TermsAndConditionsUiContract
) {
    // Wraps dispatch in a plain function, so the child composables get a callback and never hold
    // the contract itself.
    val onEvent: (BaseUiEvent) -> Unit = {
        uiContract.dispatch(it)
    }
    // Collection pauses while the lifecycle is below STARTED, and each new emission read through
    // this delegate triggers recomposition.
    val stateFlow by uiContract.stateFlow.collectAsStateWithLifecycle()

    // Hands the state, cast to BaseState, to the shared UiContract composable on every
    // recomposition; the cast throws if the emitted state is not a BaseState.
    UiContract(stateFlow as BaseState, onEvent)

    // The same value is cast again to this screen's own State type, so the flow must emit exactly
    // that type or composition fails here.
    val state = stateFlow as TermsAndConditionsUiContract.State

    // Keyed on Unit, so ScreenShown is sent once when the screen enters composition and not on
    // later recompositions, though again if it leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onEvent(TermsAndConditionsUiContract.UiEvent.ScreenShown)
    }

    SolriRiaScreen(
        screenTitle = R.string.registration_terms_and_condition_title,
        null,
        topAppBarContract = topAppBarContract,
        bottomBarContract = state.bottomBarContract,
        onEvent = onEvent
    ) {
        // While isError is true the consent form is not shown at all, and the retry card replaces
        // it.
        if (state.isError) {
            RetryErrorScreen(onEvent)
        } else {
            Screen(state, onEvent)
        }
    }
}

/**
 * Error card with a retry button; unlike Screen it passes a null addedBottomPadding instead of a
 * value from state.
 */
@Composable
fun RetryErrorScreen(onEvent: (BaseUiEvent) -> Unit) {
    SolriRiaCard(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        addedBottomPadding = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The test tags here and on the buttons below are fixed strings, so renaming them
            // changes what UI tests can find.
            TextWithStyle(
                style = APTextStyle.Headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("txt_error_title")
                    .padding(top = 16.dp),
                text = stringResource(id = R.string.tnc_error_title),
                textAlign = TextAlign.Center
            )
            TextWithStyle(
                style = APTextStyle.Body,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("txt_error")
                    .padding(top = 16.dp),
                text = stringResource(id = R.string.tnc_error_message),
                textAlign = TextAlign.Center
            )
            // A click sends RetryClicked; any reload and the clearing of isError have to come back
            // through new state.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 24.dp)
                    .testTag("btn_retry"),
                label = stringResource(id = R.string.tnc_error_retry),
                onClick = {
                    onEvent(TermsAndConditionsUiContract.UiEvent.RetryClicked)
                }
            )
        }
    }
}

/**
 * Consent form: it shows current values from state and turns each interaction into an event, never
 * keeping local state.
 */
@Composable
fun Screen(
    state: TermsAndConditionsUiContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    SolriRiaCard(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        addedBottomPadding = state.addedBottomPadding
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are positional: a consent-change callback, a link-click callback, then the
            // current consent value and its error, so reordering the list's parameters would
            // silently swap them.
            TermsAndConditionsList(
                state.termsAndConditions,
                { value ->
                    onEvent(TermsAndConditionsUiContract.UiEvent.OnTermsAndConditionsConsentChanged(value))
                },
                { link ->
                    onEvent(TermsAndConditionsUiContract.UiEvent.LinkClicked(link))
                },
                state.termsAndConditionsConsent,
                state.consentError
            )
            LabeledCheckbox(
                modifier = Modifier.padding(top = 24.dp),
                label = stringResource(id = R.string.registration_marketing),
                onCheckedChange = { value ->
                    onEvent(TermsAndConditionsUiContract.UiEvent.OnPromotionConsentChanged(value))
                },
                checked = state.promotionConsent,
                "check_promo"
            )
            // The click sends SubmitClicked with no consent values attached, and this button is
            // not disabled when consent is missing.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 24.dp)
                    .testTag("btn_submit"),
                label = stringResource(id = R.string.submit),
                onClick = {
                    onEvent(TermsAndConditionsUiContract.UiEvent.SubmitClicked)
                }
            )
        }
    }
}
