/*
 * Forwards a dialog callback to the confirm action given at construction, ignoring the dialog.
 */
package au.com.zenroto.android.feature.locations

import android.content.DialogInterface

class DeleteCollectionPointDialogListener(
    private val onConfirm: () -> Unit
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        onConfirm()
    }
}
