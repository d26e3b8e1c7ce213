/*
 * Shows the success screen after an ID document is verified. It copies the sourceTrack from the
 * DigitalIdFlow that is already open, and the confirm button ends that flow.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FlowConfirmationFragment
import au.com.zenroto.android.feature.ev.flow.DigitalIdFlow

class DocumentVerifiedConfirmationFragment : FlowConfirmationFragment() {
    companion object {
        const val defaultValue = 0
    }

    override val titleRes: Int
        get() = R.string.digitalid_verify_success
    override val analyticsTrackRes: Int
        get() = R.string.analytics_verify_id_document_verified

    override fun bindExtras() {
        super.bindExtras()
        // This takes the existing DigitalIdFlow rather than opening a new one, so the flow must
        // already have been opened by an earlier step.
        sourceTrack = dispatchManager.flowManager.getExistingFlow(DigitalIdFlow::class.java).sourceTrack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // Finishing the flow hands control back to the hosting activity.
            flow.finish()
        }
    }
}
