package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import android.view.View

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowConfirmationFragment
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow

internal class DocumentVerifiedConfirmationFragment : FlowConfirmationFragment() {

    override val titleRes: Int
        get() = R.string.fragment_document_verified_title
    override val analyticsTrackRes: Int = R.string.dh_fragment_confirmation_document_verified_track

    override fun bindExtras() {
        super.bindExtras()
        // Takes the source track from the DigitalIdFlow, which is still open while this
        // confirmation shows.
        sourceTrack = dispatchManager.flowManager.getExistingFlow(DigitalIdFlow::class.java).sourceTrack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            with(dispatchManager) {
                // The flow is closed first, then the home dashboard is started.
                closeFlow()
                startActivity(HomeDashboardActivity::class.java)
            }
        }
    }

}
