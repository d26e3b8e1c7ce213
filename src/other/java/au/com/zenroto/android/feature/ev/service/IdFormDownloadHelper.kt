/*
 * Downloads the offline ID verification PDF and opens it in a viewer app.
 * checkPermissionAndDownload first secures storage write permission. getPdf then fetches the form
 * through EVManager's DigitalIdService, writes it to idv.pdf in the app's external downloads
 * directory and emits the File. openFile shares that file through FileProvider. The download is
 * tied to the fragment's lifecycle, and failures go to the caller's onError.
 */
package au.com.zenroto.android.feature.ev.service

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import toothpick.InjectConstructor

@InjectConstructor
open class IdFormDownloadHelper(
    private val evManager: EVManager,
    private val context: Context,
    private val apPermissionHelper: APPermissionHelper
) {

    fun checkPermissionAndDownload(
        omniTransformer: OmniTransformer<File>,
        dispatchFragment: BaseDispatchFragment,
        onError: (Throwable?) -> Unit
    ) {
        val permissionArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // If the permission is already held, the download starts at once; otherwise getPdf runs
        // from the block passed to the permission request.
        if (apPermissionHelper.hasAppPermission(permissionArray)) {
            getPdf(omniTransformer, dispatchFragment, onError)
        } else {
            apPermissionHelper.getPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).f {
                getPdf(
                    omniTransformer,
                    dispatchFragment,
                    onError
                )
            }
        }
    }
    private fun getPdf(
        transformer: OmniTransformer<File>,
        fragment: LifecycleOwner,
        onError: (Throwable?) -> Unit
    ) {
        val destPath =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        evManager.digitalIdService.idvForm()
            .filter {
                it.isSuccessful
            }.flatMap { response ->
                val body = response.body()
                if (body != null) {
                    // With a fixed name, each download replaces the previous file: createNewFile
                    // does nothing when the file exists, and FileOutputStream truncates it.
                    val file = File(destPath, "idv.pdf")
                    try {
                        file.createNewFile()
                        // bytes() reads the whole PDF into memory before it is written.
                        val fileReader = body.bytes()
                        FileOutputStream(file).use { fOut ->
                            fOut.write(fileReader)
                        }
                    } catch (e: IOException) {
                        // RxJava catches a throw inside flatMap and sends it downstream as an
                        // error.
                        throw ExceptionHelper.f(e)
                    }
                    return@flatMap Observable.just(file)
                }
                return@flatMap Observable.error(RuntimeException("Response has no body"))
            }.singleOrError().d(transformer).to(
                AutoDispose
                    .autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_STOP))
            ).subscribe({ file ->
                openFile(file)
            }, { throwable ->
                onError(throwable)
            })
    }

    private fun openFile(file: File) {
        val target = Intent(Intent.ACTION_VIEW)
        // This lets the viewer app read the content URI without needing file access of its own.
        target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        target.setDataAndType(
            FileProvider.getUriForFile(
                context,
                "au.com.zenroto.android",
                file
            ),
            "application/pdf"
        )
        // ActivityNotFoundException means no installed app handles application/pdf, so a dialog
        // asks the user to install a viewer.
        try {
            context.startActivity(target)
        } catch (e: ActivityNotFoundException) {
            CustomDialogBuilder(context)
                .setTitleRes(R.string.ev_install_viewer_dialog_title)
                .setMessageRes(R.string.ev_install_viewer_dialog_msg)
                .positiveButtonRes(R.string.button_ok)
                .show()
        }
    }
}
