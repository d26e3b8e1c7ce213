/*
 * Navigation arguments for the NPS screen, adding an EDD status and consignment id, null unless
 * supplied.
 */
package au.com.zenroto.android.feature.nps.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class NPSActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var eddStatus: String? = null
    @JvmField
    var consignmentId: String? = null
}
