/*
 * Draws the screen shown when a different account is already logged in while a sign-up
 * verification is being completed. AlreadyLoggedInView collects the contract's state in a
 * lifecycle-aware way and reads two fields from it: savedEmail for the current account and
 * emailFromSignUpToken for the sign-up address. It shows an icon, a title and the current email,
 * then hands the state and a dispatch lambda to LogoutCard. The card's button sends
 * OnLogOutAndContinueClicked carrying the hosting Activity, so the contract handles the logout
 * itself.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.borderColor
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.highlightText

@Composable
fun AlreadyLoggedInView(uiContract: VerifyEmailUiContract) {
    // Collection stops while the lifecycle is below STARTED, and each new value recomposes this
    // view.
    val state = uiContract.stateFlow.collectAsStateWithLifecycle()
    // Wraps the contract's dispatch so child composables can send events without holding the whole
    // contract.
    val dispatch: (BaseUiEvent) -> Unit = { uiContract.dispatch(it) }

    // This is a hard cast, so any other state type on the flow throws ClassCastException during
    // composition.
    val ui = state.value as VerifyEmailUiContract.VerifyEmailUiState
    // verticalScroll keeps the content reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = borderColor(), shape = RectangleShape)
            .verticalScroll(rememberScrollState())
    ) {
        // The Box stacks the icon on top of the circular background image, with 24dp of space
        // below them.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 24.dp)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_circle_background),
                modifier = Modifier
                    .fillMaxSize()
                    .size(80.dp),
                contentDescription = null
            )
            // Color.Unspecified turns off tinting, so the drawable keeps its own colours.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_ineligible_post_office),
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
                tint = Color.Unspecified,
                contentDescription = null
            )
        }
        TextWithStyle(
            textStyle = APTextStyle.Headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 8.dp),
            text = stringResource(R.string.registration_logged_in_another_user_title),
            textAlign = TextAlign.Center
        )
        // Shows the email of the account that is currently logged in. The test tag lets UI tests
        // find this text.
        TextWithStyle(
            textStyle = APTextStyle.Body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, top = 4.dp, bottom = 16.dp)
                .testTag("logged_in_email_text"),
            text = ui.savedEmail,
            textAlign = TextAlign.Center
        )

        LogoutCard(ui, dispatch)
    }
}

/**
 * Explains which address the verification belongs to and offers to log out and continue.
 */
@Composable
fun LogoutCard(
    state: VerifyEmailUiContract.VerifyEmailUiState,
    dispatch: (BaseUiEvent) -> Unit
) {
    // The safe cast gives null when the context is not an Activity, for example a wrapped context,
    // and the event then carries null.
    val activity = LocalContext.current as? Activity
    Card(
        modifier = Modifier.padding(16.dp)
    ) {
        Column {
            // The sign-up email fills the string's placeholder and is passed again to
            // highlightText, which marks that same text within the sentence.
            APText(
                textStyle = APTextStyle.Body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, top = 32.dp, bottom = 8.dp)
                    .testTag("verification_email_text"),
                text = highlightText(
                    stringResource(
                        R.string.registration_logged_in_another_user_nohtml,
                        state.emailFromSignUpToken
                    ),
                    state.emailFromSignUpToken
                ),
                textAlign = TextAlign.Center
            )

            // The Activity is captured at composition time and is only sent to the contract when
            // the button is clicked.
            PrimaryButton(
                modifier = Modifier.padding(vertical = 24.dp,horizontal =  16.dp),
                text = stringResource(R.string.reset_password_logout_and_continue),
                onClick = {
                    dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnLogOutAndContinueClicked(activity))
                })
        }
    }
}
