/*
 * Points the shared image download helper at safe-drop images: a "safe_drop_image" folder in
 * app-specific external storage and a filename built from a string resource.
 */
package au.com.zenroto.android.feature.atl.image.ui

import android.content.Context
import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import java.io.File
import toothpick.InjectConstructor

@InjectConstructor
open class VelveRixImageDownloadHelper(
    override val context: Context,
    override val apPermissionHelper: APPermissionHelper
) : ImageDownloadHelper(context, apPermissionHelper) {
    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so callers must handle
     * a missing directory.
     */
    override fun getImageDir(): File? = context.getExternalFilesDir("safe_drop_image")

    override fun getImageFilename(consignmentId: String): String {
        // The consignment id fills the format argument of the filename resource.
        return context.getString(R.string.safe_drop_image_filename, consignmentId)
    }
}
