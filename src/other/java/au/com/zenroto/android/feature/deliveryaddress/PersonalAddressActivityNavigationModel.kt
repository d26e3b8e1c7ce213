/*
 * Holds the address screen's state: the address being shown or returned, whether it opens in view
 * mode, and the flag returned as "refreshList".
 */
package au.com.zenroto.android.feature.deliveryaddress

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import kotlin.jvm.JvmField

class PersonalAddressActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var deliveryAddress: DeliveryAddress? = null
    @JvmField
    var viewMode: Boolean = false
    @JvmField
    var refreshList: Boolean = false

}
