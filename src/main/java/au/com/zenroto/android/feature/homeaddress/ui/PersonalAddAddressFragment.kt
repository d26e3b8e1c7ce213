/*
 * Builds the personal add-address screen on top of AddAddressFragment, adding nickname and
 * contact-name fields whose visibility and validation depend on the shared addressEditable flag.
 * updateAddressEditable sets that flag from the selected address. prefillAddresses registers the
 * two extra validators only when the flag is false, and onViewCreated hides the matching cards
 * when it is true. onViewCreated also copies the selected address's name and addressee into the
 * fields. newInstance packs the address and source track into the arguments the base class reads.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.databinding.FragmentAddAddressBinding
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.ContactnameValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.NicknameValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField

class PersonalAddAddressFragment : AddAddressFragment() {

    private var binding by bindingLifecycle<FragmentAddAddressBinding>()

    /**
     * Runs the base prefill first, then appends two validators to validatedFields; if the fragment
     * has no context at that moment, neither validator is added.
     */
    override fun prefillAddresses() {
        super.prefillAddresses()
        if (!addressEditable) {
            context?.let {
                validatedFields.add(
                    ValidatedInputField(
                        binding.nicknameLayout,
                        binding.nicknameEditText,
                        NicknameValidator(it)
                    )
                )
                validatedFields.add(
                    ValidatedInputField(
                        binding.contactNameLayout,
                        binding.contactNameEditText,
                        ContactnameValidator(it)
                    )
                )
            }
        }
    }

    override fun updateAddressEditable() {
        // True only for a non-null selected address whose isResidentialAddress() returns true; no
        // selection gives false.
        addressEditable = selectedAddress?.isResidentialAddress() ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_add_address, null).also {
        binding = FragmentAddAddressBinding.bind(it)
    }.run { binding.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Editable addresses drop the nickname and contact-name inputs entirely, matching
        // prefillAddresses, which validates those inputs only in the non-editable case.
        if (addressEditable) {
            binding.nicknameCard.visibility = View.GONE
            binding.contactNameCard.visibility = View.GONE
            binding.contactNameLayout.visibility = View.GONE
        }

        // if the details of the address are already present, prepopulate them.
        if (selectedAddress != null) {
            binding.nicknameEditText.setText(selectedAddress?.name)
            binding.contactNameEditText.setText(selectedAddress?.addressee)
        }
    }

    companion object {
        fun newInstance(selectedCP: DeliveryAddress?, sourceTrack: String?): PersonalAddAddressFragment {
            val fragment = PersonalAddAddressFragment()
            fragment.arguments = bundleOf("selectedCP" to selectedCP, "sourceTrack" to sourceTrack)
            return fragment
        }
    }
}
