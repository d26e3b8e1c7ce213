/*
 * Supplies the postal-address step of the profile flow. It inflates the capture layout, focuses
 * the autocomplete field with a postal hint and treats the address as not editable. It also
 * overrides saving so each address stored through saveDeliveryAddress is tagged as postal before
 * it reaches the address book.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.databinding.FragmentAddAddressCaptureBinding

import io.reactivex.rxjava3.core.Completable

class ProfileAddPostalAddressFragment : AddAddressFragment() {

    private var binding by bindingLifecycle<FragmentAddAddressCaptureBinding>()

    /**
     * Mutates the passed address before handing it to addressBookManager, so the caller's object
     * also carries the POSTAL type afterwards; the returned Completable comes straight from the
     * save call.
     */
    override fun saveDeliveryAddress(postalAddress: DeliveryAddress): Completable {
        postalAddress.type = "POSTAL"
        return addressBookManager.save(postalAddress, null)
    }

    override fun updateAddressEditable() {
        // Postal addresses are never treated as editable here, whatever address is selected.
        addressEditable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddAddressCaptureBinding.inflate(inflater).apply {
        binding = this
    }.run { root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoCompleteAddressView.setFocus()
        autoCompleteAddressView.setHint(R.string.hint_add_postal_address)
    }

    companion object {
        fun newInstance(selectedCP: DeliveryAddress?, sourceTrack: String?): AddAddressFragment {
            val fragment = ProfileAddPostalAddressFragment()
            fragment.arguments = bundleOf("selectedCP" to selectedCP, "sourceTrack" to sourceTrack)
            return fragment
        }
    }
}
