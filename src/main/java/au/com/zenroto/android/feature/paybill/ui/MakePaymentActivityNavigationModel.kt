package au.com.zenroto.android.feature.paybill.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

/**
 * The payment page url and the analytics track of the chosen payment method (both required
 * extras, see MakePaymentActivityNavigationModel__ExtraBinder).
 */
class MakePaymentActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var url: String? = null

    @JvmField
    var track: Int = 0
}
