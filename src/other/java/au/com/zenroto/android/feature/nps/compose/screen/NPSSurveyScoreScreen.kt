/*
 * Builds a survey screen where the user picks a score from a row of emoji icons, types improvement
 * feedback and submits both. NPSSurveyScoreScreen owns two remembered states, the selected score
 * and the feedback text. It passes them down as MutableState, so EmojiSelectionView, NPSEmojiView
 * and CustomerInputSection write into them directly. The emoji list and the two error flags come
 * from the caller's uiState, which these composables only read. The keyboard Done action and the
 * submit button send the same Submit event with whatever score and text are current, and a
 * ScreenLaunch event goes out when the screen enters composition.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.APTextArea
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.backgroundColor
import au.com.zenroto.android.feature.base.compose.iconColor
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.secondaryColor

import unnamed.EmojiBackgroundDark
import unnamed.EmojiBackgroundLight
import unnamed.SelectedEmojiTintDark
import unnamed.SelectedEmojiTintLight

@Composable
fun NPSSurveyScoreScreen(
    onEvent: (UIEvent) -> Unit,
    uiState: MutableState<UIState>
) {
    // Null means no emoji has been picked yet; remember keeps the value across recompositions but
    // resets it if the screen leaves composition.
    val selectedScore: MutableState<Int?> = remember { mutableStateOf(null) }
    // Stays null until the text area reports its first change, so Submit can carry null as well as
    // an empty string after the user clears the field.
    val customerInputText: MutableState<String?> = remember { mutableStateOf(null) }

    // A constant key makes the effect run once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(key1 = true) {
        onEvent(UIEvent.ScreenLaunch())
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("nps_root")
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextWithStyle(
            modifier = Modifier
                .testTag("nps_experience_question_guide")
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = APTextStyle.Button,
            text = stringResource(id = R.string.nps_survey_score_guide),
            textAlign = TextAlign.Center
        )

        // Emoji taps write straight into selectedScore, so the screen sees the choice without any
        // callback.
        EmojiSelectionView(selectedScore, uiState)

        // Shown or hidden with an animation purely from the flag in uiState; this screen never
        // sets the flag itself.
        AnimatedVisibility(
            visible = uiState.value.hasScoreError,
            content = { ScoreErrorView() }
        )

        HorizontalDivider(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 48.dp,
                end = 16.dp
            ),
            thickness = 1.dp,
            color = iconColor()
        )

        CustomerInputSection(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = customerInputText,
            onKeyboardDone = {
                onEvent.invoke(UIEvent.Submit(selectedScore.value, customerInputText.value))
            }
        )

        AnimatedVisibility(
            visible = uiState.value.hasFeedbackTextError,
            content = { ImprovementQuestionErrorView() }
        )

        PrimaryButton(
            modifier = Modifier
                .testTag("nps_submit_button")
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.submit),
            onClick = {
                onEvent.invoke(UIEvent.Submit(selectedScore.value, customerInputText.value))
            }
        )
    }
}

@Composable
fun EmojiSelectionView(
    selectedScore: MutableState<Int?>,
    uiState: MutableState<UIState>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each entry supplies both the icon and the score it stands for; horizontalScroll lets the
        // row overflow on narrow screens instead of squeezing the icons.
        for (index in 0 until uiState.value.emojis.size) {
            NPSEmojiView(
                uiState.value.emojis[index].icon,
                selectedScore,
                uiState.value.emojis[index].score
            )
        }
    }

    // SpaceBetween pins the two caption labels to the far left and far right under the emoji row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        TextWithStyle(
            style = APTextStyle.Caption,
            text = stringResource(id = R.string.nps_survey_score_disagree),
            color = secondaryColor()
        )
        TextWithStyle(
            style = APTextStyle.Caption,
            text = stringResource(id = R.string.nps_survey_score_agree),
            color = secondaryColor()
        )
    }
}

/**
 * Draws one emoji that marks itself selected when selectedScore equals its score, so duplicate
 * scores would highlight together. The score must lie between 1 and the description array's size;
 * score 1 reads element 0, and 0 or anything past the end throws.
 */
@Composable
fun NPSEmojiView(
    icon: Int,
    selectedScore: MutableState<Int?>,
    score: Int
) {
    // Scores start at 1, the description array at 0
    val contentDescription = stringArrayResource(id = R.array.content_description_effort_score)[score - 1]

    Icon(
        modifier = Modifier
            .testTag("emoji_view_$score")
            .padding(8.dp)
            .clip(RoundedCornerShape(50))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = if (selectedScore.value != score) {
                        // The ripple colour is the opposite of the fill chosen below: an
                        // unselected emoji ripples in backgroundColor over the emoji background,
                        // and a selected one does the reverse, so the ripple always contrasts with
                        // the fill.
                        backgroundColor()
                    } else {
                        if (isSystemInDarkTheme()) EmojiBackgroundDark else EmojiBackgroundLight
                    }
                ),
                onClick = { selectedScore.value = score }
            )
            .background(
                color = if (selectedScore.value != score) {
                    // Because background comes after clip, the fill is cut to the circle that
                    // RoundedCornerShape(50) makes on the 48dp square, even though the shape
                    // passed here is a rectangle.
                    if (isSystemInDarkTheme()) EmojiBackgroundDark else EmojiBackgroundLight
                } else {
                    backgroundColor()
                },
                shape = RectangleShape
            )
            .size(48.dp),
        imageVector = ImageVector.vectorResource(id = icon),
        contentDescription = contentDescription,
        tint = if (selectedScore.value != score) {
            // Unspecified keeps the vector's own colours; a selected emoji is flattened to a
            // single tint colour.
            Color.Unspecified
        } else {
            if (isSystemInDarkTheme()) SelectedEmojiTintDark else SelectedEmojiTintLight
        }
    )
}

@Composable
fun CustomerInputSection(
    modifier: Modifier,
    text: MutableState<String?>,
    onKeyboardDone: () -> Unit
) {
    TextWithStyle(
        modifier = modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
        style = APTextStyle.Button,
        text = stringResource(id = R.string.nps_survey_improvement_question),
        textAlign = TextAlign.Center
    )

    APTextArea(
        modifier = Modifier
            .testTag("nps_survey_improvement_feedback")
            .fillMaxWidth(),
        style = APTextStyle.Label,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = { onKeyboardDone.invoke() }),
        onValueChange = { text.value = it }
    )
}
