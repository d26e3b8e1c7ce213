/*
 * Renders one page of an NPS survey inside a horizontal pager. The page has a 0 to 10 score
 * picker, a free-text feedback field, inline error messages and a Next button. The screen owns the
 * chosen score and the feedback text as remembered Compose state. The score buttons and the text
 * area write into that state, and the file-level onNext reads it. Both the button and the
 * keyboard's Next action go through onNext, which hides the keyboard, sends UIEvent.Next to the
 * caller, and then advances the pager unless uiState reports a recommendation error. Error
 * visibility is driven entirely by flags in the caller-owned uiState.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.APTextArea
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.accentColor
import au.com.zenroto.android.feature.base.compose.backgroundColor
import au.com.zenroto.android.feature.base.compose.iconColor
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.lightModeColor
import au.com.zenroto.android.view.compose.secondaryColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads uiState but never writes it, so error messages appear only when the onEvent handler
 * updates that state.
 */
@Composable
fun NPSSurveyExperienceScreen(
    onEvent: (UIEvent) -> Unit,
    pagerState: PagerState,
    uiState: MutableState<UIState>
) {
    // Null means no score has been picked yet, and it is sent as null in UIEvent.Next, so any
    // check for a missing score is left to the event handler. The value survives recomposition but
    // not leaving composition, because it is held with remember rather than rememberSaveable.
    val selectedNumber = remember { mutableStateOf<Int?>(null) }
    // Stays null until the user first types, so an untouched field is submitted as null rather
    // than as text.
    val extraFeedback = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Can be null when no software keyboard controller is available, which is why onNext hides it
    // through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), enabled = true)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextWithStyle(APTextStyle.Body,
            text = stringResource(R.string.nps_survey_question_guide),
            textColor = lightModeColor(),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The same modifier is applied to both heading texts inside the section, so both are
        // centred and padded alike.
        ExperienceScoreSection(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            selectedNumber)
        // Animates the error in and out as hasNumberError flips; the flag is read from uiState on
        // each recomposition.
        AnimatedVisibility(uiState.value.hasNumberError) {
            NPSSurveyExperienceMandatoryErrorLambda.instance(this)
        }
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp), thickness = 1.dp, color = iconColor())
        ScoreCustomerInputSection(modifier = Modifier.align(Alignment.CenterHorizontally),
            extraFeedback
        ) {
            // The keyboard's Next action submits the page exactly as the button does.
            onNext(keyboard, onEvent, selectedNumber, extraFeedback, uiState, coroutineScope, pagerState)
        }
        AnimatedVisibility(uiState.value.hasReasonError) {
            NPSSurveyExperienceExtraFeedbackErrorLambda.instance(this)
        }
        PrimaryButton(
            Modifier
                .testTag("next_button")
                .padding(top = 48.dp)
                .align(Alignment.CenterHorizontally),
            stringResource(R.string.next)
        ) {
            onNext(keyboard, onEvent, selectedNumber, extraFeedback, uiState, coroutineScope, pagerState)
        }
    }
}

/**
 * Shared by the button and the keyboard action. onEvent runs before the error check, so the check
 * sees whatever onEvent has written to uiState by the time it returns.
 */
