/*
 * Hosts the address capture step of the home address flow and picks a home or postal form from the
 * isResidential argument. The chosen form is embedded as a child fragment. It reports back through
 * onAddressCreated, which stores the address on the current HomeAddressFlow and then advances the
 * dispatch manager. The same argument selects the analytics track and, for postal, the heading,
 * body text and header image.
 */
package au.com.zenroto.android.feature.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.animation.transition.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.databinding.FragmentAddressCaptureBinding
import au.com.zenroto.android.feature.homeaddress.flow.HomeAddressFlow

import unnamed.BindingLifecycles

open class ProfileAddressCaptureFragment : BaseDispatchFragment(),
    AddAddressFragment.AddressCreatedListener, TransitionSharedElementsProvider {

    private var binding: FragmentAddressCaptureBinding by BindingLifecycles.bindings(this)
    /**
     * Only an explicit true selects home. A missing arguments bundle or a missing key both fall
     * through to the postal track.
     */
    override val analyticsTrackRes: Int
        get() = if(arguments?.getBoolean("isResidential") == true)
            R.string.analytics_pl_onboarding_add_home_address
        else
            R.string.analytics_pl_onboarding_add_postal_address

    override fun getSharedElements(): Array<View> = arrayOf(binding.contentView)

    /**
     * This requires the dispatch manager's current flow to be a HomeAddressFlow, or the cast
     * throws. The address is stored before next() is called so the flow already holds it when it
     * moves on.
     */
    override fun onAddressCreated(address: DeliveryAddress) {
        (dispatchManager.obtainCurrentFlow() as HomeAddressFlow).setAddress(address)
        dispatchManager.next()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAddressCaptureBinding.inflate(inflater)
            .apply {
                binding = this
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has no initializer because each branch below assigns it exactly once.
        val addAddressFragment : AddAddressFragment

        if(arguments?.getBoolean("isResidential") == true){
            addAddressFragment = ProfileAddHomeAddressFragment().apply {
                // Both form variants receive explicit null values for selectedCP and sourceTrack.
                arguments = bundleOf(
                    "selectedCP" to null,
                    "sourceTrack" to null
                )
            }
        }
        else{
            // The postal branch restyles the shared capture layout before any form is attached.
            val tintColorInt = ResourcesCompat.getColor(resources, R.color.AP_Color_Blue, null)

            // This is null when the fragment has no context, and setHeadTopImage then receives
            // null.
            val headImage = this.context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_ineligible_post_office)
            }

            binding.heading.setText(R.string.postal_address_capture_title)
            binding.content.setText(R.string.postal_address_capture_content)
            binding.container.setHeadTopImage(headImage, tintColorInt)
            addAddressFragment = ProfileAddPostalAddressFragment().apply {
                arguments = bundleOf(
                    "selectedCP" to null,
                    "sourceTrack" to null
                )
            }
        }

        // A new form is built on every onViewCreated but is attached only when no tagged form
        // exists yet. The wiring is repeated below for a form that already exists.
        addAddressFragment.listener = this
        addAddressFragment.setAnalyticsTrackCallback(this)

        // The form is added through this fragment's child fragment manager, tagged with the
        // AddAddressFragment class name. A form already held there is reused and reconnected.
        val existingForm = childFragmentManager.findFragmentByTag(
            AddAddressFragment::class.java.name
        ) as? AddAddressFragment
        // A form that already exists, such as one the fragment manager restored, still points at
        // an old listener. It must be reconnected to this instance, or address callbacks would not
        // reach the current fragment.
        if (existingForm != null) {
            existingForm.listener = this
            existingForm.setAnalyticsTrackCallback(this)
        } else {
            childFragmentManager.beginTransaction().let { transaction ->
                transaction.add(
                    R.id.add_address_container,
                    addAddressFragment,
                    AddAddressFragment::class.java.name
                )
                // commit() schedules the transaction, so the form is attached after this method
                // returns, not immediately.
                transaction.commit()
            }
        }
    }
}
