/*
 * Hosts the verify-document screens. It loads a shared host layout and finds the navigation graph
 * by its resource name at runtime. It also sets a custom closing animation.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.verifydocument.R

class VerifyDocumentActivity : KBaseActivity() {

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_feature_host)
        // getIdentifier returns 0 when no navigation resource has this name.
        setNavHost(resources.getIdentifier("verify_document_graph", "navigation", packageName))
        setNavHostAppBar()
    }

    fun shouldShowAppBar(): Boolean {
        return false
    }

    /**
     * The transition is set after super.finish so it applies to this activity's exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_back, R.anim.slide_out_bottom)
    }
}
