/*
 * Holds one shared composable that tells the user the recommendation question must be answered.
 * Its receiver is AnimatedVisibilityScope, so it can only be placed inside AnimatedVisibility
 * content, which shows or hides it.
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

internal class NPSSurveyExperienceMandatoryErrorLambda {
    companion object {
        /**
         * The text is accent-coloured and start-aligned, with 16dp side padding and 8dp above. Its
         * test tag is "score_mandatory_error_txt".
         */
        val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
            TextWithStyle(
                APTextStyle.Caption,
                Modifier
                    .testTag("score_mandatory_error_txt")
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = accentColor(),
                textAlign = TextAlign.Start,
                text = stringResource(R.string.nps_survey_recommendation_error_mandatory)
            )
        }
    }
}
