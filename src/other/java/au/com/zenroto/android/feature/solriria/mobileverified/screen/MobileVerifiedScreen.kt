/*
 * Lays out the screen shown once a mobile number is confirmed: a shared SolriRia frame holding a
 * card with an animated tick, a headline and a continue button. State and an event sink come from
 * the UI contract. The screen reports when it is first shown and when continue is pressed, and
 * leaves any follow-up to whatever handles those events.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.mvi.use
import au.com.zenroto.android.feature.solriria.screen.SolriRiaCard
import au.com.zenroto.android.feature.solriria.screen.SolriRiaScreen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle

@Composable
internal fun MobileVerifiedScreen(
    topAppBarContract: TopAppBarUiContract,
    uiContract: MobileVerifiedUiContract,
) {
    // State supplies the frame's common state and the card's progress. onEvent also goes to the
    // frame, so the frame's own events reach the same contract.
    val (state, onEvent) = use(uiContract)

    // Keyed on Unit, so ScreenShown is sent once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onEvent(MobileVerifiedUiContract.UiEvent.ScreenShown) }

    SolriRiaScreen(
        titleRes = R.string.verify_mobile_capture_title,
        contentRes = R.string.verify_mobile_capture_content,
        topAppBarContract = topAppBarContract,
        commonState = state.commonState,
        onEvent = onEvent,
    ) {
        SolriRiaCard(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp), progress = state.progress
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Called in this Column's scope, so the tick can centre itself horizontally even
                // though the column aligns children to the start.
                AnimatedTickImage()

                APText(
                    style = APTextStyle.Headline,
                    text = stringResource(id = R.string.verify_mobile_confirmed),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("txt_mobile_verified")
                        .padding(top = 24.dp),
                    textAlign = TextAlign.Center
                )

                // UI tests find this button and the headline by their test tags, so renaming the
                // tags breaks those tests. A click only sends ContinueClicked to the contract.
                PrimaryButton(
                    text = stringResource(R.string.text_continue),
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                        .testTag("btn_continue"),
                ) {
                    onEvent(MobileVerifiedUiContract.UiEvent.ContinueClicked)
                }
            }

        }
    }
}
