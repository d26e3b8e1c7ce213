/*
 * Holds this screen's navigation arguments: an id, the PIN code and whether a deep link opened it.
 */
package au.com.zenroto.android.feature.track

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class ParcelLockerPinActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var id: String? = null

    @JvmField
    var pinCode: String? = null

    @JvmField
    var isDeepLink: Boolean? = false
}