private fun onNext(
    keyboard: SoftwareKeyboardController?,
    onEvent: (UIEvent) -> Unit,
    selectedNumber: MutableState<Int?>,
    extraFeedback: MutableState<String?>,
    uiState: MutableState<UIState>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    // Hiding the keyboard first keeps it from staying over the next page once the pager scrolls.
    keyboard?.hide()
    onEvent(UIEvent.Next(selectedNumber.value, extraFeedback.value))
    // Only move on to the next page when the submitted answers were accepted
    if(!uiState.value.hasRecommendationError) {
        // animateScrollToPage suspends, so it runs in a coroutine from rememberCoroutineScope,
        // which is cancelled if the screen leaves composition. For example, from page 2 this
        // scrolls to page 3.
        coroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/**
 * Shows the feedback prompt and text area; it only writes into extraFeedback and never reads it
 * back.
 */
@Composable
fun ScoreCustomerInputSection(
    modifier: Modifier,
    extraFeedback: MutableState<String?>,
    onNext: () -> Unit
) {
    TextWithStyle(
        APTextStyle.Button,
        text = stringResource(R.string.nps_survey_question_extra_feedback),
        modifier = modifier
            .testTag("question_feedback_txt")
            .padding(
                vertical = 16.dp,
                horizontal = 32.dp
            ),
        textAlign = TextAlign.Center
    )
    // Every edit overwrites extraFeedback with the text the area reports, so the latest value is
    // what onNext sends.
    APTextArea(
        textStyle = APTextStyle.Label,
        modifier = Modifier
            .testTag("feedback_input_area")
            .fillMaxWidth(),
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        onTextChange = { value -> extraFeedback.value = value }
    )
}

/**
 * Lays out the eleven scores 0 to 10 in two rows that share the selectedNumber state, so selecting
 * one score deselects the others.
 */
@Composable
fun ExperienceScoreSection(modifier: Modifier, selectedNumber: MutableState<Int?>) {
    TextWithStyle(
        APTextStyle.Button,
        text = stringResource(R.string.nps_survey_question_recommendation),
        modifier = modifier
            .testTag("question_recommendation_txt")
            .padding(top = 24.dp),
        textAlign = TextAlign.Center
    )
    TextWithStyle(
        APTextStyle.Button,
        text = stringResource(R.string.nps_survey_question_recommendation_guide),
        modifier = modifier
            .testTag("recommendation_guide_txt")
            .padding(top = 24.dp),
        textColor = secondaryColor(),
        textAlign = TextAlign.Center
    )
    // The first row holds six scores (0..5 inclusive), each sized 48dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 0..5) {
            NPSScore(
                i,
                selectedNumber,
                modifier = Modifier
                    .size(48.dp)
                    .defaultMinSize(minHeight = 56.dp)
            )
        }
    }
        Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The second row holds five scores (6 through 10), each sized 72dp, so fewer and larger
        // targets fill the same width.
        for (i in 6..10) {
            NPSScore(
                i,
                selectedNumber,
                modifier = Modifier
                    .size(72.dp)
                    .defaultMinSize(minHeight = 56.dp)
            )
        }
    }
}

/**
 * One tappable score, which counts as selected when selectedNumber equals number. Tapping 7 sets
 * the state to 7, which recomposes every NPSScore that reads it, and only the 7 then shows the
 * accent background and selected text colour. Tapping the selected score again leaves it selected,
 * so the choice cannot be cleared here.
 */
@Composable
fun NPSScore(number: Int, selectedNumber: MutableState<Int?>, modifier: Modifier) {
    // Remembered so the ripple keeps its press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple uses the opposite colour to the background in both states, so the touch feedback
    // contrasts with the selected and unselected looks alike. The click lambda is remembered on
    // number and selectedNumber, so it is recreated only when those change.
    TextWithStyle(
        APTextStyle.Title,
        text = number.toString(),
        modifier = modifier
            .testTag("${number}_score_view")
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    color = if (selectedNumber.value == number) backgroundColor() else accentColor()
                ),
                onClick = remember(number, selectedNumber) { { selectedNumber.value = number } }
            )
            .background(
                color = if (selectedNumber.value == number) accentColor() else backgroundColor(),
                shape = RoundedCornerShape(
                    6.dp
                )
            )
            .padding(
                horizontal = 21.dp,
                vertical = 18.dp
            )
            .wrapContentSize(),
        maxLines = 1,
        overflow = TextOverflow.Visible,
        textColor = if (selectedNumber.value == number) scoreSelectedTextColor() else lightModeColor(),
        textAlign = TextAlign.Center
    )
}
