package au.com.zenroto.android.feature.base.ui.compose.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper.DownLoadResultState
import au.com.zenroto.android.feature.base.ui.compose.APDialog

@Composable
fun StoragePermissionDialog(
    dispatch: (Any) -> Unit,
    state: DownLoadResultState
) {
    // Every other download result shows nothing here.
    if (state == DownLoadResultState.PermissionDenied) {
        // The positive action clears the stored result. The negative action only closes the dialog
        // and keeps PermissionDenied.
        APDialog(
            title = stringResource(id = R.string.cancel),
            message = stringResource(id = R.string.storagePermissionTextLambda),
            onPositiveAction = {
                dispatch(PhotoViewContract.UiEvent.OnDismissPermissionSettingDialog)
            },
            onNegativeAction = {
                dispatch(PhotoViewContract.UiEvent.OpenPermissionSettings)
            },
        ) {}
    }
}
