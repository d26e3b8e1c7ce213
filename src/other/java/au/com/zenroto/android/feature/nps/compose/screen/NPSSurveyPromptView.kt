/*
 * Builds the prompt that invites the user to start the NPS survey: a centred title, a thin
 * divider, an icon, centred body text and one button. The button is the only interactive part and
 * passes its tap straight to the caller's onClick. Showing, dismissing or moving on after the tap
 * is left to that callback.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.iconColor
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * Entry point that wraps the prompt in Material3Theme. NPSSurveyPromptView sets no theme of its
 * own, so when called directly it takes whatever theme encloses it.
 */
@Composable
fun ShowStartSurveyDialog(
    onClick: () -> Unit,
) = Material3Theme {
    NPSSurveyPromptView(onClick)
}

@Composable
fun NPSSurveyPromptView(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {

        // Centred title tagged "feedback_prompt_title" so UI tests can check that the prompt
        // appeared.
        TextWithStyle(
            style = APTextStyle.Title,
            modifier = Modifier
                .testTag("feedback_prompt_title")
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.nps_survey_title)
        )

        // The divider sits a further 16dp in on each side, inside the column's own 16dp padding.
        // It is 1dp thick and uses the icon colour.
        Divider(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            thickness = 1.dp,
            color = iconColor()
        )

        // Color.Unspecified keeps the drawable's own colours instead of tinting it. A null
        // contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
                .size(48.dp),
            painter = painterResource(id = R.drawable.ic_nps_prompt_icon),
            contentDescription = null,
            tint = Color.Unspecified
        )

        TextWithStyle(
            style = APTextStyle.Body,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.nps_survey_start_dialog_content),
            textAlign = TextAlign.Center,
        )

        // The 16dp top and bottom padding separate the button from the body text and from the
        // dialog's lower edge. The tag "give_feedback_btn" lets UI tests tap it.
        PrimaryButton(
            modifier = Modifier
                .testTag("give_feedback_btn")
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 16.dp),
            text = stringResource(id = R.string.nps_survey_start_dialog_action),
            onClick = onClick
        )
    }
}
