package au.com.zenroto.android.feature.paybill.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.paybill.model.Bill

/**
 * The bill whose payment details are shown (an optional extra).
 */
class PaymentDetailsActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var bill: Bill? = null
}
