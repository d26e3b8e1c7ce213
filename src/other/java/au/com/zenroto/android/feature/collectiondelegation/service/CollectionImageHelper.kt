/*
 * Supplies the directory, filename, context and permission helper that the inherited
 * ImageDownloadHelper logic asks for when saving a collection image.
 */
package au.com.zenroto.android.feature.collectiondelegation.service

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.helper.ImageDownloadHelper
import java.io.File
import toothpick.InjectConstructor

@InjectConstructor
class CollectionImageHelper(private val context: Context, private val apPermissionHelper: APPermissionHelper) :
    ImageDownloadHelper(context, apPermissionHelper) {

    override fun getImageDir(): File? {
        // Uses an app-specific external directory; this can be null when shared storage is
        // unavailable.
        return context.getExternalFilesDir(IMAGE_DIR)
    }

    override fun getImageFilename(consignmentId: String): String {
        // The consignment id is passed as the format argument of the string resource.
        return context.getString(R.string.collection_delegation_download_filename, consignmentId)
    }

    override fun getApPermissionHelper(): APPermissionHelper {
        return apPermissionHelper
    }

    override fun getContext(): Context {
        return context
    }

    companion object {
        private const val IMAGE_DIR = "collection_image"
    }
}
