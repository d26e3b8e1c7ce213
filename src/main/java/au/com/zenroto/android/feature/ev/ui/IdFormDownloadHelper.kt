/*
 * Downloads the identification PDF through EVManager into the app's external downloads folder and
 * opens it in a PDF viewer. downloadPdfWithPermission goes straight to getPdf when storage write
 * permission is already held. Otherwise it requests that permission and calls getPdf on each
 * emission of the request. getPdf applies the caller's transformer and ties the subscription to
 * the lifecycle owner. It then either launches a view intent or shows a dialog when no app can
 * open the file. Fetch errors are passed to the caller's errorFetching callback.
 */
package au.com.zenroto.android.feature.ev.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.data.EVManager

import autodispose2.androidx.lifecycle.autoDispose

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

import toothpick.InjectConstructor

@InjectConstructor
open class IdFormDownloadHelper(
        private val evManager: EVManager,
        private val context: Context,
        private val apPermissionHelper: APPermissionHelper
) {

    fun downloadPdfWithPermission(omniTransformer: OmniTransformer<File>, lifecycleOwner: LifecycleOwner, errorFetching: (Throwable) -> Any?) {
        if (apPermissionHelper.hasAppPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            getPdf(omniTransformer, lifecycleOwner, errorFetching)
        } else {
            apPermissionHelper.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { getPdf(omniTransformer, lifecycleOwner, errorFetching) }
        }
    }

    private fun getPdf(omniTransformer: OmniTransformer<File>, lifecycleOwner: LifecycleOwner, errorFetching: (Throwable) -> Any?) {
        val externalStorageDir =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        evManager.getIdvPdfFile(externalStorageDir)
                .compose(omniTransformer)
                .autoDispose(lifecycleOwner, Lifecycle.Event.ON_STOP)
                .subscribe(Consumer {
                    val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
                    // This flag lets the receiving viewer read the content URI without any storage
                    // permission of its own.
                    pdfOpenIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // The authority must match a FileProvider declared in the manifest, and the
                    // file must lie under one of that provider's configured paths, otherwise
                    // getUriForFile throws.
                    pdfOpenIntent.setDataAndType(FileProvider.getUriForFile(context, "au.com.zenroto.android", it), "application/pdf")
                    try {
                        context.startActivity(pdfOpenIntent)
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no installed app handles PDFs, so the user sees a dialog
                        // instead of a crash.
                        val builder = CustomDialogBuilder(context).apply {
                            setTitle(R.string.ev_identification_download_msg)
                            setMessage(R.string.ev_identification_download_error)
                            setPositiveButton(R.string.ok)
                        }
                        builder.show()
                    }
                }, Consumer { errorFetching(it) })
    }
}
