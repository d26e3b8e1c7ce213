/*
 * Supplies the home-address step of the profile flow. It inflates the capture layout, marks the
 * address as editable, and after the base view setup has run, focuses the autocomplete address
 * field and shows the home-address hint. newInstance stores the optional address and source track
 * under the argument keys the base class expects.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.databinding.FragmentAddAddressCaptureBinding

open class ProfileAddHomeAddressFragment : AddAddressFragment() {

    private var binding by bindingLifecycle<FragmentAddAddressCaptureBinding>()

    override fun updateAddressEditable() {
        addressEditable = true
    }

    /**
     * Final, so subclasses of this open class keep the capture layout and its binding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddAddressCaptureBinding.inflate(inflater).apply {
        binding = this
    }.run { root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoCompleteAddressView.setFocus()
        autoCompleteAddressView.setHint(R.string.hint_add_home_address)
    }

    companion object {
        fun newInstance(selectedCP: DeliveryAddress?, sourceTrack: String?): AddAddressFragment {
            val fragment = ProfileAddHomeAddressFragment()
            fragment.arguments = bundleOf("selectedCP" to selectedCP, "sourceTrack" to sourceTrack)
            return fragment
        }
    }
}
