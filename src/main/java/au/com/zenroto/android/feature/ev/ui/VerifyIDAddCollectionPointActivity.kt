/*
 * Starts at the same document selector as VerifyIDActivity, but inside a multi-flow scope, so a
 * product type held by an earlier AddCollectionPointAPIFlow can be carried into DigitalIdFlow.
 * Back and cancel handling match VerifyIDActivity, including result code 2000 when the dispatcher
 * has no step to return to. Unlike that activity, this one leaves the action bar visible.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.ui.flow.VerifyIdMultiFlowScope
import javax.inject.Inject

class VerifyIDAddCollectionPointActivity : BaseActivity(), VerifyIdMultiFlowScope {


    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyIdActivityNavigationModel: VerifyIDAddCollectionPointActivityNavigationModel? = VerifyIDAddCollectionPointActivityNavigationModel()

    override fun isExitBlocked(): Boolean {
        // back() returning false means there is no earlier step, so the activity itself ends.
        if (!dispatchManager.back()) {
            setResult(2000)
            finish()
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
        return true
    }

    /**
     * Cancelling finishes without setting a result, unlike a back press that runs out of steps.
     */
    override fun onCancelOptionSelected() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    /**
     * An existing AddCollectionPointAPIFlow hands its productType to DigitalIdFlow first. When
     * there is none, the copy is skipped. After that the selector is shown with this activity's
     * sourceTrack, or an empty string when that is null.
     */
    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_single_fragment)
        val addCollectionPointFlow =
            dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)
        addCollectionPointFlow?.let {
            dispatchManager.openFlow(DigitalIdFlow::class.java).productType = it.productType
        }
        dispatchManager.openFlow(DigitalIdFlow::class.java)
            .showDocumentSelector(
                sourceTrack ?: ""
            )
        dispatchManager.next()
    }
}
