/*
 * Builds an alert dialog that offers up to three ways to add an address, each backed by a row in
 * the inflated layout. The constructor walks the given AddAddressView list and, for each entry,
 * reveals the matching row, fills its icon and label, and wires its click to one
 * AddressBookCallback method followed by dismissal. Callers show the dialog through the public
 * dialog property, because nothing here shows it. The companion provides two preset lists for the
 * two visual styles.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.ui.R
import au.com.zenroto.android.feature.deliveryaddress.ui.databinding.DialogAddAddressBinding
import au.com.zenroto.android.feature.locations.model.LocationResources

class AddAddressDialog(context: Context, val addressBookCallback: AddressBookCallback, buttonTypes: Array<AddAddressView>) {
    val dialog: AlertDialog
    private val binding: DialogAddAddressBinding

    init {
        val inflater = LayoutInflater.from(context)

        binding = DialogAddAddressBinding.inflate(inflater)
        val builder = CustomDialogBuilder(context)
                .apply { setCustomView(binding.root) }

        // The dialog is created before the loop because every click handler below dismisses it
        // after notifying the callback.
        dialog = builder.create()

        // Only rows whose type appears in buttonTypes are made visible here, and the rest keep the
        // visibility set in the layout. A repeated type rewrites the same row, so the last entry's
        // icon, label and listener win.
        for (button in buttonTypes) {
            when (button) {
                is AddAddressView.ParcelLocker -> {
                    binding.settingsParcelLocker.setOnClickListener {
                        addressBookCallback.onAddAddress()
                        dialog.dismiss()
                    }

                    binding.settingsParcelLocker.visibility = View.VISIBLE

                    binding.settingsParcelLocker.binding.imageIcon.setImageResource(button.iconResId)
                    binding.settingsParcelLocker.binding.textTitle.setText(button.labelResId)
                }
                is AddAddressView.ParcelCollect -> {
                    binding.settingsOther.setOnClickListener {
                        addressBookCallback.onEditAddress()
                        dialog.dismiss()
                    }

                    // The ParcelCollect and DeliveryAddress rows also reveal a companion toggle
                    // view, while the locker row has none.
                    binding.toggleOption.visibility = View.VISIBLE
                    binding.settingsOther.visibility = View.VISIBLE

                    binding.settingsOther.binding.imageIcon.setImageResource(button.iconResId)
                    binding.settingsOther.binding.textTitle.setText(button.labelResId)
                }
                is AddAddressView.DeliveryAddress -> {
                    binding.settingsDeliveryAddress.setOnClickListener {
                        addressBookCallback.onAddressBookEmpty()
                        dialog.dismiss()
                    }

                    binding.toggleDelivery.visibility = View.VISIBLE
                    binding.settingsDeliveryAddress.visibility = View.VISIBLE

                    binding.settingsDeliveryAddress.binding.imageIcon.setImageResource(button.iconResId)
                    binding.settingsDeliveryAddress.binding.textTitle.setText(button.labelResId)
                }
            }
        }
    }

    companion object {
        val presetButtonsWithIcons: Array<AddAddressView> = arrayOf(
                AddAddressView.ParcelLocker(R.drawable.ic_delivery_locker_60, R.string.add_a_parcel_locker_address),
                AddAddressView.ParcelCollect(R.drawable.ic_pickup_otherlocation, R.string.add_an_other_parcel_collect_address),
                AddAddressView.DeliveryAddress(R.drawable.ic_delivery_preference, R.string.add_a_delivery_address)
        )

        /**
         * These are the same three types, but every entry shares one icon and differs only by
         * label, and two of the labels come from LocationResources.
         */
        val presetButtonsWithLabels: Array<AddAddressView> = arrayOf(
                AddAddressView.ParcelLocker(R.drawable.ic_pickup_otherlocation, LocationResources.string.parcel_locker),
                AddAddressView.ParcelCollect(R.drawable.ic_pickup_otherlocation, LocationResources.string.post_office),
                AddAddressView.DeliveryAddress(R.drawable.ic_pickup_otherlocation, R.string.other)
        )
    }
}
