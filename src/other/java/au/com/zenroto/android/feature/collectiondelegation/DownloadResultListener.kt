/*
 * Turns each download result state into a reaction on the form fragment. A denied permission opens
 * a dialog that sends the user to this app's settings page. A modify-permission error on Android Q
 * or later starts the system consent flow. Both screens return to the fragment's onActivityResult,
 * tagged with the request codes defined at the end of this file. Success and error show snackbars
 * directly.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import au.com.zenroto.android.feature.base.activity.helper.ImageDownloadHelper.DownLoadResultState
import au.com.zenroto.android.feature.base.dialog.DialogUtil

/**
 * Listener for download result.
 *
 * @property fragment Instance of CollectionDelegationFormFragment.
 */
internal class DownloadResultListener(
    private val fragment: CollectionDelegationFormFragment
) :
    Function1<DownLoadResultState, Unit> {
    override fun invoke(result: DownLoadResultState) {
        if (result == DownLoadResultState.PermissionDenied) {
            // If the fragment has no context, the denied result is dropped silently.
            fragment.context?.let { context ->
                DialogUtil.showSaveImagePermissionDialog(context) {
                    // The "package" scheme URI points the settings screen at this app's own
                    // details page.
                    val intent = Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                    fragment.startActivityForResult(intent, PERMISSION_DENIED)
                }
            }
        } else if (result is DownLoadResultState.ModifyPermissionRequired) {
            val exception = result.error
            // RecoverableSecurityException exists only from API 29, so the version check guards
            // it; other errors fall through to the failure snackbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && exception is RecoverableSecurityException) {
                try {
                    val intentSender = exception.userAction.actionIntent.intentSender
                    // Null fill-in intent and zero flags launch the sender unchanged.
                    fragment.startIntentSenderForResult(intentSender, PERMISSION_MODIFY, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    fragment.showDownloadResultSnackbar(false)
                }
            } else {
                fragment.showDownloadResultSnackbar(false)
            }
        } else if (result == DownLoadResultState.Success) {
            fragment.showDownloadResultSnackbar(true)
        } else if (result == DownLoadResultState.Error) {
            fragment.showDownloadResultSnackbar(false)
        }
    }
}

/**
 * These request codes are matched in CollectionDelegationFormFragment.onActivityResult; any other
 * code is passed to super.
 */
internal const val PERMISSION_DENIED = 1000
internal const val PERMISSION_MODIFY = 1001
