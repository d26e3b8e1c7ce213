/*
 * Hosts the address-capture step of the home-address flow and chooses which child fragment
 * collects the input: the home variant when the isResidential argument is true, and the postal
 * variant otherwise. The child reports back through onAddressCreated, which stores the address on
 * the current HomeAddressFlow and advances the dispatch manager. The same argument also selects
 * the analytics page.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.animation.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.AddAddressFragment.AddressCreatedListener
import au.com.zenroto.android.feature.homeaddress.ui.databinding.FragmentAddressCaptureBinding
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow

open class ProfileAddressCaptureFragment : BaseDispatchFragment(), AddressCreatedListener,
    TransitionSharedElementsProvider {

    private var binding by bindingLifecycle<FragmentAddressCaptureBinding>()

    /**
     * The mail card is the view offered for shared-element transitions, so it is read through the
     * binding and needs a live view.
     */
    final override fun getSharedElements(): Array<View> = arrayOf(binding.mailCard)

    /**
     * Expects the current flow to be a HomeAddressFlow; any other flow makes the cast throw before
     * next() runs.
     */
    final override fun onAddressCreated(address: DeliveryAddress) {
        (dispatchManager.obtainCurrentFlow() as HomeAddressFlow).address = address
        dispatchManager.next()
    }

    final override val analyticsTrackRes: Int get() =
        if (arguments?.getBoolean("isResidential") == true)
            R.string.lookerstudio_page_input_home_address_from_mail_account_nonlogin else
            R.string.lookerstudio_page_input_postal_address_from_mail_account_nonlogin

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddressCaptureBinding.inflate(inflater).apply {
        binding = this
    }.run { binding.root }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing isResidential argument counts as false, so the postal variant is used, along
        // with its mail-truck header and postal title and subtitle.
        val addressFragment: AddAddressFragment = (if (arguments?.getBoolean("isResidential") == true) {
            ProfileAddHomeAddressFragment.newInstance(null, null)
        } else {
            val topBarColor = resources.getColor(R.color.termAndPlcViewBackgroundColor, null)
            val topImage = context?.getDrawable(R.drawable.ic_ap_mail_truck)

            binding.postalDescText.setText(R.string.post_address_subtitle_text)
            binding.postalTitleText.setText(R.string.header_add_postal_address)
            binding.container.setHeadTopImage(topImage, topBarColor)

            ProfileAddPostalAddressFragment.newInstance(null, null)
        })
            .apply {
                // Both callbacks point back to this host, so the child's result and its analytics
                // both reach this fragment.
                addressCreatedListener = this@ProfileAddressCaptureFragment
                analyticsTrackCallback = this@ProfileAddressCaptureFragment
            }
        // If the fragment is detached from its activity, fm is null and no child is placed into
        // the layout container.
        val fm = activity?.supportFragmentManager
        fm?.beginTransaction()
            ?.replace(
                R.id.layout,
                addressFragment,
                AddAddressFragment::class.java.name
            )
            ?.commit()
    }

    companion object
}
