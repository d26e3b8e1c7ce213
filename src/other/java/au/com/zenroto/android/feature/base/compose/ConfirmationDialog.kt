/*
 * Shows a modal confirmation dialog built on Material3's content-only AlertDialog: a rounded
 * surface holding an optional title, the caller's body content, then confirm and cancel buttons.
 * onCancel is both the dismiss handler and the cancel action passed to DialogButtons, so the
 * caller handles every way of closing in one callback.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * The dialog is visible only while this composable stays in composition, so callers hide it by no
 * longer calling it, usually from onConfirm or onCancel.
 */
@Composable
fun ConfirmationDialog(
    @StringRes titleRes: Int?,
    @StringRes confirmTextRes: Int,
    @StringRes cancelTextRes: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    body: @Composable () -> Unit
) {
    // Because both dismiss properties are true, a back press or a tap outside the surface also
    // calls onCancel.
    AlertDialog(
        onDismissRequest = onCancel,
        modifier = Modifier.padding(horizontal = 16.dp),
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            ) {
                Column(
                    modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null titleRes gives an empty string, but the tagged text element and its
                    // 16dp bottom padding are still laid out.
                    TextWithStyle(
                        modifier = Modifier.testTag("txt_confirmation_dialog_title").padding(bottom = 16.dp),
                        text = titleRes?.let { stringResource(id = it) } ?: "",
                        style = APTextStyle.Subheading1,
                    )

                    body.invoke()

                    // Labels are resolved from resources here, so DialogButtons receives plain
                    // strings.
                    DialogButtons(
                        stringResource(confirmTextRes),
                        stringResource(cancelTextRes),
                        onConfirm,
                        onCancel,
                        Modifier.padding(top = 32.dp)
                    )
                }
            }
        }
    )
}
