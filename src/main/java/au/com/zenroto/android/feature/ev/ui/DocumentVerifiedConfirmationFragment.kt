/*
 * Shows the confirmation screen after a document has been verified, using the title and analytics
 * track resources given by its overrides.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import android.view.View

import app.click.ClickDispatcher
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowConfirmationFragment
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow

internal class DocumentVerifiedConfirmationFragment : FlowConfirmationFragment() {

    override fun getTitleRes(): Int = R.string.fragment_document_verified_title
    override val analyticsTrackRes: Int = R.string.dh_fragment_confirmation_document_verified_track

    override fun bindExtras() {
        super.bindExtras()
        // getExistingFlow yields null when no DigitalIdFlow is running, which leaves sourceTrack
        // null. Because this runs after super.bindExtras, it replaces any value assigned there.
        sourceTrack = dispatchManager.flowManager.getExistingFlow(DigitalIdFlow::class.java)?.sourceTrack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the source track to the collection point flow, then finishes the flow.
        binding.finishButton.setOnClickListener(ClickDispatcher(this, 7))
    }

}
