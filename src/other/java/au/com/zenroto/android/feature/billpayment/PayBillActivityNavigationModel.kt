/*
 * Navigation state for the pay-bill activity, a nullable flag that is false by default and marks a
 * deep-link launch.
 */
package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class PayBillActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var isDeepLink: Boolean? = false
}
