/*
 * Navigation values for the activity. The two nullable Booleans default to false, and
 * consignmentId throws if it is read before it is set.
 */
package au.com.zenroto.android.feature.atl.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class VelveRixActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var notificationName: String? = null

    @JvmField
    var isDeepLink: Boolean? = false

    @JvmField
    var isRequested: Boolean? = false

    lateinit var consignmentId: String
}
