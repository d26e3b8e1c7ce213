/*
 * Hosts the postcode navigation graph in a layout that does not scroll, plays the back-transition
 * animations when it closes, and returns false from usesBackNavigation.
 */
package au.com.zenroto.android.feature.postcode

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity

class FindPostcodeActivity : KBaseActivity() {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common_no_scroll)
        replaceWithNavHost(R.navigation.postcode_graph)
        supportActionBar?.h()
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so that these animations replace the default exit transition.
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }

    override fun usesBackNavigation(): Boolean {
        return false
    }
}
