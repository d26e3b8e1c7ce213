/*
 * Shows one delivery address passed in through arguments and lets the user copy its parts or
 * confirm deletion. newInstance stores the address under a key that onViewCreated reads back into
 * the lateinit field, which the other methods reach through requireDeliveryAddress. Residential
 * addresses take the addressee from the cached consumer details, show the locker icon and hide the
 * edit control. Other addresses use their own addressee and name.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.databinding.FragmentViewAddressBinding
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import javax.inject.Inject

/**
 * Simple screen displaying an address.
 */
class ViewAddressFragment : KBaseFragment() {

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    private var binding: FragmentViewAddressBinding by bindingLifecycle()
    private lateinit var deliveryAddress: DeliveryAddress
    override val analyticsTrackRes: Int get() = R.string.usage_bpp_view_home_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no address under the key, nothing is filled in and the address
        // field stays unset.
        arguments?.let { argument ->
            argument.getParcelable<DeliveryAddress>("deliveryaddress")?.let {
                deliveryAddress = it

                // type is the label for the name row: the home-address string for residential
                // addresses, otherwise the address's own name.
                val type = if (requireDeliveryAddress().isResidentialAddress()) {
                    // The addressee arrives asynchronously, as first and last name joined by a
                    // space, once the cached details emit.
                    consumerDetailsManager.getCachedConsumerDetails()
                        .autoDisposable()
                        .subscribe { consumerDetails ->
                            binding.viewAddressAddressee.text =
                                consumerDetails.legalFirstName + " " + consumerDetails.lastName
                        }

                    binding.viewAddressParcelLockerIcon.visibility = View.VISIBLE
                    binding.viewAddressEdit.visibility = View.GONE

                    getString(R.string.feature_ppi_my_home_address_page_name)

                } else {
                    binding.viewAddressAddressee.text = requireDeliveryAddress().addressee

                    requireDeliveryAddress().name

                }
                binding.viewAddressAddressName.text =
                    type // Residential or box name
                binding.viewAddressFullAddress.text = requireDeliveryAddress().multilineFullAddress
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        with(binding) {
            // The edit control tracks a delete action and asks for confirmation; confirming closes
            // the host activity and cancel only dismisses the dialog.
            viewAddressEdit.clicks().subscribe {
                trackAction(R.string.usage_bpp_action,
                    R.string.usage_bpp_view_home_address_delete)
                trackState(R.string.usage_bpp_view_address,
                    R.string.usage_bpp_view_home_address_delete)
                context?.let {
                    CustomDialogBuilder(it).apply {
                        setMessage(R.string.feature_ppi_personal_delete_home_address_message)
                        setPositiveButton(R.string.feature_ppi_personal_delete_home_address_positive_button, onClick = {
                            activity?.finish()
                        })
                        setNegativeButton(au.com.zenroto.android.feature.base.R.string.cancel, null)
                        show()
                    }
                }
            }
            // Long-pressing any of the three rows copies it and shows a snackbar; the full address
            // is copied from the model rather than from the view text.
            viewAddressAddressName.longClicks().subscribe {
                copyAddressAndNotify(viewAddressAddressName.text.toString())
            }
            viewAddressAddressee.longClicks().subscribe {
                copyAddressAndNotify(viewAddressAddressee.text.toString())
            }
            viewAddressFullAddress.longClicks().subscribe {
                copyAddressAndNotify(requireDeliveryAddress().multilineFullAddress)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        binding = FragmentViewAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated has read an
     * address.
     */
    fun requireDeliveryAddress(): DeliveryAddress = deliveryAddress

    private fun copyAddressAndNotify(addressToCopy: String) {
        CopyUtil.copyTextToClipboard(context, addressToCopy)
        Snackbar.make(
            binding.viewAddressContainer,
            getString(au.com.zenroto.android.feature.base.R.string.copied),
            Snackbar.LENGTH_LONG
        )
            .show()
    }

    companion object {

        /**
         * The argument key must match the one onViewCreated reads; sourceTrack is stored under its
         * own key and may be null.
         */
        fun newInstance(
            deliveryAddress: DeliveryAddress,
            sourceTrack: String?
        ): ViewAddressFragment {

            return ViewAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("deliveryaddress", deliveryAddress)
                    putString("sourceTrack", sourceTrack)
                }
            }
        }
    }
}
