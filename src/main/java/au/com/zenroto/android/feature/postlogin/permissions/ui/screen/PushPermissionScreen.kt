/*
 * Draws the push-notification permission prompt and reports the user's choice through
 * resultHandler. An illustration fills the top, and an outlined card overlaps its lower edge. The
 * card holds a title, a description with a highlighted phrase and an allow button that starts the
 * system permission request, and a skip text button sits below the card. On each composition the
 * status held in the remembered permission state is read after layout: a grant reports Allow, and
 * a denial that needs no rationale reports Deny.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.TextButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextAnnotated
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.darkOutline
import au.com.zenroto.android.feature.base.ui.compose.style.highlightMatch
import au.com.zenroto.android.feature.base.ui.compose.style.highlightYellow
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.permissions.ui.PermissionScreenUIEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PushPermissionScreen(resultHandler: (PermissionScreenUIEvent) -> Unit) {
    // The remembered state lasts across recompositions, and its status changes when the system
    // request returns. That change triggers the recomposition that reaches the status check at the
    // end.
    val permissionState = rememberPermissionState(
        permission = android.Manifest.permission.POST_NOTIFICATIONS
    )

    // Both strings are resolved here and passed to highlightMatch below, which takes the full
    // description and the phrase to highlight.
    val descriptionBoldText = stringResource(R.string.permissions_push_subtitle_bold_text)
    val descriptionText = stringResource(R.string.permissions_push_subtitle)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The image is fixed at 383 dp tall and cropped to fill the width. Behind it sits the
            // dark outline colour in dark theme, or the yellow highlight otherwise.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .height(383.dp)
                    .background(
                        if (isSystemInDarkTheme()) darkOutline else highlightYellow,
                        shape = RectangleShape
                    ),
                painter = painterResource(R.drawable.push_permission_illustration),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // A top padding of 359 dp against the 383 dp image makes the card overlap the bottom
            // 24 dp of the illustration (383 - 359 = 24).
            OutlinedCard(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = 359.dp,
                        start = 16.dp,
                        end = 16.dp
                    )

            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    APText(
                        modifier = Modifier.padding(
                            top = 32.dp,
                            start = 48.dp,
                            end = 48.dp
                        ),
                        text = stringResource(R.string.permissions_push_title),
                        style = APTextStyle.Subheading1,
                        textAlign = TextAlign.Center
                    )

                    APTextAnnotated(
                        modifier = Modifier.padding(
                            top = 32.dp,
                            start = 48.dp,
                            end = 48.dp,
                            bottom = 32.dp,
                        ),
                        string = highlightMatch(descriptionText, descriptionBoldText),
                        apStyle = APTextStyle.Body,
                        color = primaryTextColor(),
                        textAlign = TextAlign.Center
                    )

                    // The click only launches the system request. The user's answer comes back
                    // later through permissionState.status, not from this callback.
                    primaryButton(
                        modifier = Modifier.padding(
                            bottom = 24.dp,
                            start = 24.dp,
                            end = 24.dp,
                        ),
                        text = stringResource(R.string.permissions_push_allow),
                        onClick = {
                            permissionState.launchPermissionRequest()
                        }
                    )
                }
            }
        }

        // Skip never touches the permission request and reports its event directly.
        TextButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.permissions_push_skip),
            onClick = { resultHandler(PermissionScreenUIEvent.Skip) }
        )
    }

    // Report the outcome once the permission is granted or permanently denied
    when (val status = permissionState.status) {
        // If the permission was granted before this screen opened, Allow is reported on the first
        // composition without any tap.
        PermissionStatus.Granted -> resultHandler(PermissionScreenUIEvent.Allow)
        is PermissionStatus.Denied -> if (!status.shouldShowRationale)
            resultHandler(PermissionScreenUIEvent.Deny)
        else {}
    }
}
