package verifydocument.dialog

import android.content.DialogInterface
import au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentFragment

class VerifyDocumentDialogListener(
    val fragment: VerifyDocumentFragment,
    val mode: Int,
) : (DialogInterface) -> Unit {
    // Mode 0 tracks a different action and continues after closing the dialog
    override fun invoke(dialogInterface: DialogInterface) {
        when (mode) {
            0 -> {
                // Both branches pass the same first four tracking arguments and differ only in the
                // last.
                fragment.trackAction(2132017238, 2132017562, 2132017352, 2132017250, 2132017538)
                dialogInterface.dismiss()
                fragment.startScanner()
            }

            else -> {
                fragment.trackAction(2132017238, 2132017562, 2132017352, 2132017250, 2132017252)
                // Other modes track and dismiss only; onDialogConfirmed is never called.
                dialogInterface.dismiss()
            }
        }
    }
}
