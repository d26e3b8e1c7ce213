/*
 * Hosts a verify-details flow as a modal screen that slides down when it closes. It starts by
 * asking the dispatch manager for the next step without loading a configuration of its own. It
 * leaves once back navigation runs out of steps, when the flow finishes, or when a child started
 * with request 10000 returns.
 */
package au.com.zenroto.android.feature.ev

import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.flow.VerifyDetailsFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField

class VerifyDetailsFlowActivity : BaseActivity(), VerifyDetailsFlowScope {

    @Inject override lateinit var dispatchManager: FragmentDispatchManager
    @JvmField
    var verifyDetailsActivityNavigationModel = VerifyDetailsFlowActivityNavigationModel()

    override fun onCreateContent(bundle: Bundle?) {
        setContentView(R.layout.activity_common)
        // No configuration is processed here, so the first step comes from whatever the dispatch
        // manager already holds.
        dispatchManager.next()
    }

    override fun onBackNavigation(): Boolean {
        // back() returning false means there is no earlier step, so the activity closes. The
        // method always returns true to consume the event.
        if (!dispatchManager.back()) {
            finish()
        }
        return true
    }
    override fun onFlowFinished() {
        finish()
    }

    /**
     * Every close path comes through here, so the slide-down exit animation always plays.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10000 -> {
                when (resultCode) {
                    // For request 10000, result 2000 closes without setting a result. Any other
                    // code is forwarded to the caller with its data.
                    2000 -> finish()
                    else -> {
                        setResult(resultCode, data)
                        finish()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
