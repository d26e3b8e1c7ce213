package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.billpayment.model.Bill

/**
 * The bill whose payment details are shown (an optional extra).
 */
class PaymentDetailsActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var bill: Bill? = null
}
