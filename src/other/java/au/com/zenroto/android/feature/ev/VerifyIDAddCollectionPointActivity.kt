/*
 * Runs the digital ID verification flow for adding a collection point inside one activity, with an
 * injected FragmentDispatchManager driving the fragment screens. startFlow sets the shared layout
 * and copies productType from an AddCollectionPointAPIFlow, if one is already open, into
 * DigitalIdFlow. It then asks DigitalIdFlow to show the document selector and advances the
 * dispatcher. A back press goes to the dispatcher first, and the activity finishes with a
 * slide-down animation only when dispatchManager.back() returns false.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.flow.VerifyIdMultiFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField
import flowscope.FlowScopeDefaults

class VerifyIDAddCollectionPointActivity : au.com.zenroto.android.feature.base.activity.BaseActivity(),
    VerifyIdMultiFlowScope
{
    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyIdActivityNavigationModel: VerifyIDAddCollectionPointActivityNavigationModel = VerifyIDAddCollectionPointActivityNavigationModel()

    override fun handleBack(): Boolean {
        if (!dispatchManager.back()) {
            // Leaving through back sets result code 2000, while closeFlow finishes without setting
            // any result.
            setResult(2000)
            finish()
            overridePendingTransition(
                0,
                R.anim.dialog_slide_down)
        }
        // Returns true in both branches, so the back press counts as handled even when the
        // activity has just finished.
        return true
    }

    override fun closeFlow() {
        finish()
        overridePendingTransition(
                0,
                R.anim.dialog_slide_down)
    }

    override fun startFlow(bundle: Bundle?) {
        setContentView(R.layout.activity_common)

        // The ?.let skips the copy when getExistingFlow returns null, and DigitalIdFlow then keeps
        // its own productType.
        dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)?.let {
            dispatchManager.openFlow(DigitalIdFlow::class.java).productType = it.productType
        }

        dispatchManager.openFlow(DigitalIdFlow::class.java).apply {
            showDocumentSelector(flowSource ?: "")
        }
        // next is called only after productType and the document selector have been set on
        // DigitalIdFlow.
        dispatchManager.next()
    }

    override fun getFlowManger(): Class<*> = FlowScopeDefaults.flowManagerClass(this)
    override fun getHasSingletonFlowManager(): Boolean = FlowScopeDefaults.hasSingletonFlowManager(this)
    override fun getScopeAnnotation(): Class<*> = FlowScopeDefaults.scopeAnnotation(this)
}
