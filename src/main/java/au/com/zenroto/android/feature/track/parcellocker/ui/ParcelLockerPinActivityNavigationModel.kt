/*
 * Navigation arguments for the PIN screen: an ID, a PIN code and a deep-link flag that defaults to
 * false.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class ParcelLockerPinActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var id: String? = null

    @JvmField
    var pinCode: String? = null

    @JvmField
    var isDeepLink: Boolean? = false
}
