/*
 * Shows a full-width modal error dialog built from ErrorDialogContent (an animated icon beside a
 * title and message) with an OK button underneath. The dialog does not hide itself: the OK button
 * and any dismiss request both call the caller's onDismiss, so the caller must stop composing
 * AnimatedDialog to close it.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.themeAccentColor

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit
) {
    // Setting usePlatformDefaultWidth to false lets fillMaxWidth with 16dp horizontal padding set
    // the width, so the platform's default dialog width does not cap it.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The bottom padding is smaller than the top because the button below already has 16dp
            // of top padding.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
            ) {
                ErrorDialogContent(title = title, message = message)
                // The test tag lets UI tests find and tap the OK button.
                primaryButton(
                    containerColor = themeAccentColor(),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("btn_ok"),
                    onClick = onDismiss,
                    text = stringResource(id = R.string.app_ok_all)
                )
            }
        }
    }
}

@Composable
fun ErrorDialogContent(
    title: String,
    message: String
) {
    Row {
        // The Lottie JSON is loaded from assets, and the delegated composition stays null until it
        // has been parsed, so the icon appears a moment after the dialog opens.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.Asset("incorrect_verification_code.json")
        )
        // With one iteration the icon animates once instead of looping.
        LottieAnimation(
            composition = composition, modifier = Modifier
                .size(48.dp)
                .padding(start = 8.dp),
            iterations = 1
        )
        // The 24dp start padding keeps the text clear of the 48dp icon.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 24.dp)
        ) {
            // The test tags on the title and message let UI tests check the text the caller passed
            // in.
            APText(
                modifier = Modifier
                    .testTag("txt_dialog_title")
                    .padding(bottom = 8.dp),
                text = title,
                style = APTextStyle.Subheading1
            )

            APText(
                modifier = Modifier
                    .testTag("txt_error_message"),
                text = message,
                style = APTextStyle.Body
            )
        }
    }
}
