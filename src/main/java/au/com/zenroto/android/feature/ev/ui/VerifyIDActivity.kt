/*
 * Hosts the verify-ID journey in a single-fragment layout, starting DigitalIdFlow at the document
 * selector. Back and cancel both slide the activity out to the bottom. Only back sets result code
 * 2000, and only when the dispatch manager has no earlier step.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.ui.flow.VerifyIdFlowScope
import javax.inject.Inject

class VerifyIDActivity : BaseActivity(), VerifyIdFlowScope {

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyIdActivityNavigationModel: VerifyIDActivityNavigationModel? = VerifyIDActivityNavigationModel()

    override fun isExitBlocked(): Boolean {
        if (!dispatchManager.back()) {
            setResult(2000)
            finish()
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
        // Always true: every exit request is handled here, either as a step back in the flow or by
        // finishing.
        return true
    }

    override fun onCancelOptionSelected() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    /**
     * The content view is set before the flow is opened and advanced, and a null sourceTrack is
     * passed on as an empty string.
     */
    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_single_fragment)
        dispatchManager.openFlow(DigitalIdFlow::class.java)
                .showDocumentSelector(
                        sourceTrack ?: ""
                )
        dispatchManager.next()
        // The action bar is hidden only after the content view and flow are set up.
        supportActionBar?.hide()
    }
}
