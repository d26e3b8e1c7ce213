/*
 * Extends the base navigation model with two nullable strings, eddStatus and consignmentId, as
 * public Java fields.
 */
package au.com.zenroto.android.feature.nps

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class NPSScreenNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var eddStatus: String? = null
    @JvmField
    var consignmentId: String? = null
}
