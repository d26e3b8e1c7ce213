/*
 * Opens the system settings details screen for this app when the permission-denied dialog is acted
 * on. It uses request code 1000, and the fragment's onActivityResult replays the download click
 * when the user returns.
 */
package au.com.zenroto.android.feature.authtoleave.image

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class WritePermissionDeniedListener(
    private val context: Context,
    private val fragment: VelveRixImageFragment
) :
    (DialogInterface) -> Unit {

    override fun invoke(dialogInterface: DialogInterface) {
        fragment.startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            ),
            1000
        )
    }
}
