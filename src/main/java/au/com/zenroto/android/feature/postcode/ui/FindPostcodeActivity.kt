package au.com.zenroto.android.feature.postcode.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity

class FindPostcodeActivity : KBaseActivity() {

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.a_find_postcode)
        setNavHost(R.navigation.postcode_graph)

        // The base action bar is hidden because the postcode screens bring their own toolbar.
        supportActionBar?.hide()
    }

    override fun finish() {
        super.finish()
        // Called after finish so the slide animation applies to this activity closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
