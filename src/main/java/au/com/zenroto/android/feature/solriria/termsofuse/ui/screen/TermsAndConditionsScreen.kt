/*
 * Renders a terms-of-use step whose data all lives in a container: TermsAndConditionsScreen
 * collects the container's state flow, wraps its dispatch as the single event callback, and passes
 * both into SolriRiaScreen. Inside it, isRetryShown chooses between an error card with a retry
 * button and the terms card with the consent list, a promotion checkbox and a Next button. The
 * functions here keep no state of their own; each user action becomes a UiEvent sent to the
 * container, and checked values and error flags come back only through State.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.OutlineCardWithIcon
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.State
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract.UiEvent
import au.com.zenroto.android.feature.solriria.termsofuse.ui.view.TermsAndConditionsList
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCard
import au.com.zenroto.android.feature.solriria.ui.view.LabeledCheckbox

/**
 * Shows fixed error text from string resources, and retry is its only action; it sends
 * RetryClicked through onEvent, and the card stays until the container emits a State with
 * isRetryShown false.
 */
@Composable
fun showErrorContent(onEvent: (BaseUiEvent) -> Unit) {
    OutlineCardWithIcon(R.drawable.ic_systemerror, R.drawable.ic_clock, false) {
        APText(
            style = APTextStyle.Headline,
            text = stringResource(id = R.string.error_title),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("txt_error_title")
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
        )
        NavigationDivider()
        APText(
            style = APTextStyle.Body,
            text = stringResource(id = R.string.error_description),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("txt_error")
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp
                )
        )
        primaryButton(
            text = stringResource(id = R.string.retry),
            modifier = Modifier
                .padding(24.dp)
                .testTag("btn_retry"),
            onClick = { onEvent(UiEvent.RetryClicked) }
        )
    }
}

/**
 * Each control is driven by a State field, so a tap only sends an event; a checkbox visibly
 * changes only after the container emits a new State with the updated value.
 */
@Composable
fun showTermsContent(
    state: State,
    onEvent: (BaseUiEvent) -> Unit
) {
    SolriRiaCard(
        modifier = Modifier.padding(
            start = 24.dp,
            end = 24.dp,
            bottom = 8.dp
        ),
        progress = state.progress
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = 8.dp
                )
        ) {
            // The list does not decide on its own when to show an error; showError follows
            // isTermsNotAcceptedErrorShown exactly as the container sets it.
            TermsAndConditionsList(
                state.termsAndConditions,
                onLinkClicked = { url -> onEvent(UiEvent.LinkClicked(url)) },
                onCheckedChanged = { isChecked ->
                    onEvent(UiEvent.OnTermsAndConditionsConsentChanged(isChecked))
                },
                isChecked = state.areTermsAndConditionAccepted,
                showError = state.isTermsNotAcceptedErrorShown
            )

            LabeledCheckbox(
                modifier = Modifier.padding(top = 24.dp),
                label = stringResource(id = R.string.tos_promo_checkbox_label),
                onCheckedChanged = { isChecked -> onEvent(UiEvent.OnPromotionConsentChanged(isChecked)) },
                checked = state.isPromotionConsentGiven,
                testTag = "check_promo"
            )

            // Next is never disabled here, so SubmitClicked can be sent without consent, and any
            // check on areTermsAndConditionAccepted is up to the container.
            primaryButton(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 24.dp
                    )
                    .testTag("btn_submit"),
                text = stringResource(id = R.string.next),
                onClick = { onEvent(UiEvent.SubmitClicked) },
            )
        }
    }
}

@Composable
fun TermsAndConditionsScreen(
    topAppBarContainer: TopAppBarUiContainer,
    termsAndConditionsContainer: TermsAndConditionsUiContainer
) {
    // Collection follows the lifecycle, so updates stop while the screen is below STARTED and
    // resume with the latest value.
    val uiState = termsAndConditionsContainer.stateFlow.collectAsStateWithLifecycle()
    // Keying remember on the container keeps one lambda across recompositions, so children do not
    // receive a new onEvent each time; a different container produces a new lambda.
    val onEvent = remember(termsAndConditionsContainer) {
        { event: BaseUiEvent -> termsAndConditionsContainer.dispatch(event) }
    }

    UiContract<BaseUiEvent, _>(uiState.value, onEvent)
    // The cast expects the container to emit this screen's State; any other type would throw
    // ClassCastException during composition.
    val state = uiState.value as State

    // With Unit as the key, ScreenShown is sent once each time the screen enters composition, not
    // on recompositions; leaving and coming back sends it again.
    LaunchedEffect(Unit) {
        onEvent(UiEvent.ScreenShown)
    }

    // commonState and the same onEvent are forwarded, so the shared screen frame dispatches
    // through the same container as the content.
    SolriRiaScreen(
        R.string.tos_title,
        null,
        topAppBarContainer = topAppBarContainer,
        state = state.commonState,
        onEvent = onEvent
    ) {
        when {
            // An error replaces the whole terms card, so checkbox and Next events cannot be sent
            // while isRetryShown is true.
            state.isRetryShown -> {
                showErrorContent(onEvent)
            }

            else -> {
                showTermsContent(state, onEvent)
            }
        }
    }
}
