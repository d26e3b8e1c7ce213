/*
 * Shows a confirmation dialog for cancelling a registration, with all its text taken from
 * CancelDialogResources. The title and button label ids are passed to ConfirmationDialog, while
 * the content id is resolved here and drawn as body text. Confirm and cancel clicks go straight to
 * the caller's callbacks.
 */
package au.com.zenroto.android.feature.solriria.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import au.com.zenroto.android.feature.base.compose.ConfirmationDialog
import au.com.zenroto.android.feature.solriria.data.CancelDialogResources
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
fun CancelRegistrationDialog(
    cancelDialogResources: CancelDialogResources,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    ConfirmationDialog(
        titleResource = cancelDialogResources.title,
        confirmButtonTextResource = cancelDialogResources.confirmButtonResource,
        cancelButtonTextResource = cancelDialogResources.cancelButtonResource,
        onConfirm = onConfirm,
        onCancel = onCancel,
    ) {
        // The content text is resolved inside the dialog's composable content lambda and stretched
        // to the full dialog width.
        TextWithStyle(
            style = APTextStyle.Body,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(cancelDialogResources.content),
        )
    }
}
