/*
 * Hosts the verify-details flow. setUpContent passes the VerifyDetailsFlow configuration to the
 * injected dispatch manager. The activity turns cancel, back and step results into its own result
 * codes before it finishes. Cancel reports 1001 and back reports 1002, so the caller can tell the
 * two apart.
 */
package au.com.zenroto.android.feature.ev.ui

import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsFlow
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField

class VerifyDetailsActivity : BaseActivity(), VerifyDetailsFlowScope {
    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyDetailsActivityNavigationModel = VerifyDetailsActivityNavigationModel()

    override val analyticsTrackRes: Int
        get() = R.string.analytics_verify_id

    override fun onCancelOptionSelected() {
        setResult(1001)
        finish()
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        dispatchManager.processConfiguration(VerifyDetailsFlow(sourceTrack ?: "").fragmentConfiguration)
        supportActionBar?.hide()
    }

    override fun onExit() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A step that returns 200 on request 10000 makes this activity return 200 to its own
        // caller.
        if (requestCode == 10000 && resultCode == 200) {
            setResult(200)
            finish()
        }

        // A failed step may hand back the message to show
        if (requestCode == 10000 && resultCode == 400) {
            // With no data, no message is shown; if the extra is missing, the generic error is
            // used.
            data?.let {
                showErrorLeprechaun(it.getIntExtra("messageId", R.string.generic_error))
            }
        }

        // Reached for every request and result code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        setResult(1002)
        finish()
        // Called after finish so the exit uses these back animations instead of the default ones.
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }
}
