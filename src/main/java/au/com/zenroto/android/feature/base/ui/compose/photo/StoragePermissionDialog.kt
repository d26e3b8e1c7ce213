/*
 * Shows the storage permission dialog only for a PermissionDenied download result and sends its
 * two buttons back to the container as contract events.
 */
package au.com.zenroto.android.feature.base.ui.compose.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper.DownLoadResultState
import au.com.zenroto.android.feature.base.ui.compose.APDialog
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

@Composable
fun StoragePermissionDialog(
    dispatch: (BaseUiEvent) -> Unit,
    state: DownLoadResultState
) {
    // Any other result renders nothing, so other non-success results stored by the container show
    // no dialog here.
    if (state == DownLoadResultState.PermissionDenied) {
        // The OK button clears the result and closes the flag. onCancel, labelled with the
        // settings caption, sends OpenPermissionSettings, which closes only the flag and keeps the
        // result.
        APDialog(
            title = stringResource(id = R.string.storage_permission_title),
            primaryButtonCaption = stringResource(id = R.string.ok),
            cancelButtonCaption = stringResource(id = R.string.settings),
            onPrimaryButtonClick = {
                dispatch(PhotoViewContract.UiEvent.OnDismissPermissionSettingDialog)
            },
            onCancel = {
                dispatch(PhotoViewContract.UiEvent.OpenPermissionSettings)
            },
        ) {
            APText(style = APTextStyle.Body, text = stringResource(id = R.string.storagePermissionTextLambda))
        }
    }
}
