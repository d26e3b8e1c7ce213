/*
 * Shows the expired-link screen for email verification, driven by one VerifyEmailUiContract. It
 * collects the contract's state flow and passes that state, with a callback that forwards events,
 * to UiContract. It then lays out a scrolling column with a clock icon, a headline, and a card
 * that holds the explanation and a sign-up button. Interaction goes back out only through
 * uiContract.dispatch, either from the UiContract callback or from the button.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.borderColor
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun LinkExpiredView(uiContract: VerifyEmailUiContract) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // recomposes this function.
    val state by uiContract.getStateFlow().collectAsStateWithLifecycle()

    // Any event that UiContract hands to the trailing lambda is forwarded unchanged to the same
    // contract's dispatch.
    UiContract(
        state = state
    ) {
        uiContract.dispatch(it)
    }

    // verticalScroll keeps the button reachable when the text, or a large font scale, makes the
    // content taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = borderColor(),
                shape = RectangleShape
            )
            .verticalScroll(rememberScrollState())
    ) {
        // Box stacks its children in order, so the clock icon is drawn over the circle background
        // image.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 24.dp)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_circle_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .size(80.dp)
            )
            // Color.Unspecified turns off tinting, so the vector keeps its own colours instead of
            // taking the Icon's default content colour.
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_delivery_options_clock),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
                tint = Color.Unspecified
            )
        }

        TextWithStyle(
            style = APTextStyle.Headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, bottom = 8.dp),
            content = stringResource(id = R.string.registration_link_expired_title),
            textAlign = TextAlign.Center
        )

        Card(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Column {
                // The test tag lets UI tests find this explanation text.
                TextWithStyle(
                    style = APTextStyle.Body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 8.dp)
                        .testTag("verification_email_text"),
                    content = stringResource(id = R.string.registration_link_expired),
                    textAlign = TextAlign.Center
                )

                // A tap only dispatches OnSignUpClicked and this composable does nothing more, so
                // whatever follows depends on the contract's dispatch implementation.
                PrimaryButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp)
                        .testTag("btn_signup"),
                    label = stringResource(id = R.string.registration_sign_up_mypost),
                    onClick = {
                        uiContract.dispatch(VerifyEmailUiContract.VerifyEmailUiEvent.OnSignUpClicked)
                    }
                )
            }
        }

    }
}
