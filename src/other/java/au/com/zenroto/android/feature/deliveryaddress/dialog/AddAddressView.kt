/*
 * Describes one add-address option as a subtype plus the colour and label resources for its row.
 * AddAddressDialog matches on the subtype to decide which row to configure.
 */
package au.com.zenroto.android.feature.deliveryaddress.dialog

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

sealed class AddAddressView(@ColorRes val colorRes: Int, @StringRes val labelRes: Int) {
    class ParcelLocker(@ColorRes colorRes: Int, @StringRes labelRes: Int) : AddAddressView(colorRes, labelRes)
    class ParcelCollect(@ColorRes colorRes: Int, @StringRes labelRes: Int) : AddAddressView(colorRes, labelRes)
    class DeliveryAddress(@ColorRes colorRes: Int, @StringRes labelRes: Int) : AddAddressView(colorRes, labelRes)
}
