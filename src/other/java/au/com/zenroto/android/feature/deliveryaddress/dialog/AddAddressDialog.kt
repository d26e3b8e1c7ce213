/*
 * Builds an add-address chooser dialog whose rows are switched on by the button types passed in.
 * The init block first creates the AlertDialog from CustomDialogBuilder using the inflated layout.
 * It then walks buttonTypes and, for each subtype, shows the matching row, tints its icon, sets
 * its label and wires a click. That click sends an event to addressBookCallback and dismisses the
 * dialog. The companion holds two ready-made arrays of button types that differ in colours and
 * labels.
 */
package au.com.zenroto.android.feature.deliveryaddress.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.navigationview.NavigationItemView
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.databinding.DialogAddAddressBinding

class AddAddressDialog(
    context: Context,
    private val addressBookCallback: AddressBookCallback,
    buttonTypes: Array<AddAddressView>
) {

    private val dialog: AlertDialog
    private val binding: DialogAddAddressBinding = DialogAddAddressBinding.inflate(LayoutInflater.from(context))

    companion object {
        // Three options: a blue parcel locker, a red parcel collect and a secondary-text-coloured
        // personal address, each with a full label.
        val primaryButtonTypes = arrayOf(
            AddAddressView.ParcelLocker(colorRes = R.color.AP_Color_Blue, labelRes = R.string.parcel_locker_address),
            AddAddressView.ParcelCollect(colorRes = R.color.AP_Color_Red, labelRes = R.string.parcel_collect_address),
            AddAddressView.DeliveryAddress(colorRes = R.color.AP_Color_textColorSecondaryLabel, labelRes = R.string.personal_address)
        )

        // The same three subtypes, all tinted red, with shorter labels.
        val secondaryButtonTypes = arrayOf(
            AddAddressView.ParcelLocker(colorRes = R.color.AP_Color_Red, labelRes = R.string.parcel_locker),
            AddAddressView.ParcelCollect(colorRes = R.color.AP_Color_Red, labelRes = R.string.post_office),
            AddAddressView.DeliveryAddress(colorRes = R.color.AP_Color_Red, labelRes = R.string.streetaddress_pobox)
        )
    }

    init {
        val builder = CustomDialogBuilder(context)
            .apply {
                setView(binding.root)
            }
        // dialog has to be assigned before the loop, because every click listener captures it in
        // order to dismiss it.
        dialog = builder.create()

        // Each subtype configures one fixed row. If an array holds the same subtype twice, the
        // later entry's colour, label and listener replace the earlier ones.
        buttonTypes.forEach { buttonType ->
            when (buttonType) {
                is AddAddressView.ParcelLocker -> {
                    binding.viewAddParcelLocker.apply {
                        setOnClickListener {
                            // Locker and post office clicks carry AddressBookState.ADD, while the
                            // personal address click sends NewAddressClicked with no state.
                            addressBookCallback.sendCallback(ParcelLockerClicked(AddressBookState.ADD))
                            dialog.dismiss()
                        }
                        isVisible = true
                        // Inside apply, binding is the item view's own binding
                        binding.imageOption.setColorFilter(
                            ContextCompat.getColor(context, buttonType.colorRes),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.textOption.setText(buttonType.labelRes)
                    }
                }
                is AddAddressView.ParcelCollect -> {
                    binding.viewAddPostOffice.apply {
                        setOnClickListener {
                            addressBookCallback.sendCallback(PostOfficeClicked(AddressBookState.ADD))
                            dialog.dismiss()
                        }
                        // Divider separating this option from the parcel locker one
                        this@AddAddressDialog.binding.dividerParcelLocker.isVisible = true
                        isVisible = true
                        binding.imageOption.setColorFilter(
                            ContextCompat.getColor(context, buttonType.colorRes),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.textOption.setText(buttonType.labelRes)
                    }
                }
                is AddAddressView.DeliveryAddress -> {
                    binding.viewAddPersonalAddress.apply {
                        setOnClickListener {
                            addressBookCallback.sendCallback(NewAddressClicked)
                            dialog.dismiss()
                        }
                        // Shows the post office divider whenever the personal address row is
                        // turned on, just as the post office row turns on dividerParcelLocker.
                        this@AddAddressDialog.binding.dividerPostOffice.isVisible = true
                        isVisible = true
                        binding.imageOption.setColorFilter(
                            ContextCompat.getColor(context, buttonType.colorRes),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.textOption.setText(buttonType.labelRes)
                    }
                }
            }
        }
    }
}
