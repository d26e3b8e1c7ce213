/*
 * Turns the result of a download into something the user sees, and is passed to the download code
 * as a plain function. A denied write permission shows a dialog whose listener leads to the app's
 * settings screen. A ModifyPermissionRequired state carrying a RecoverableSecurityException on
 * Android Q or later starts the system consent prompt with request code 1001, and the fragment's
 * onActivityResult then retries or reports failure. Every other failure, and success, ends in the
 * fragment's download snackbar.
 */
package au.com.zenroto.android.feature.authtoleave.image

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import au.com.zenroto.android.feature.base.activity.helper.ImageDownloadHelper
import au.com.zenroto.android.feature.base.dialog.DialogUtil

internal class SaveImageResultListener(private val fragment: VelveRixImageFragment) :
    (ImageDownloadHelper.DownLoadResultState) -> Unit {

    override fun invoke(downloadResultState: ImageDownloadHelper.DownLoadResultState) {
        when {
            // The object states are matched with equality, but ModifyPermissionRequired is matched
            // with `is` because it carries the error. If the fragment is detached and has no
            // context, no dialog is shown.
            downloadResultState == ImageDownloadHelper.DownLoadResultState.PermissionDenied -> {
                fragment.context?.let {
                    DialogUtil.showPermissionDeniedDialog(
                        it,
                        WritePermissionDeniedListener(it, fragment)
                    )
                }
            }
            downloadResultState is ImageDownloadHelper.DownLoadResultState.ModifyPermissionRequired -> {
                val exception = downloadResultState.error
                // On releases before Q the consent path is never tried, and the failure snackbar
                // is shown straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (exception is RecoverableSecurityException) {
                        try {
                            // Request code 1001 must match the branch in
                            // VelveRixImageFragment.onActivityResult, which repeats the download
                            // click on RESULT_OK and otherwise shows the failure snackbar.
                            fragment.startIntentSenderForResult(exception.userAction.actionIntent.intentSender, 1001, null, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            // Thrown if the consent intent cannot be sent, so it is reported like
                            // any other failed download.
                            fragment.showDownloadResult(isSuccess = false)
                        }
                    } else {
                        fragment.showDownloadResult(isSuccess = false)
                    }
                } else {
                    fragment.showDownloadResult(isSuccess = false)
                }
            }
            downloadResultState == ImageDownloadHelper.DownLoadResultState.Success -> {
                fragment.showDownloadResult(isSuccess = true)
            }
            downloadResultState == ImageDownloadHelper.DownLoadResultState.Error -> {
                fragment.showDownloadResult(isSuccess = false)
            }
        }
    }
}
