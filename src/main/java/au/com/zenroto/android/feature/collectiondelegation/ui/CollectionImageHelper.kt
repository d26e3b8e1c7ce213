/*
 * Gives ImageDownloadHelper a place and a name for each collection image. The place is an
 * app-specific external directory named collection_image, and the filename comes from a string
 * resource formatted with the consignment id.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.content.Context
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import java.io.File
import toothpick.InjectConstructor

@InjectConstructor
class CollectionImageHelper(
    override val context: Context,
    override val apPermissionHelper: APPermissionHelper
) : ImageDownloadHelper(context, apPermissionHelper) {

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, hence the nullable
     * File.
     */
    override fun getImageDir(): File? = context.getExternalFilesDir("collection_image")

    override fun getImageFilename(consignmentId: String) =
        context.getString(R.string.collection_delegation_image_filename, consignmentId)
}
