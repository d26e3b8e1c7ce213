/*
 * Shows a notification-permission prompt: a banner image with a card laid over it, a title, a
 * description with one phrase highlighted, an allow button, and a skip link below. Allow launches
 * the system request for POST_NOTIFICATIONS. Skip sends PermissionScreenUIEvent.Skip straight to
 * resultHandler. The permission outcome is read from the remembered permission state each time the
 * function composes, so resultHandler may receive Allow or Deny more than once.
 */
package au.com.zenroto.android.feature.postlogin.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.TextButton
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.highlightText
import au.com.zenroto.android.view.compose.primaryColor

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

import unnamed.BLUE_TEAL

@Composable
@OptIn(ExperimentalPermissionsApi::class)
fun PushPermissionScreen(
    resultHandler: (PermissionScreenUIEvent) -> Unit,
) {
    // The remembered state survives recomposition. It updates its status after the system dialog
    // closes, which recomposes this function and re-runs the status check at the end.
    val pushPermissionState = rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
    val descriptionText = stringResource(R.string.push_notification_permission_description)
    // This is the phrase inside descriptionText that gets styled apart. The highlightText call
    // below still resolves to the imported function, because a String has no invoke operator.
    val highlightText = stringResource(R.string.push_notification_permission_highlight)
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Box stacks its children in order, so the Card is drawn over the Image. The card's 244dp
        // top padding is less than the image's 293dp height, which lets the card sit over the
        // image's lower part.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The background is applied before the padding, so the teal fills all 293dp while the
            // picture is drawn below a 64dp top inset. A null contentDescription leaves the image
            // out of accessibility.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .height(293.dp)
                    .background(BLUE_TEAL, shape = RectangleShape)
                    .padding(top = 64.dp),
                painter = painterResource(id = R.drawable.notifications_image),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
            Card(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 8.dp, top = 244.dp, end = 8.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextWithStyle(
                        text = stringResource(id = R.string.push_notification_permission_title),
                        modifier = Modifier.padding(start = 48.dp, top = 32.dp, end = 48.dp),
                        textAlign = TextAlign.Center,
                        style = APTextStyle.Subheading1
                    )
                    APText(
                        text = highlightText(descriptionText, highlightText),
                        modifier = Modifier.padding(start = 48.dp, top = 32.dp, end = 48.dp, bottom = 32.dp),
                        textAlign = TextAlign.Center,
                        style = APTextStyle.Body,
                        color = primaryColor()
                    )
                    PrimaryButton(
                        modifier = Modifier.padding(
                            start = 24.dp,
                            end = 24.dp, bottom = 24.dp
                        ),
                        text = stringResource(R.string.push_notification_permission_allow_button),
                        onClick = remember(pushPermissionState) {
                            { pushPermissionState.launchPermissionRequest() }
                        }
                    )
                }
            }
        }
        TextButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.push_notification_permission_skip_button),
            onClick = remember(resultHandler) {
                { resultHandler(PermissionScreenUIEvent.Skip) }
            }
        )
    }
    // Forward the current permission status; a denial is only reported when no rationale is to be shown.
    when (pushPermissionState.status) {
        // When the permission is already granted on first composition, Allow is sent at once,
        // without any button press.
        PermissionStatus.Granted -> resultHandler(PermissionScreenUIEvent.Allow)
        is PermissionStatus.Denied -> {
            if (!pushPermissionState.status.shouldShowRationale) resultHandler(PermissionScreenUIEvent.Deny)
        }
    }
}
