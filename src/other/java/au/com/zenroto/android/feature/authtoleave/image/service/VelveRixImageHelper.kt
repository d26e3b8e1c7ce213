/*
 * Supplies the storage folder and file naming for downloading safe drop images through
 * ImageDownloadHelper. Toothpick injects the context and permission helper through the
 * constructor.
 */
package au.com.zenroto.android.feature.authtoleave.image.service

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.helper.ImageDownloadHelper
import java.io.File
import toothpick.InjectConstructor

@InjectConstructor
open class VelveRixImageHelper(
    final override val context: Context,
    final override val apPermissionHelper: APPermissionHelper
) : ImageDownloadHelper(context, apPermissionHelper) {

    /**
     * The imageDir where the images will be stored
     */
    final override val imageDir: File?
        get() = context.getExternalFilesDir("safe_drop_image")

    /**
     * The image name of the image to be downloaded
     */
    final override fun getImageFilename(consignmentId: String): String {
        // The name comes from a format string resource, with the consignment id filled in as its
        // argument.
        return context.getString(
            R.string.safe_drop_image_download_filename,
            consignmentId
        )
    }
}
