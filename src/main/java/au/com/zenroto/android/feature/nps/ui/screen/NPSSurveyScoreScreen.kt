/*
 * Renders the NPS survey screen: a row of emoji score options, a free-text improvement question,
 * inline error messages and a submit button. SurveyScoreScreen owns two remembered MutableState
 * holders, one for the chosen score and one for the feedback text, and passes them down so
 * ScoreSelection, EmojiOption and ImprovementFeedbackField write into them directly. Pressing the
 * submit button or the keyboard Done action dispatches a Submit event carrying both current
 * values. The incoming State only supplies the emoji list and the two error flags, so validation
 * results come back from outside and are shown through ErrorTextView.
 */
package au.com.zenroto.android.feature.nps.ui.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.APTextField
import au.com.zenroto.android.feature.base.ui.compose.ButtonPrimary
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedEmojiBackgroundDark
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedEmojiBackgroundLight
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedEmojiTintDark
import au.com.zenroto.android.feature.base.ui.compose.style.SelectedEmojiTintLight
import au.com.zenroto.android.feature.base.ui.compose.style.UnselectedEmojiBackgroundDark
import au.com.zenroto.android.feature.base.ui.compose.style.UnselectedEmojiBackgroundLight
import au.com.zenroto.android.feature.base.ui.compose.style.captionTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.dividerColor
import au.com.zenroto.android.feature.nps.R
import au.com.zenroto.android.feature.nps.ui.view.ErrorTextView
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract.State

/**
 * Holds the user's in-progress answers locally and reports them only when a Submit event is
 * dispatched.
 */
@Composable
internal fun SurveyScoreScreen(
    dispatch: (BaseUiEvent) -> Unit,
    state: State
) {
    // Uses remember rather than rememberSaveable, so a selection survives recomposition but not
    // recreation of the activity.
    val selectedEmoji: MutableState<Int?> = remember { mutableStateOf(null) }
    // Stays null until the user types; after typing and then clearing the field it becomes an
    // empty string, so Submit can receive either null or "".
    val improvementFeedback: MutableState<String?> = remember { mutableStateOf(null) }

    Column(modifier = Modifier
        .fillMaxSize()
        .testTag("nps_root")
        .verticalScroll(rememberScrollState())
        .padding(16.dp)) {
        APText(
            modifier = Modifier
                .testTag("nps_experience_question_guide")
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = APTextStyle.Button,
            text = stringResource(R.string.nps_experience_question),
            textAlign = TextAlign.Center
        )
        ScoreSelection(selectedEmoji, state)
        ErrorTextView(
            testTag = "nps_survey_score_error",
            showError = state.hasNumberError,
            errorTextRes = R.string.nps_survey_score_error
        )
        Divider(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 48.dp), thickness = 1.dp, color = dividerColor())
        // The Done action dispatches the same Submit event as the button below, so the two lambdas
        // must be kept identical.
        ImprovementFeedbackField(
            Modifier.align(Alignment.CenterHorizontally),
            improvementFeedback,
            { dispatch(NPSUiContract.UiEvent.Submit(selectedEmoji.value, improvementFeedback.value)) }
        )
        ErrorTextView(
            testTag = "nps_survey_improvement_question_error",
            showError = state.hasReasonError,
            errorTextRes = R.string.nps_survey_improvement_question_error
        )
        ButtonPrimary(
            modifier = Modifier
                .testTag("nps_submit_button")
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.nps_submit_button),
            onClick = { dispatch(NPSUiContract.UiEvent.Submit(selectedEmoji.value, improvementFeedback.value)) }
        )
    }
}

/**
 * Draws one option per entry of state.surveyEmojis, followed by captions for the two ends of the
 * scale.
 */
@Composable
internal fun ScoreSelection(
    selectedScore: MutableState<Int?>,
    state: State
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Options appear in list order, and each option stores its own emoji.value into
        // selectedScore when tapped.
        for (emoji in state.surveyEmojis) {
            EmojiOption(emoji.resource, selectedScore, emoji.value)
        }
    }
    // This caption row does not scroll, so its SpaceBetween captions sit at the screen edges even
    // when the emoji row above is scrolled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        APText(
            style = APTextStyle.Caption,
            text = stringResource(R.string.nps_meaning_not_likely),
            color = captionTextColor()
        )
        APText(
            style = APTextStyle.Caption,
            text = stringResource(R.string.nps_meaning_likely),
            color = captionTextColor()
        )
    }
}

/**
 * Shows one tappable emoji whose background and tint reflect whether its value matches the shared
 * selectedScore.
 */
@Composable
internal fun EmojiOption(@DrawableRes emojiRes: Int, selectedScore: MutableState<Int?>, value: Int) {
    // Descriptions are looked up with value - 1, so values are treated as 1-based; for example,
    // value 3 reads index 2. A value of 0, or one larger than the array size, throws an index
    // exception.
    val emojiContDescriptions = stringArrayResource(id = R.array.nps_emoji_content_description)
    // Modifier order matters here: the 8dp padding sits outside the clip, click and background, so
    // the tappable and coloured area is the final 48dp square and each option takes 64dp overall.
    Icon(
        imageVector = ImageVector.vectorResource(id = emojiRes),
        contentDescription = emojiContDescriptions[value - 1],
        modifier = Modifier
            .testTag(
                "emoji_view_$value"
            )
            .padding(8.dp)
            .clip(RoundedCornerShape(0.dp))
            .clickable(onClick = { selectedScore.value = value })
            .background(color = if (selectedScore.value == null || selectedScore.value != value) {
                // Because value is non-null, the null check adds nothing and the condition reduces
                // to "not selected". Tapping an option only ever sets the selection, so there is
                // no way to deselect. With score 4 selected, only option 4 takes the selected
                // colours.
                if (isSystemInDarkTheme()) {
                    UnselectedEmojiBackgroundDark
                } else {
                    UnselectedEmojiBackgroundLight
                }
            } else {
                if (isSystemInDarkTheme()) {
                    SelectedEmojiBackgroundDark
                } else {
                    SelectedEmojiBackgroundLight
                }
            }, shape = RectangleShape)
            .size(48.dp),
        tint = if (selectedScore.value == null || selectedScore.value != value) {
            // Color.Unspecified draws the vector in its own colours, so unselected emojis keep
            // their artwork and only the selected one is tinted.
            Color.Unspecified
        } else {
            if (isSystemInDarkTheme()) {
                SelectedEmojiTintDark
            } else {
                SelectedEmojiTintLight
            }
        }
    )
}

/**
 * Places the improvement question above a single-line-action text field that copies each edit into
 * text.
 */
@Composable
internal fun ImprovementFeedbackField(
    modifier: Modifier,
    text: MutableState<String?>,
    onKeyboardDone: () -> Unit
) {
    // The caller's modifier, which centres the item, applies only to the question text; the field
    // below builds its own modifier.
    APText(
        modifier = modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
        style = APTextStyle.Button,
        text = stringResource(R.string.nps_improvement_question),
        textAlign = TextAlign.Center
    )
    // Only onValueChange is passed, so this code writes text.value but never supplies it back to
    // the field as the displayed value.
    APTextField(
        modifier = Modifier
            .testTag("nps_survey_improvement_feedback")
            .fillMaxWidth(),
        apStyle = APTextStyle.Label,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
        onValueChange = { text.value = it }
    )
}
