/*
 * Shows the confirmation card for a verified mobile number and turns its lifecycle and taps into
 * events for MobileVerifiedUiContainer. The screen reads the container's state with lifecycle
 * awareness and sends ScreenShown once when it enters composition. A Continue tap becomes
 * ContinueClicked. The shared shell draws the title and the common loading or error UI from
 * state.commonState, while the card shows state.progress.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.solriria.mobileverified.ui.view.AnimatedTickImage
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCard

@Composable
fun MobileVerifiedScreen(
    topAppBarContainer: TopAppBarUiContainer,
    container: MobileVerifiedUiContainer
) {
    // Each new state triggers recomposition, and collection pauses while the lifecycle is below
    // STARTED, so state changes made during that time appear when the screen resumes.
    val state by container.stateFlow.collectAsStateWithLifecycle()
    // A single lambda is passed both to the shell and to the button, so every event from this
    // screen reaches the same container.
    val dispatch: (BaseUiEvent) -> Unit = { event -> container.dispatch(event) }

    // Keying on Unit makes this run once per entry into composition rather than on every
    // recomposition; leaving and re-entering composition sends ScreenShown again.
    LaunchedEffect(Unit) {
        dispatch(MobileVerifiedUiContract.UiEvent.ScreenShown)
    }

    // The shell reacts to commonState, which finalise sets to Loading, Error or None, so the
    // loading and error UI are not handled in this file.
    SolriRiaScreen(
        titleResId = R.string.eps_title,
        subtitleResId = R.string.eps_subtitle,
        topAppBarContainer = topAppBarContainer,
        state = state.commonState,
        onEvent = dispatch
    ) {
        // The progress value is the completePercent the container read once at construction.
        SolriRiaCard(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
            progress = state.progress,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedTickImage()
                // The test tag lets UI tests find the headline regardless of the localised string.
                APText(
                    style = APTextStyle.Headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("txt_mobile_verified")
                        .padding(top = 24.dp),
                    text = stringResource(id = R.string.eps_card_headline),
                    textAlign = TextAlign.Center
                )
                // The button does not navigate by itself; it only sends ContinueClicked, and
                // completion is reported through the container's isCompleted state.
                primaryButton(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                        .testTag("btn_continue"),
                    text = stringResource(id = R.string.text_continue),
                    onClick = {
                        dispatch(MobileVerifiedUiContract.UiEvent.ContinueClicked)
                    }
                )
            }
        }
    }
}
