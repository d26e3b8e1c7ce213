package au.com.zenroto.android.feature.base.ui.compose.topappbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.ui.compose.ConfirmationDialog
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

/**
 * The title string is rendered as body-styled content, because ConfirmationDialog is given only
 * the icon, message and positive-button ids. Confirm and cancel callbacks are forwarded unchanged.
 */
@Composable
fun CancelDialog(
    cancelDialogResources: TopAppBarUiContract.DialogResources,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    ConfirmationDialog(
        iconResId = cancelDialogResources.iconResId,
        messageResId = cancelDialogResources.messageResId,
        positiveButtonResId = cancelDialogResources.positiveButtonResId,
        onConfirm = onConfirm,
        onCancel = onCancel,
        content = {
            APText(
                style = APTextStyle.Body,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = cancelDialogResources.titleResId)
            )
        }
    )
}
