package au.com.zenroto.android.feature.postcode

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem

/**
 * Adds the item to show and the tracking resource, which the extra binder sets, to
 * BaseActivityNavigationModel.
 */
class ClusterMapItemActivityNavigationModel: BaseActivityNavigationModel() {
    @JvmField
    var clusterItem: SimpleClusterItem? = null

    @JvmField
    var trackRes: Int = 0
}
