/*
 * Hosts the verify-document navigation graph in the shared layout with the nav host's app bar. It
 * plays back-direction animations on finish and reports back as disabled.
 */
package au.com.zenroto.android.feature.verifydocument

import android.os.Bundle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity

class VerifyDocumentActivity : KBaseActivity() {

	override fun onCreate8(savedInstanceState: Bundle?) {
		setContentView(R.layout.activity_common)

		replaceWithNavHost(R.navigation.verify_document_graph)
		setNavHostAppBar()
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
	}

	override fun isBackEnabled(): Boolean {
		return false
	}

}
