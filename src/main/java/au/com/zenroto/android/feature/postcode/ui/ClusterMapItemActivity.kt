/*
 * setUpContent hosts the cluster map item graph in the postcode search layout and passes the
 * model's cluster item and tracking resource under the "clusterItem" and "trackRes" keys. Closing
 * the activity plays the slide-left animations.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity

/**
 * Shows one cluster item on a map: the activity form of ClusterMapItemFragment, which gets the
 * passed item and tracking resource as its arguments.
 */
class ClusterMapItemActivity : KBaseActivity() {

    @JvmField
    var navigationModel = ClusterMapItemActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.a_find_postcode)
        setNavHost(
            R.navigation.cluster_map_item_graph,
            Bundle().apply {
                putParcelable("clusterItem", navigationModel.clusterItem)
                putInt("trackRes", navigationModel.trackRes)
            }
        )
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(), so these animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
