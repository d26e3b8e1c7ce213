/*
 * Shows an address-entry screen inside the redirect flow and hands the entered address back to the
 * host instead of saving it. The nested AddNormalAddressFragment reuses the profile home-address
 * form, skips persistence and analytics, and allows PO boxes. onResume links it to this fragment
 * as its AddressCreatedListener. A created address gets placeholder values and goes to the
 * listener captured in onAttach, then this fragment pops itself.
 */
package au.com.zenroto.android.feature.redirect.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.AddAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.ProfileAddHomeAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator
import au.com.zenroto.android.feature.homeaddress.ui.view.AutoCompleteAddressView
import au.com.zenroto.android.feature.redirect.R
import au.com.zenroto.android.feature.redirect.databinding.RedirectAddAddressFragmentBinding
import io.reactivex.rxjava3.core.Completable

class RedirectAddAddressFragment : KBaseFragment(),
    AddAddressFragment.AddressCreatedListener {

    private var binding by bindingLifecycle<RedirectAddAddressFragmentBinding>()
    private var collectionPointListener: CollectionPointListener? = null

    class AddNormalAddressFragment : ProfileAddHomeAddressFragment() {

        /**
         * Completes at once without storing anything, so the address reaches the redirect flow
         * only through the creation callback.
         */
        override fun saveDeliveryAddress(deliveryAddress: DeliveryAddress): Completable {
            return Completable.complete()
        }

        /**
         * The form is always editable here, regardless of what the base class would set.
         */
        override fun updateAddressEditable() {
            addressEditable = true
        }

        /**
         * Calls super first so the PO-box change applies to the validators as super left them.
         */
        override fun prefillAddresses() {
            super.prefillAddresses()

            // PO boxes are accepted in the street address lines
            validatedFields.forEach {
                val validator =
                    it.validator
                if (validator is AddressValidator.AutoCompleteAddressLineValidator) {
                    validator.allowPoBox = true
                }
            }
        }

        /**
         * Left empty so this embedded form records no actions or states of its own.
         */
        override fun trackAction(vararg actionResId: Int) {
        }

        override fun trackState() {
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            addAddressBtn.setText(R.string.redirect_press_go_text)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the host does not implement CollectionPointListener, the field stays null and
        // created addresses are not forwarded.
        if (context is CollectionPointListener) {
            collectionPointListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = RedirectAddAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bigHeadContainer.titleView.setText(R.string.redirect_address_capture_title)
    }

    override fun onAddressCreated(address: DeliveryAddress) {
        analyticsManager.trackNamedActionWithData(
            getString(R.string.app_section_redirect_save),
            emptyMap(),
            R.string.analytics_function,
            R.string.analytics_function_next
        )
        // Every address forwarded from here carries the same placeholder type, name and addressee.
        address.type = "temp"
        address.name = "temp"
        address.addressee = "temp"

        // The address is handed over before the pop, so the host already holds it when the
        // previous screen shows again.
        collectionPointListener?.onAddSuccess(address)
        // Remove this fragment from the backstack
        parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentContainer.run {
            // set the hint for the autocomplete text view
            findViewById<AutoCompleteAddressView>(R.id.addressline1)?.setHint(R.string.redirect_street_address_hint)

            // Relinked on every resume; the cast throws if the container holds no
            // AddNormalAddressFragment.
            val fragment: Fragment? =
                childFragmentManager.findFragmentById(R.id.fragmentContainer)
            (fragment as AddNormalAddressFragment).apply {
                addressCreatedListener = this@RedirectAddAddressFragment
            }
        }
    }

    override val analyticsTrackRes: Int
        get() = R.string.app_section_redirect_save
}
