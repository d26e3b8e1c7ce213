/*
 * Tags which add-address row a button fills and carries its icon and label resource ids; because
 * the class is sealed, the dialog's when over the three subclasses needs no else branch.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class AddAddressView(@DrawableRes val iconResId: Int, @StringRes val labelResId: Int) {
    class ParcelLocker(@DrawableRes iconResId: Int, @StringRes labelResId: Int) : AddAddressView(iconResId, labelResId)
    class ParcelCollect(@DrawableRes iconResId: Int, @StringRes labelResId: Int) : AddAddressView(iconResId, labelResId)
    class DeliveryAddress(@DrawableRes iconResId: Int, @StringRes labelResId: Int) : AddAddressView(iconResId, labelResId)
}
