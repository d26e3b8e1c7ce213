/*
 * Draws a full-width error dialog with an animation loaded from an asset file beside a title and
 * message, and an OK button below them. AnimatedDialog builds the dialog shell and the button, and
 * hands the icon and text to Body. Both a dismiss request from outside the dialog and the OK
 * button call the same onDismiss, so the caller must hide the dialog itself by changing its own
 * state. Test tags on the title, message and button let UI tests find them.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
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
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.SecondaryButton
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.lightModeColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
            ) {
                Body(
                    title = title,
                    message = message
                )
                SecondaryButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("btn_ok"),
                    text = stringResource(id = R.string.button_ok),
                    textColor = lightModeColor(),
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun Body(
    title: String,
    message: String
){
    Row(
        verticalAlignment = Alignment.CenterVertically
    ){
        // The composition loads asynchronously and is null until ready, so nothing is drawn at
        // first. Remembering it across recompositions means the asset is parsed only once.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("incorrect_verification_code.json"))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(48.dp)
                .padding(start = 8.dp),
        )

        // The 24dp start padding separates the text from the icon.
        Column(
            modifier = Modifier.padding(start = 24.dp)
        ) {
            TextWithStyle(
                apTextStyle = APTextStyle.Subheading1,
                modifier = Modifier
                    .testTag("txt_dialog_title")
                    .padding(
                        bottom = 8.dp
                    ),
                text = title
            )
            TextWithStyle(
                apTextStyle = APTextStyle.Body,
                modifier = Modifier.testTag("txt_error_message"),
                text = message
            )
        }
    }
}
