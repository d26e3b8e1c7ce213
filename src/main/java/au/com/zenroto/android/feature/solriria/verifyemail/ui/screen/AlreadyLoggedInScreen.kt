/*
 * Shows a scrolling outlined card with a clock icon and a tick badge. The card holds a
 * verified-account headline and the email saved in the UI state, then a section built around the
 * email taken from the sign-up token. Data flows one way: AlreadyLoggedInScreen reads savedEmail
 * and passes the whole state down to VerificationEmailSection, which reads emailFromSignUpToken.
 * User input flows back out through the dispatch callback, which the log-out button hands to
 * LogoutAction together with the hosting activity.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen

import androidx.activity.compose.LocalActivity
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
import app.ui.actions.LogoutAction
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.OutlineCardWithIcon
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextAnnotated
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.highlightMatch
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract.VerifyEmailUiState

/**
 * Holds no state of its own, so what it shows changes only when the caller passes a new
 * VerifyEmailUiState. It passes dispatch down unchanged, so the event handling happens wherever
 * dispatch is supplied.
 */
@Composable
internal fun AlreadyLoggedInScreen(
    state: VerifyEmailUiState,
    dispatch: (event: BaseUiEvent) -> Unit
) {
    // The column fills the screen, paints the outline colour behind the card and scrolls
    // vertically, so the nested section and button stay reachable on short screens or with large
    // fonts. The scroll position is kept across recompositions by rememberScrollState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(outlineColor(), RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        // OutlineCardWithIcon receives the two drawables in this order. The second drawable comes
        // from the icons library's R class rather than this module's.
        OutlineCardWithIcon(
            R.drawable.ic_clock,
            zenroto.apds.icons.R.drawable.ic_apds_tick_primary
        ) {
            // Headline
            APText(
                style = APTextStyle.Headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = 16.dp,
                        end = 32.dp,
                        bottom = 8.dp
                    ),
                text = stringResource(R.string.account_verified),
                textAlign = TextAlign.Center
            )
            // Sub headline
            APText(
                style = APTextStyle.Body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = 4.dp,
                        end = 32.dp,
                        bottom = 16.dp
                    )
                    .testTag("logged_in_email_text"),
                text = state.savedEmail,
                textAlign = TextAlign.Center
            )
            // The divider separates the confirmation above from the section about the
            // sign-up-token email below.
            NavigationDivider()
            // The same state and dispatch are forwarded, so the section and this screen always
            // render from one consistent state.
            VerificationEmailSection(state = state, dispatch = dispatch)
        }
    }
}

@Composable
fun VerificationEmailSection(
    state: VerifyEmailUiState,
    dispatch: (event: BaseUiEvent) -> Unit
) {
    // LocalActivity can only be read in composable scope, not inside the click lambda, so the
    // activity is captured here. It is nullable when no activity hosts the composition, and it is
    // passed to LogoutAction as it is.
    val activity = LocalActivity.current

    Column(
        modifier = Modifier
    ) {
        // Section headline text
        APTextAnnotated(
            apStyle = APTextStyle.Body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 32.dp,
                    top = 32.dp,
                    end = 32.dp,
                    bottom = 8.dp
                )
                .testTag("verification_email_text"),
            string = highlightMatch(
                text = stringResource(R.string.email_verification_sent, state.emailFromSignUpToken),
                match = state.emailFromSignUpToken
            ),
            textAlign = TextAlign.Center,
        )

        // Log out button
        primaryButton(
            text = stringResource(R.string.not_you_log_out),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            )
        ) {
            // The logout action is given this same dispatch function and the activity captured
            // above, and sends the log out and continue event through it.
            LogoutAction(dispatch, activity, 0).invoke()
        }
    }
}
