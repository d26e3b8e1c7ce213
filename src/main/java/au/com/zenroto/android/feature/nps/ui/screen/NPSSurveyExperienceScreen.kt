/*
 * Renders one step of an NPS survey inside a pager: a 0–10 score picker, a free-text feedback
 * field and a Next button. SurveyContent owns the selected score and the feedback text as
 * remembered MutableState and passes them down; ScoreItem and FeedbackInput write to them
 * directly. Both the keyboard's Next action and the button hide the keyboard and dispatch the same
 * Next event carrying these two values, which may be null. Error messages come only from flags in
 * NPSUiContract.State. When that state reports a page other than 0, SurveyContent scrolls the
 * pager forward.
 */
package au.com.zenroto.android.feature.nps.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.APTextField
import au.com.zenroto.android.feature.base.ui.compose.PrimaryButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedScoreDark
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedScoreLight
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedScoreText
import au.com.zenroto.android.feature.base.ui.compose.style.UnselectedScoreDark
import au.com.zenroto.android.feature.base.ui.compose.style.UnselectedScoreLight
import au.com.zenroto.android.feature.base.ui.compose.style.dividerColor
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.secondaryTextColor
import au.com.zenroto.android.feature.nps.ui.view.ErrorTextView
import kotlinx.coroutines.launch

/**
 * Shows the question and guide texts, then the scores split over two rows: 0..5 as six 48dp cells
 * and 6..10 as five wider 72dp cells. The given modifier applies only to the two texts; the rows
 * build fresh modifiers. All eleven items share one selectedNumber, so a tap in either row
 * replaces the previous choice.
 */
@Composable
public fun ScoreSelector(modifier: Modifier, selectedNumber: MutableState<Int?>) {
    APText(
        APTextStyle.Button,
        modifier = modifier.testTag("question_recommendation_txt").padding(top = 24.dp),
        text = stringResource(R.string.nps_header_title),
        textAlign = TextAlign.Center
    )
    APText(
        APTextStyle.Button,
        modifier = modifier.testTag("recommendation_guide_txt").padding(top = 24.dp),
        text = stringResource(R.string.nps_intro),
        color = secondaryTextColor(),
        textAlign = TextAlign.Center
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The range 0..5 is inclusive, giving six cells here and five in the second row.
        for (number in 0..5) {
            ScoreItem(
                number,
                selectedNumber,
                Modifier.width(48.dp).defaultMinSize(minHeight = 56.dp)
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (number in 6..10) {
            ScoreItem(
                number,
                selectedNumber,
                Modifier.width(72.dp).defaultMinSize(minHeight = 56.dp)
            )
        }
    }
}

/**
 * Each item compares selectedNumber with its own number. For example, with 7 selected, item 7 gets
 * the theme's selected background and SelectedScoreText, while item 3 gets the unselected
 * background and the primary text colour. Tapping only assigns the number, so tapping a selected
 * item again leaves it selected.
 */
@Composable
public fun ScoreItem(number: Int, selectedNumber: MutableState<Int?>, modifier: Modifier) {
    val isSelected = selectedNumber.value == number
    val backgroundColor: Color = if (isSelected) {
        if (isSystemInDarkTheme()) SelectedScoreDark else SelectedScoreLight
    } else {
        if (isSystemInDarkTheme()) UnselectedScoreDark else UnselectedScoreLight
    }
    // This is the negation of isSelected, so the background and the text colour always follow the
    // same comparison.
    val textColor: Color = if (selectedNumber.value != number) primaryTextColor() else SelectedScoreText
    // clickable and background come before padding, so the whole padded tile responds to taps and
    // is filled by the rounded background.
    APText(
        APTextStyle.Title,
        modifier = modifier
            .testTag(number.toString() + "_score_view")
            .clickable { selectedNumber.value = number }
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .padding(start = 21.dp, top = 18.dp, end = 21.dp, bottom = 18.dp)
            .wrapContentSize(),
        text = number.toString(),
        maxLines = 1,
        overflow = TextOverflow.Visible,
        color = textColor,
        textAlign = TextAlign.Center
    )
}

@Composable
public fun SurveyContent(
    dispatch: (BaseUiEvent) -> Unit,
    pagerState: PagerState,
    state: NPSUiContract.State
) {
    // Null means nothing has been chosen yet; it is passed as-is in the Next event. remember keeps
    // both values across recompositions of this composable.
    val selectedNumber = remember { mutableStateOf<Int?>(null) }
    val feedback = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Once this step is no longer active, move the pager on to the next page.
    if (state.currentPage != 0) {
        coroutineScope.launch {
            // The target is one past the pager's own current page, not a page taken from
            // state.currentPage.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        APText(
            APTextStyle.Body,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.nps_feedback_hint),
            color = primaryTextColor(),
            textAlign = TextAlign.Center
        )
        ScoreSelector(
            Modifier.padding(start = 16.dp, end = 16.dp).align(Alignment.CenterHorizontally),
            selectedNumber
        )
        // Visibility depends only on state.hasScoreError, not on the local selection, so the
        // message stays until a new state clears it.
        ErrorTextView("score_mandatory_error_txt", TextAlign.Start, state.hasScoreError, R.string.nps_score_mandatory_error)
        HorizontalDivider(
            Modifier.padding(start = 16.dp, top = 48.dp, end = 16.dp),
            thickness = 1.dp,
            color = dividerColor()
        )
        // The trailing lambda runs on the IME Next action. It mirrors the button below, so both
        // ways of submitting send the same score and feedback.
        FeedbackInput(Modifier.align(Alignment.CenterHorizontally), feedback) {
            keyboardController?.hide()
            dispatch(NPSUiContract.UiEvent.Next(selectedNumber.value, feedback.value))
        }
        // Driven only by state.hasFeedbackTextError; the local feedback value plays no part in
        // showing it.
        ErrorTextView("extra_feedback_error_txt", TextAlign.Start, state.hasFeedbackTextError, R.string.nps_extra_feedback_error)
        PrimaryButton(
            Modifier.testTag("next_button").padding(top = 48.dp).align(Alignment.CenterHorizontally),
            stringResource(R.string.next)
        ) {
            keyboardController?.hide()
            dispatch(NPSUiContract.UiEvent.Next(selectedNumber.value, feedback.value))
        }
    }
}

/**
 * Shows the disclaimer above a full-width text field. Every text change replaces feedback.value.
 * The IME action is Next, and onKeyboardNext is called when the user presses it.
 */
@Composable
public fun FeedbackInput(modifier: Modifier, feedback: MutableState<String?>, onKeyboardNext: () -> Unit) {
    APText(
        APTextStyle.Button,
        modifier = modifier
            .testTag("question_feedback_txt")
            .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
        text = stringResource(R.string.nps_disclaimer),
        textAlign = TextAlign.Center
    )
    APTextField(
        Modifier.testTag("feedback_input_area").fillMaxWidth(),
        APTextStyle.Label,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { onKeyboardNext() })
    ) { feedback.value = it }
}
