/*
 * Lets the user enter a street address inside the redirect flow and hands it back as a collection
 * point. The layout embeds an AddNormalAddressFragment, and onResume sets its hint and makes this
 * fragment its listener, so a created address arrives at onAddressCreated. That method tracks the
 * action, marks the address temporary, passes it to the CollectionPointListener taken from the
 * host activity in onAttach, and calls U() on the parent fragment manager. The nested subclass
 * changes the profile address form: it always marks the address residential, allows PO boxes,
 * saves nothing and tracks nothing.
 */
package au.com.zenroto.android.feature.redirect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.AddAddressFragment
import au.com.zenroto.android.feature.homeaddress.ProfileAddHomeAddressFragment
import au.com.zenroto.android.feature.homeaddress.validators.AddressValidator
import au.com.zenroto.android.feature.homeaddress.view.AutoCompleteAddressView
import au.com.zenroto.android.feature.redirect.databinding.RedirectAddAddressFragmentBinding
import io.reactivex.rxjava3.core.Completable

class RedirectAddAddressFragment : KBaseFragment(), AddAddressFragment.AddressCreatedListener {

    private var binding: RedirectAddAddressFragmentBinding by bindingLifecycle()
    /**
     * Stays null if the host activity is not a CollectionPointListener, and onAddSuccess is then
     * skipped.
     */
    private var collectionPointListener: CollectionPointListener? = null

    override fun getAnalyticsTrackRes(): Int {
        return R.string.analytics_track_redirect_street_address
    }

    override fun onAddressCreated(address: DeliveryAddress) {
        analyticsManager.trackAction(
            getString(R.string.analytics_track_redirect_street_address),
            emptyMap<String, Any>(),
            R.string.analytics_button,
            R.string.analytics_track_redirect_street_address_add
        )
        // Mark the address as temporary before handing it back
        address.type = "temp"
        address.name = "temp"
        address.addressee = "temp"
        collectionPointListener?.onAddSuccess(address)
        parentFragmentManager.U()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CollectionPointListener) {
            collectionPointListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RedirectAddAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            addAddressFragment.findViewById<AutoCompleteAddressView>(R.id.autoCompleteAddress)
                .setHint(R.string.redirect_add_address_hint)
        }
        // The layout must host an AddNormalAddressFragment under addAddressFragment or the cast
        // throws; the listener is set again on every resume.
        val fragment = childFragmentManager.findFragmentById(R.id.addAddressFragment) as AddNormalAddressFragment
        fragment.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            redirectHeader.getTitleView().setText(R.string.redirect_add_address_title)
        }
    }

    class AddNormalAddressFragment : ProfileAddHomeAddressFragment() {
        override fun updateResidential() {
            isResidential = true
        }

        /**
         * Completes at once without doing any work, so nothing is added to an address book here.
         */
        override fun addToAddressBook(address: DeliveryAddress): Completable {
            return Completable.complete()
        }

        override fun addValidators() {
            super.addValidators()
            // Of the validators the parent sets up, only the autocomplete address line validator
            // is changed, so that it accepts PO boxes.
            for (validatedInput in validatedInputs) {
                val inputValidator = validatedInput.validator
                if (inputValidator is AddressValidator.AutoCompleteAddressLineValidator) {
                    inputValidator.allowPoBox = true
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // This R is the app module's, not the feature's.
            binding.addAddressBtn.setText(au.com.zenroto.android.R.string.text_continue)
        }

        override fun trackAction(vararg actionResId: Int) {
            // NOP
        }

        override fun trackState() {
            // NOP
        }
    }
}
