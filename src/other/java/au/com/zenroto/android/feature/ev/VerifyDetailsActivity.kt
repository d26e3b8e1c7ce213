/*
 * Hosts the verify-details flow. It loads the VerifyDetailsFlow fragment configuration into the
 * injected dispatch manager and turns the ways the screen can end into fixed result codes for its
 * caller. Those are 1001 when the flow finishes, 1002 on back, and 200 when a child started with
 * request 10000 succeeds. A 400 from that child with data shows an error and keeps the screen
 * open.
 */
package au.com.zenroto.android.feature.ev

import android.content.Intent
import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.ev.flow.VerifyDetailsFlow
import au.com.zenroto.android.feature.ev.flow.VerifyDetailsFlowScope
import javax.inject.Inject
import kotlin.jvm.JvmField

class VerifyDetailsActivity : BaseActivity(), VerifyDetailsFlowScope {

    @Inject override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField
    var verifyDetailsActivityNavigationModel = VerifyDetailsActivityNavigationModel()

    override val analyticsTrackRes: Int
        get() = R.string.analytics_verify_id

    override fun onCreateContent(bundle: Bundle?) {
        setContentView(R.layout.activity_common)
        // The layout must be set before the dispatch manager processes the configuration, because
        // it places fragments into this content. The flow is built with the current sourceTrack.
        dispatchManager.processConfiguration(VerifyDetailsFlow(sourceTrack).fragmentConfiguration)
        supportActionBar?.h()
    }

    override fun onFlowFinished() {
        // Result 1001 tells the caller that the flow ran to its end.
        setResult(1001)
        finish()
    }

    override fun onPostSetup() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            (requestCode == 10000 || requestCode == 10000) && resultCode == 200 -> {
                setResult(200)
                finish()
            }
            // A 400 with no data intent falls through and does nothing here.
            requestCode == 10000 && resultCode == 400 && data != null -> {
                // If the extra is missing, the generic problem message is used.
                val messageId = data.getIntExtra("messageId", R.string.generic_problem_message)
                showErrorLeprechaun(messageId)
            }
        }
        // The base handler runs after either branch and also for codes that match neither.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back skips the dispatch manager's step history, returns 1002 and plays the reverse slide
        // animation.
        setResult(1002)
        finish()
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }
}
