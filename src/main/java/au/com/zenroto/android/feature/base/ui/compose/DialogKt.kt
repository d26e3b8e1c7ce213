/*
 * Builds a full-width alert dialog from a bordered card that holds an optional title, the caller's
 * content and a right-aligned row of buttons. APDialog passes its captions and callbacks down to
 * DialogButtons, which places an optional cancel button before the confirm button. Each button is
 * a TextButton with its own test tag. onCancel serves as both the dismiss handler and the cancel
 * button's action, and a null onCancel turns both into no-ops.
 */
@file:JvmName("DialogKt")

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.brandSecondary
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun APDialog(
    title: String? = null,
    primaryButtonCaption: String,
    cancelButtonCaption: String? = null,
    onPrimaryButtonClick: () -> Unit,
    onCancel: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets fillMaxWidth with 16dp side padding set the width
    // instead of the platform's dialog width. A null onCancel becomes an empty lambda, so dismiss
    // requests do nothing.
    BasicAlertDialog(
        onDismissRequest = onCancel ?: {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .wrapContentHeight(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Keeps the default outlined card border width but replaces its colour with
        // onPrimaryColor.
        val borderStrokeDefault = CardDefaults.outlinedCardBorder()
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            border = BorderStroke(borderStrokeDefault.width, SolidColor(onPrimaryColor()))
        ) {
            Column(
                modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
            ) {
                // With a null title, no title text or its 16dp bottom gap is drawn, and the
                // content starts right at the 32dp top padding.
                title?.let {
                    APText(
                        style = APTextStyle.Subheading1,
                        modifier = Modifier
                            .testTag("txt_dialog_title")
                            .padding(bottom = 16.dp),
                        text = it
                    )
                }
                content.invoke()

                // If a cancel caption is given while onCancel is null, the cancel button still
                // shows but does nothing when tapped.
                DialogButtons(primaryButtonCaption, cancelButtonCaption, onPrimaryButtonClick, onCancel ?: {}, Modifier.padding(top = 8.dp))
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
    modifier: Modifier,
) {
    // FlowRow moves buttons to a new line when their captions do not fit on one row. fillMaxWidth
    // comes before the caller's modifier, so padding passed in, such as APDialog's 8dp top,
    // applies inside the full width.
    FlowRow(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalArrangement = Arrangement.Center,
    ) {
        // A null caption shows only the confirm button. Otherwise cancel comes first, so it sits
        // to the left of confirm within the end-aligned row.
        cancelButtonCaption?.let {
            CancelButton(cancelButtonCaption, onCancel)
        }
        ConfirmButton(confirmButtonCaption, onConfirm)
    }
}

@Composable
fun CancelButton(cancelButtonCaption: String, onCancel: () -> Unit) {
    TextButton(
        Modifier
            .wrapContentWidth()
            .testTag("btn_cancel"),
        cancelButtonCaption,
        false,
        onClick = onCancel
    )
}

@Composable
fun ConfirmButton(confirmButtonCaption: String, onConfirm: () -> Unit) {
    // Differs from CancelButton only in its test tag and in passing brandSecondary as an extra
    // argument.
    TextButton(
        Modifier
            .wrapContentWidth()
            .testTag("btn_confirm"),
        confirmButtonCaption,
        false,
        brandSecondary,
        onClick = onConfirm
    )
}
