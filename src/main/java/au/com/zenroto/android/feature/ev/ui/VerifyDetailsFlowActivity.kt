/*
 * Runs a step-by-step flow through the injected dispatch manager. setUpContent shows the first
 * step with next(), and an exit request steps back. A step's result on request 10000 closes the
 * activity. Every finish, whatever triggers it, slides the screen down.
 */
package au.com.zenroto.android.feature.ev.ui

import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField

class VerifyDetailsFlowActivity : BaseActivity(), VerifyDetailsFlowScope {
    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyDetailsActivityNavigationModel = VerifyDetailsFlowActivityNavigationModel()

    override fun isExitBlocked(): Boolean {
        // Exit is always blocked; once back() reports no earlier step, the activity finishes
        // itself instead.
        return if (dispatchManager.back()) {
            // In Progress
            true
        } else {
            // Finishing
            finish()
            true
        }
    }

    override fun onCancelOptionSelected() {
        finish()
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        dispatchManager.next()
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish() so the slide-down replaces the default exit animation.
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10000) {
            // Result 2000 closes without setting a result; any other code is forwarded to the
            // caller with its data.
            if (resultCode == 2000) {
                finish()
            }else {
                // Pass the step's result on to the caller
                setResult(resultCode, data)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
}
