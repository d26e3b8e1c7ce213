package au.com.zenroto.android.feature.track.ui.view.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import au.com.zenroto.android.feature.nps.ui.view.NPSSurveyPromptWithTheme
import app.track.callbacks.ConsignmentLambda

// Compose content showing the NPS survey prompt
internal fun ObserveNpsSurveyContent(fragment: ConsignmentFragment): @Composable () -> Unit = {
    NPSSurveyPromptWithTheme(onClick = remember(fragment) { ConsignmentLambda(fragment, 5) })
}
