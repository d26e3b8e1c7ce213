/*
 * Mutable screen state: the address being shown or edited, whether to open in view mode, and
 * whether callers should refresh.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress

class PersonalAddressActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var deliveryAddress: DeliveryAddress? = null
    @JvmField
    var viewMode = false
    @JvmField
    var refreshList = false
}
