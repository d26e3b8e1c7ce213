/*
 * Starts Digital ID verification. It opens DigitalIdFlow on its document selector and moves the
 * dispatch manager to the first step. When back navigation has no earlier step, it returns 2000
 * and closes with a slide-down animation. When the flow finishes, it closes with the same
 * animation.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.flow.VerifyIdFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField

class VerifyIDActivity : BaseActivity(), VerifyIdFlowScope {

    @Inject override lateinit var dispatchManager: FragmentDispatchManager
    @JvmField
    var verifyIdActivityNavigationModel = VerifyIDActivityNavigationModel()

    override fun onCreateContent(bundle: Bundle?) {
        setContentView(R.layout.activity_common)
        dispatchManager.openFlow(DigitalIdFlow::class.java)
                .showDocumentSelector(sourceTrack ?: "")

        dispatchManager.next()
        supportActionBar?.h()
    }

    override fun onBackNavigation(): Boolean {
        if (!dispatchManager.back()) {
            // 2000 is set only when the user backs out of the first step. Finishing the flow sets
            // no result here.
            setResult(2000)
            finish()
            overridePendingTransition(0, R.anim.dialog_slide_down)
        }
        return true
    }

    override fun onFlowFinished() {
        finish()
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }
}
