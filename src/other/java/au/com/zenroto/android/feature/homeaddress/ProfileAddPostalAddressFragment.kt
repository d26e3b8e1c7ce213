/*
 * Specialises the inherited address capture form for a postal address. Before saving, it tags the
 * address with the type "POSTAL" and passes it to the address book manager. It clears the
 * residential flag, then focuses the autocomplete field with the postal hint.
 */
package au.com.zenroto.android.feature.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.databinding.FragmentAddAddressCaptureBinding

import io.reactivex.rxjava3.core.Completable

import unnamed.BindingLifecycles

class ProfileAddPostalAddressFragment: AddAddressFragment() {

    private var binding: FragmentAddAddressCaptureBinding by BindingLifecycles.bindings(this)

    override fun addToAddressBook(postalAddress: DeliveryAddress): Completable {
        // This sets the type on the object it was given, so the caller's instance also carries
        // "POSTAL" after the call.
        postalAddress.type = "POSTAL"

        return addressBookManager.saveAddress(postalAddress,null)
    }

    override fun updateResidential() {
        isResidential = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAddAddressCaptureBinding.inflate(inflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        autoCompleteAddressView.setFocus()
        autoCompleteAddressView.setHint(R.string.postal_address_capture_hint)
    }
}
