/*
 * Holds one shared composable that shows the extra-feedback error caption. Its receiver is
 * AnimatedVisibilityScope, so it runs only as the content of an AnimatedVisibility block, and the
 * caller's visible flag decides when it shows.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.accentColor
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

internal class NPSSurveyExperienceExtraFeedbackErrorLambda {
    companion object {
        /**
         * Draws accent-coloured, start-aligned caption text, inset 16dp at the sides and 8dp
         * above. The "extra_feedback_error_txt" tag lets UI tests find it.
         */
        val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
            TextWithStyle(
                APTextStyle.Caption,
                Modifier
                    .testTag("extra_feedback_error_txt")
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = accentColor(),
                textAlign = TextAlign.Start,
                text = stringResource(R.string.nps_survey_question_extra_feedback_error)
            )
        }
    }
}
