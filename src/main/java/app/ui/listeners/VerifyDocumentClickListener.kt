/*
 * Dispatches clicks on the document selector by kind. Kind 0 tracks the single-licence action and
 * downloads the PDF, passing SwitchCallback(fragment, 25) to the download. The other kinds track
 * an educational action and then select a document.
 */
package app.ui.listeners

import android.view.View
import java.io.File
import app.clicks.SwitchCallback
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.VerifyDocumentSelectorFragment

class VerifyDocumentClickListener(val fragment: VerifyDocumentSelectorFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // run makes the fragment the receiver, but the fragment is still passed explicitly to
            // the download call.
            0 -> fragment.run {
                trackAction(R.string.digital_id_section, R.string.download_single_licence)
                idFormDownloadHelper.downloadPdfWithPermission(defaultOptions<File>(), fragment, SwitchCallback(fragment, 25))
            }
            1 -> fragment.run {
                // Kinds 1 and 2 select indexes 0 and 1. Any other kind selects 2, so an unknown
                // kind acts like the proof-of-age button.
                trackAction(R.string.digital_id_section, R.string.id_verification_educational, R.string.id_verification_drivers)
                selectDocument(0)
            }
            2 -> fragment.run {
                trackAction(R.string.digital_id_section, R.string.id_verification_educational, R.string.id_verification_passport)
                selectDocument(1)
            }
            else -> fragment.run {
                trackAction(R.string.digital_id_section, R.string.id_verification_educational, R.string.id_verification_proof_age_card)
                selectDocument(2)
            }
        }
    }
}
