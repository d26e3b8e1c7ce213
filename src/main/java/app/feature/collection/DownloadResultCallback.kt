/*
 * Reacts to results for the collection delegation form. Mode 0 expects an image download state and
 * turns it into a settings prompt, a system permission request or a success or failure snackbar.
 * Any other mode expects a CollectionForm and applies it to the fragment. ActionClickListener
 * creates the mode 0 instance when its save action is clicked.
 */
package app.feature.collection

import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.Settings

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationViewModel

class DownloadResultCallback(
    private val fragment: CollectionDelegationFormFragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(resultState: Any?) {
        when (mode) {
            0 -> {
                when (val state = resultState as ImageDownloadHelper.DownLoadResultState) {
                    ImageDownloadHelper.DownLoadResultState.PermissionDenied -> {
                        // The dialog is shown only while the fragment has a context; a detached
                        // fragment drops the result without any message.
                        fragment.context?.apply {
                            CustomDialogBuilder(this).apply {
                                setMessage(R.string.save_image_permission_message)
                                // The settings button opens this app's detail page, built from the
                                // context's package name, so the user can grant the permission
                                // there.
                                setPositiveButton(R.string.settings) {
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", packageName, null)
                                        )
                                    )
                                }
                                setNegativeButton(R.string.exit_not_now, null)
                                setCancelable(cancelable = true)
                                show()
                            }
                        }
                    }

                    is ImageDownloadHelper.DownLoadResultState.ModifyPermissionRequired -> {
                        val modifyError = state.error
                        // Only a RecoverableSecurityException on Android 10 or later carries a
                        // user action that can ask for access; any other error, or an older
                        // release, is shown as a failed save.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && modifyError is RecoverableSecurityException) {
                            try {
                                // The answer comes back to the fragment's own result handling with
                                // request code 1001.
                                fragment.startIntentSenderForResult(
                                    modifyError.userAction.actionIntent.intentSender, 1001, null, 0, 0, 0, null
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // If the system cannot launch the request, the user sees the same
                                // failure snackbar as for other errors.
                                fragment.showSubmitSnackbar(false)
                            }
                        } else {
                            fragment.showSubmitSnackbar(false)
                        }
                    }

                    ImageDownloadHelper.DownLoadResultState.Success -> {
                        fragment.showSubmitSnackbar(true)
                    }

                    ImageDownloadHelper.DownLoadResultState.Error -> {
                        fragment.showSubmitSnackbar(false)
                    }
                }
            }

            else -> {
                val form = resultState as CollectionDelegationViewModel.CollectionForm
                // Posting queues updateForm on the container's message queue instead of running it
                // inside the caller.
                fragment.binding.formContainer.post {
                    fragment.updateForm(form)
                }
            }
        }
    }
}
