/*
 * Extends the base navigation model with a nullable deep link flag that defaults to false.
 */
package au.com.zenroto.android.feature.paybill.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class PayBillActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var isDeepLink: Boolean? = false
}
