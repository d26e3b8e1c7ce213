/*
 * Handles a dialog button by recording an analytics action and then closing the dialog. Mode 0
 * records the reconfirm action and then opens the scanner. Any other mode records the cancel
 * action and only dismisses.
 */
package verifydocument.dialog

import android.content.DialogInterface
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentFragment

class VerifyDocumentDialogListener(
    val fragment: VerifyDocumentFragment,
    val mode: Int,
) : (DialogInterface) -> Unit {
    // Mode 0 tracks a different action and continues after closing the dialog
    override fun invoke(dialogInterface: DialogInterface) {
        when (mode) {
            0 -> {
                fragment.trackAction(R.string.analytics_alert, R.string.analytics_scan, R.string.analytics_information, R.string.analytics_button, R.string.analytics_reconfirm)
                dialogInterface.dismiss()
                // This runs only after dismiss(), so the scanner starts with the dialog already
                // closed.
                fragment.startScanner()
            }

            else -> {
                fragment.trackAction(R.string.analytics_alert, R.string.analytics_scan, R.string.analytics_information, R.string.analytics_button, R.string.analytics_button_cancel)
                dialogInterface.dismiss()
            }
        }
    }
}
