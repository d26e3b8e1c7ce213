package au.com.zenroto.android.feature.base.activity.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import timber.log.Timber

/**
 * Helper class that saves an image to the shared Pictures directory. The write storage permission is requested first
 * when missing; for SDK >= 29 the image is stored through the ContentResolver and for SDK < 29 it is saved in the
 * external storage directory.
 */
abstract class ImageDownloadHelper(
        open val context: Context,
        open val apPermissionHelper: APPermissionHelper
) {

    abstract fun getImageFilename(consignmentId: String): String
    abstract val imageDir: File?

    /**
     * Removes the internally saved image directory
     */
    open fun deleteInternalImage() {
        // A null imageDir does nothing, and a partial delete is not reported.
        imageDir?.deleteRecursively()
    }

    /**
     * This is the base download function which will be called by calling classes
     */
    @SuppressLint("CheckResult")
    open fun download(image: Bitmap, consignmentId: String, onResult: (DownLoadResultState) -> Unit) {
        // The storage permission is checked on every SDK level. A denied request reaches only the
        // error branch and reports PermissionDenied.
        if (!apPermissionHelper.hasAppPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            apPermissionHelper.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            { downloadImage(image, consignmentId, onResult) },
                            { onResult(DownLoadResultState.PermissionDenied) }
                    )
        } else {
            downloadImage(image, consignmentId, onResult)
        }
    }

    /**
     * For Android 10 and above
     */
    private fun downLoadImageWithContentResolver(
            image: Bitmap,
            downloadLocation: String,
            imageFileName: String,
            onResult: (DownLoadResultState) -> Unit
    ) {
        val contentResolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadLocation)

        // Reuse the existing entry if there is one, otherwise create a new one
        val attachmentUri = contentResolver.getExistingImageUri(downloadLocation, imageFileName)
                ?: contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("Failed to create new MediaStore record")

        try {
            val stream = contentResolver.openOutputStream(attachmentUri)
                    ?: throw IOException("Failed to open output stream")
            image.compressTo(stream)
            onResult(DownLoadResultState.Success)
        } catch (e: IOException) { // Catch writing errors so they can be cleaned up
            // Drop the half-written record so no empty image is left behind, then rethrow so
            // downloadImage reports Error.
            contentResolver.delete(attachmentUri, null, null)
            throw e
        } catch (e: SecurityException) {
            // The record is kept and not rethrown here, so the caller can ask for modify access to
            // the existing entry.
            onResult(DownLoadResultState.ModifyPermissionRequired(e))
        }
    }

    /**
     * For Android level lower then 10
     */
    private fun downloadImageToFile(
            image: Bitmap,
            downloadLocation: String,
            imageFileName: String,
            onResult: (DownLoadResultState) -> Unit

    ) {
        val imagesDir = Environment.getExternalStoragePublicDirectory(downloadLocation).toString()
        val file = File(imagesDir, imageFileName)
        try {
            // FileOutputStream overwrites a file with the same name. If opening it fails, the
            // IOException still deletes the file and is rethrown.
            image.compressTo(FileOutputStream(file))
            // Register the new file so it shows up in the gallery.
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            onResult(DownLoadResultState.Success)
        } catch (e: IOException) {
            file.delete()
            throw e
        }
    }

    /**
     * Get the URI file if already exists
     */
    private fun ContentResolver.getExistingImageUri(
            downloadLocation: String,
            imageFileName: String
    ): Uri? {
        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(MediaStore.Images.Media._ID)

        // Query for an existing file in media provider
        val query = "${MediaStore.MediaColumns.RELATIVE_PATH}=? AND ${MediaStore.MediaColumns.DISPLAY_NAME}=?"
        // MediaStore stores relative paths with a trailing slash, so the query adds one; the
        // insert values above pass the path without it.
        val queryArgs = arrayOf("$downloadLocation/", imageFileName)
        query(queryUri, projection, query, queryArgs, null).use { cursor ->
            // Use the first matching entry
            if (cursor != null && cursor.count >= 1) {
                // If several entries share the path and name, the first is reused.
                cursor.moveToFirst()
                return ContentUris.withAppendedId(
                        queryUri,
                        cursor.getLong(
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        )
                )
            }
        }
        return null
    }

    /**
     * Writes the bitmap as a full quality JPEG to the given stream and closes the stream.
     */
    open fun Bitmap.compressTo(outputStream: OutputStream) {
        outputStream.use {
            // Quality 100 is the highest JPEG setting. A false result becomes an IOException, and
            // use closes the stream even then.
            if (!this.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                throw IOException("Failed to save image to local file")
            }
        }
    }

    /**
     * Saves the image to the Pictures directory, using the ContentResolver on Android 10 and above.
     */
    private fun downloadImage(
            image: Bitmap,
            consignmentId: String,
            onResult: (DownLoadResultState) -> Unit
    ) {
        try {
            val downloadLocation = Environment.DIRECTORY_PICTURES

            val imageFileName = getImageFilename(consignmentId)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Get URI of file if exists, if not create a new file
                downLoadImageWithContentResolver(image, downloadLocation, imageFileName, onResult)
            } else {
                downloadImageToFile(image, downloadLocation, imageFileName, onResult)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            onResult(DownLoadResultState.Error)
        }
    }

    /**
     * Result object that will reflect all states of operations
     */
    sealed class DownLoadResultState {
        object Success : DownLoadResultState()
        object Error : DownLoadResultState()
        object PermissionDenied : DownLoadResultState()
        class ModifyPermissionRequired(val error: SecurityException) : DownLoadResultState()
    }

    companion object {
        const val RC_WRITE_STORAGE_PERMISSION = 1000
        const val RC_MODIFY_EXISTING_PERMISSION = 1001
    }
}
