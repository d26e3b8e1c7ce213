/*
 * Builds a vertical feedback prompt made of a centred title, a divider, a heart icon, centred
 * description text and a primary button. It keeps no state and passes the button's click straight
 * to the caller's onClick. The themed variant wraps the same prompt in AppTheme.
 */
package au.com.zenroto.android.feature.nps.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.onSurfaceVariantColor
import au.com.zenroto.android.feature.nps.R

@Composable
fun NPSSurveyPrompt(onClick: () -> Unit) {
    // Children line up at the start by default; every child except the divider centres itself
    // through its own align modifier.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag lets UI tests find the title, so renaming it means updating any test that
        // queries the tag.
        APText(
            modifier = Modifier
                .testTag("feedback_prompt_title")
                .align(Alignment.CenterHorizontally),
            style = APTextStyle.Title,
            text = stringResource(R.string.no_feedback_prompt_title)
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            thickness = 1.dp,
            color = onSurfaceVariantColor(),
        )
        // A null contentDescription marks the icon as decorative for accessibility services, and a
        // Color.Unspecified tint keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally)
                .size(48.dp),
            painter = painterResource(id = R.drawable.feedback_heart_icon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        APText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = APTextStyle.Body,
            text = stringResource(R.string.no_feedback_prompt_description),
            textAlign = TextAlign.Center
        )
        // The button gets only vertical padding. Its tap runs the caller's onClick unchanged.
        primaryButton(
            modifier = Modifier
                .testTag("give_feedback_btn")
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.no_feedback_prompt_button),
            onClick = onClick,
        )
    }
}

/**
 * The prompt runs inside AppTheme here, so the theme-based styles and colour helpers it uses take
 * their values from AppTheme.
 */
@Composable
fun NPSSurveyPromptWithTheme(onClick: () -> Unit) {
    AppTheme {
        NPSSurveyPrompt(onClick = onClick)
    }
}
