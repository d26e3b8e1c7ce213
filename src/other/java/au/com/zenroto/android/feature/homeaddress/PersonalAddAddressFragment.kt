/*
 * Provides the concrete add/edit address screen, inflated from fragment_add_address through view
 * binding. A selected address that is residential hides the info, details and contact sections and
 * skips the nickname and contact validators. A new or non-residential address keeps those sections
 * and adds validators for both fields. In edit mode the nickname and contact fields are filled
 * from selectedAddress.
 */
package au.com.zenroto.android.feature.homeaddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.databinding.FragmentAddAddressBinding
import au.com.zenroto.android.feature.homeaddress.validators.AddressValidator
import au.com.zenroto.android.feature.homeaddress.validators.ValidatedInputField

class PersonalAddAddressFragment : AddAddressFragment() {

    companion object {
        /**
         * The "selectedCP" key is read back by the base bindExtras. Passing null creates the
         * fragment in add mode.
         */
        fun newInstance(selectedCP: DeliveryAddress?, sourceTrack: String?) = PersonalAddAddressFragment().apply {
            arguments = bundleOf(
                "selectedCP" to selectedCP,
                "sourceTrack" to sourceTrack
            )
        }
    }

    var binding: FragmentAddAddressBinding by bindingLifecycle()
    override fun updateResidential() {
        // With no selected address the comparison gives false, so a new address is treated as
        // non-residential.
        isResidential = selectedAddress?.isResidentialAddress() == true
    }

    override fun addValidators() {
        super.addValidators()
        this.context?.let {
            // These validators are added only when the matching fields stay visible. onViewCreated
            // hides deliveryContactLayout for residential addresses.
            if (!isResidential) {
                validatedInputs.add(ValidatedInputField(binding.addNicknameLayout, binding.addNickname, AddressValidator.NicknameValidator(it)))
                validatedInputs.add(ValidatedInputField(binding.deliveryContactLayout, binding.addDeliveryContact, AddressValidator.ContactnameValidator(it)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached. The framework adds the returned root itself.
        binding = FragmentAddAddressBinding.bind(inflater.inflate(R.layout.fragment_add_address, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isResidential is already set here, because super.onViewCreated called updateResidential
        // before this check.
        if (isResidential){
            binding.addressInfoCard.visibility = View.GONE
            binding.addressDetailsCard.visibility = View.GONE
            binding.deliveryContactLayout.visibility = View.GONE
        }
        selectedAddress?.let {
            // Fills the fields only in edit mode. Null name or addressee values are passed to
            // setText unchanged.
            binding.addNickname.setText(selectedAddress?.name)
            binding.addDeliveryContact.setText(selectedAddress?.addressee)
        }
    }
}
