/*
 * Specialises the inherited address capture form for a home address. It marks the captured address
 * as residential, and once the inherited view setup has run it focuses the autocomplete field and
 * shows the home-address hint.
 */
package au.com.zenroto.android.feature.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.homeaddress.databinding.FragmentAddAddressCaptureBinding

import unnamed.BindingLifecycles

open class ProfileAddHomeAddressFragment: AddAddressFragment() {

    private var binding: FragmentAddAddressCaptureBinding by BindingLifecycles.bindings(this)

    override fun updateResidential() {
        isResidential = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAddAddressCaptureBinding.inflate(inflater).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, so the inherited setup is complete before the field
        // is focused and given its hint.
        autoCompleteAddressView.setFocus()
        autoCompleteAddressView.setHint(R.string.home_address_capture_hint)
    }
}
