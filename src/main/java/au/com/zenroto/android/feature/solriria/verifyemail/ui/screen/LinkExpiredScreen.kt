/*
 * Shows the screen for an email verification that could not be completed: a scrolling card with a
 * clock icon and a warning badge, a headline, an instruction paragraph and one button back to
 * sign-up. It takes no UI state, only the dispatch callback, so all of its text comes from string
 * resources. Its single user action leaves through dispatch as OnSignUpClicked.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.OutlineCardWithIcon
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor

/**
 * Unlike the already-logged-in screen, this one takes no state parameter. The caller therefore
 * cannot vary its content; it can only react to the event it sends.
 */
@Composable
internal fun LinkExpiredScreen(
    dispatch: (event: BaseUiEvent) -> Unit
) {
    // The full-size, outline-coloured, vertically scrolling column matches the other verification
    // screen. It keeps the button reachable when the text wraps onto many lines.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(outlineColor(), RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        // This uses the same clock drawable as the other screen, but with the library's warning
        // panel icon in place of the tick.
        OutlineCardWithIcon(
            R.drawable.ic_clock,
            zenroto.apds.icons.R.drawable.ic_apds_panel_warning
        ) {
            // Headline
            APText(
                style = APTextStyle.Headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = 24.dp,
                        end = 32.dp,
                        bottom = 24.dp
                    ),
                text = stringResource(R.string.email_verification_failed_headline),
                textAlign = TextAlign.Center
            )
            NavigationDivider()
            // This wrapper adds 24dp on each side on top of the children's own padding. The
            // instruction text therefore sits 56dp in from the card's content edges (24 + 32), and
            // the button 40dp (24 + 16). The matching section on the other screen has no such
            // wrapper.
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // Instruction text
                APText(
                    style = APTextStyle.Body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 32.dp,
                            top = 32.dp,
                            end = 32.dp,
                            bottom = 8.dp
                        )
                        .testTag("verification_email_text"),
                    text = stringResource(R.string.email_verification_failed),
                    textAlign = TextAlign.Center
                )

                // Back to sign up button
                primaryButton(
                    text = stringResource(R.string.back_to_sign_up),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 24.dp
                        )
                        .testTag("btn_signup")
                ) {
                    // OnSignUpClicked is the only event this screen ever dispatches.
                    dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnSignUpClicked)
                }
            }
        }
    }
}
