/*
 * Holds one shared composable that shows the score error caption. Its AnimatedVisibilityScope
 * receiver ties it to AnimatedVisibility content, so the caller controls its visibility.
 */
package au.com.zenroto.android.feature.nps.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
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

internal class NPSSurveyScoreErrorLambda {
    companion object {
        /**
         * Unlike the other NPS error captions, this one fills the full width and centres its text,
         * with 16dp side and 8dp top padding. It is tagged "nps_survey_score_error" for tests.
         */
        val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
            TextWithStyle(
                APTextStyle.Caption,
                Modifier
                    .testTag("nps_survey_score_error")
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = accentColor(),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.nps_survey_score_error)
            )
        }
    }
}
