/*
 * Builds a full-width Material 3 alert dialog with an optional title, a caller-supplied body and a
 * row of text buttons. APDialog puts a rounded Surface inside BasicAlertDialog and passes the
 * captions and callbacks to DialogButtons. DialogButtons lays out an optional cancel button, then
 * the confirm button. Both buttons delegate to PlainTextButton with a 48dp minimum height and a
 * test tag.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

import unnamed.AccentColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun APDialog(
    title: String? = null,
    primaryButtonCaption: String,
    cancelButtonCaption: String? = null,
    onPrimaryButtonClick: () -> Unit,
    onCancel: (() -> Unit)? = null,
    body: @Composable () -> Unit,
) {
    // A null onCancel becomes a no-op, so back presses and outside taps are ignored. Turning off
    // usePlatformDefaultWidth lets fillMaxWidth minus 16dp per side set the width instead of the
    // platform's default dialog width.
    BasicAlertDialog(
        onDismissRequest = onCancel ?: {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
            ) {
                // With no title, nothing is emitted, so the body starts directly under the 32dp
                // top padding.
                if (title != null) {
                    TextWithStyle(
                        style = APTextStyle.Subheading1,
                        modifier = Modifier
                            .testTag("txt_dialog_title")
                            .padding(bottom = 16.dp),
                        text = title
                    )
                }

                body()

                // The cancel button appears only when cancelButtonCaption is non-null. A caption
                // given with a null onCancel yields a button whose click does nothing.
                DialogButtons(
                    confirmButtonCaption = primaryButtonCaption,
                    cancelButtonCaption = cancelButtonCaption,
                    onConfirm = onPrimaryButtonClick,
                    onCancel = onCancel ?: {},
                    modifier = Modifier
                        .padding(top = 8.dp)
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DialogButtons(
    confirmButtonCaption: String,
    cancelButtonCaption: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after fillMaxWidth, so APDialog's 8dp top padding applies
    // inside the full-width row. Arrangement.End right-aligns the buttons, and FlowRow wraps them
    // to a new line when the captions don't fit side by side.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalArrangement = Arrangement.Center,
    ) {
        // Cancel is emitted first so confirm always sits rightmost.
        cancelButtonCaption?.let {
            DialogButtonCancel(
                cancelButtonCaption = it,
                onCancel = onCancel
            )
        }
        DialogButtonConfirm(
            confirmButtonCaption = confirmButtonCaption,
            onConfirm = onConfirm
        )
    }
}

@Composable
fun DialogButtonConfirm(confirmButtonCaption: String, onConfirm: () -> Unit) {
    // Only the confirm button passes AccentColor.
    PlainTextButton(
        Modifier
            .sizeIn(minHeight = 48.dp)
            .testTag("btn_confirm"),
        confirmButtonCaption,
        null,
        color = AccentColor,
        onClick = onConfirm
    )
}

@Composable
fun DialogButtonCancel(cancelButtonCaption: String, onCancel: () -> Unit) {
    // Passes no color, so PlainTextButton's default color applies.
    PlainTextButton(
        Modifier
            .sizeIn(minHeight = 48.dp)
            .testTag("btn_cancel"),
        cancelButtonCaption,
        null,
        onClick = onCancel
    )
}
