package au.com.zenroto.android.feature.postcode.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem

/**
 * The item to show and the tracking resource of the map screen, on top of
 * BaseActivityNavigationModel.
 */
class ClusterMapItemActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var clusterItem: SimpleClusterItem? = null

    @JvmField
    var trackRes: Int = 0
}
