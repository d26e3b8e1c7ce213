/*
 * Saves a bitmap as a JPEG in the shared Pictures folder and reports the outcome through a
 * DownLoadResultState callback. download checks the write-storage permission first, then
 * downloadImage picks a path by API level. On Q and later it reuses or inserts a MediaStore
 * record, matched by folder and display name, and writes through the content resolver. On earlier
 * versions it writes a file directly and asks the media scanner to index it. Subclasses supply the
 * file name for a consignment id and the directory that deleteInternalImage removes.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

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
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class ImageDownloadHelper(
    open val context: Context,
    open val apPermissionHelper: APPermissionHelper
) {

    companion object {
        const val RC_WRITE_STORAGE_PERMISSION = 1000
        const val RC_MODIFY_EXISTING_PERMISSION = 1001
    }

    /**
     * Outcomes passed to onResult; ModifyPermissionRequired carries the SecurityException raised
     * while opening or writing the MediaStore record on Q and later.
     */
    sealed class DownLoadResultState {
        object Success : DownLoadResultState()
        class ModifyPermissionRequired(val error: SecurityException) : DownLoadResultState()
        object PermissionDenied : DownLoadResultState()
        object Error : DownLoadResultState()
    }

    /** Saves the image to the device's pictures, asking for the storage permission first if needed. **/
    @SuppressLint("CheckResult")
    open fun download(image: Bitmap, consignmentId: String, onResult: (DownLoadResultState) -> Unit) {
        // Check if download permission is granted.
        if (!apPermissionHelper.hasAppPermission(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        ) {
            // The first lambda saves once the permission is granted; the second reports denial.
            apPermissionHelper.getPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(
                { downloadImage(image, consignmentId, onResult) },
                { onResult(DownLoadResultState.PermissionDenied) }
            )
        } else {
            downloadImage(image, consignmentId, onResult)
        }
    }

    private fun downloadImage(
        image: Bitmap,
        consignmentId: String,
        onResult: (DownLoadResultState) -> Unit
    ) {
        // Any Throwable from either path is logged and reported as Error rather than thrown to the
        // caller, including IOExceptions rethrown after cleanup.
        try {
            val fileLocation = Environment.DIRECTORY_PICTURES
            val filename = getImageFilename(consignmentId)
            // MediaStore RELATIVE_PATH inserts need Q or later, so older versions write to the
            // public directory's file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downLoadImageWithContentResolver(image, fileLocation, filename, onResult)
            } else {
                downloadImageToFile(image, fileLocation, filename, onResult)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            onResult(DownLoadResultState.Error)
        }
    }

    private fun downLoadImageWithContentResolver(
        image: Bitmap,
        downloadLocation: String,
        imageFileName: String,
        onResult: (DownLoadResultState) -> Unit
    ) {
        val relativeLocation = "$downloadLocation"
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        // A record with the same folder and name is reused, so a repeat download overwrites it
        // instead of adding a duplicate; a null from insert becomes an IOException that
        // downloadImage reports as Error.
        val openedImgUri = getExistingImageUri(contentResolver, downloadLocation, imageFileName)
            ?: contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw IOException("Failed to create new MediaStore record")
        try {
            val outputStream = contentResolver.openOutputStream(openedImgUri)
                ?: throw IOException("Failed to open output stream")
            image.compressTo(outputStream)
            onResult(DownLoadResultState.Success)
        } catch (exc: IOException) {
            // Deletes the record, even a reused one, so a failed write leaves no partial entry,
            // then rethrows for downloadImage to report.
            contentResolver.delete(openedImgUri, null, null)
            throw exc
        } catch (securityException: SecurityException) {
            // Handed back inside ModifyPermissionRequired rather than reported as Error.
            onResult(DownLoadResultState.ModifyPermissionRequired(securityException))
        }
    }

    private fun downloadImageToFile(
        image: Bitmap,
        downloadLocation: String,
        imageFileName: String,
        onResult: (DownLoadResultState) -> Unit
    ) {
        val imagesDir = Environment.getExternalStoragePublicDirectory(downloadLocation)
            .toString()
        val file = File(imagesDir, imageFileName)
        try {
            // FileOutputStream truncates an existing file of the same name, so a repeat download
            // replaces it.
            val fos = FileOutputStream(file)
            image.compressTo(fos)
            // The scan is not awaited: both callbacks are null, and Success is reported at once.
            MediaScannerConnection
                .scanFile(context, arrayOf(file.path), null, null)
            onResult(DownLoadResultState.Success)
        } catch (exc: IOException) {
            file.delete()
            throw exc
        }
    }

    /**
     * The Q path's reuse lookup matches on exactly this name.
     */
    abstract fun getImageFilename(consignmentId: String): String

    private fun getExistingImageUri(
        contentResolver: ContentResolver,
        fileLocation: String,
        filename: String
    ): Uri? {

        val withAppendedId: Uri
        val projection = arrayOf(MediaStore.Images.ImageColumns._ID)
        val selection = "${MediaStore.Images.ImageColumns.RELATIVE_PATH}=? AND " +
                "${MediaStore.Images.ImageColumns.DISPLAY_NAME}=?"
        // Pictures is bound as Pictures/ here, while the insert passes it without the slash.
        val selectionArgs = arrayOf("$fileLocation/", filename)
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, // Projection
            selection, // Selection (Where clause, without the "where" itself
            selectionArgs, // Selection args, bound to the placeholders in the selection
            null // Sort order
        )?.use {
            // When several records share the folder and name, only the first row is used.
            if (it.count >= 1) {
                it.moveToFirst()
                val imageId = it
                    .getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                withAppendedId = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageId
                )
                return withAppendedId
            }
        }
        return null
    }

    /**
     * use closes the stream whether or not compression succeeds; a false return from compress at
     * quality 100 becomes an IOException, so the caller's delete-and-rethrow cleanup runs.
     */
    open fun Bitmap.compressTo(outputStream: OutputStream) {
        outputStream.use {
            if (!compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                throw IOException("Failed to save image to local file")
            }
        }
    }

    abstract fun getImageDir(): File?

    open fun deleteInternalImage() {
        // Does nothing when getImageDir returns null; otherwise removes the directory and
        // everything under it.
        getImageDir()?.deleteRecursively()
    }
}
