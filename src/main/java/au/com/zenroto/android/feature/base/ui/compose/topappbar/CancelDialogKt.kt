/*
 * Builds the cancel confirmation dialog from a TopAppBarUiContract.DialogResources bundle. Its
 * title, confirm and cancel ids are mapped onto ConfirmationDialog, and its body id becomes the
 * dialog content.
 */
@file:JvmName("CancelDialogKt")

package au.com.zenroto.android.feature.base.ui.compose.topappbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.ui.compose.ConfirmationDialog
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

/**
 * The body string is rendered as body-styled content. Confirm and cancel callbacks are forwarded
 * unchanged.
 */
@Composable
fun CancelDialog(
    cancelDialogResources: TopAppBarUiContract.DialogResources,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Every field of the bundle is a string resource id. The body is resolved here with
    // stringResource during composition, so it must be a valid id for the current resources, while
    // the other three are passed on as ids.
    ConfirmationDialog(
        titleRes = cancelDialogResources.title,
        confirmTextRes = cancelDialogResources.confirmButton,
        dismissTextRes = cancelDialogResources.cancelButton,
        onConfirm = onConfirm,
        onCancel = onCancel,
        content = {
            APText(
                style = APTextStyle.Body,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = cancelDialogResources.body)
            )
        }
    )
}
