/*
 * Shows a postal address for review inside the shared capture layout, with the postal heading,
 * text and header image. The address is read from the selectedCP argument in bindExtras and
 * formatted into the body of an inflated edit layout. Its change button steps the dispatch manager
 * back and its continue button advances the flow.
 */
package au.com.zenroto.android.feature.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.homeaddress.databinding.FragmentAddressCaptureBinding

import java.util.Locale

import javax.inject.Inject

import unnamed.BindingLifecycles

class ProfilePreviewPostalAddressFragment : BaseDispatchFragment() {

    private var binding: FragmentAddressCaptureBinding by BindingLifecycles.bindings(this)
    /**
     * This is assigned only in bindExtras. If selectedCP is absent it stays uninitialised, and
     * reading it in onViewCreated would throw UninitializedPropertyAccessException.
     */
    lateinit var previewAddress: ShortAddress

    override val analyticsTrackRes: Int
        get() = R.string.analytics_pl_onboarding_postal_address_review

    @Inject
    lateinit var addressBookManager: AddressBookManager

    override fun bindExtras() {
        super.bindExtras()

        arguments?.apply {
            // Either elvis return exits quietly and leaves previewAddress unset, both when
            // arguments are null and when the parcelable is missing.
            previewAddress = getParcelable("selectedCP")
                ?: return
        } ?: return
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

        val tintColorInt = ResourcesCompat.getColor(resources, R.color.AP_Color_Blue, null)
        val headImage = this.context?.let {
            ContextCompat.getDrawable(it, R.drawable.ic_ineligible_post_office)
        }

        binding.heading.setText(R.string.postal_address_capture_title)
        binding.content.setText(R.string.postal_address_capture_content)
        binding.container.setHeadTopImage(headImage, tintColorInt)

        // The edit layout supplies the body, changeBtn and continueBtn views looked up below.
        binding.addAddressContainer.addView(layoutInflater.inflate(R.layout.fragment_edit_postal_address, null))

        // Example: line1 "1 Main St", line2 empty, suburb "Sydney", state "nsw" and postcode
        // "2000" give "1 Main St\nSydney NSW 2000". A null or empty line2 adds nothing, while a
        // non-empty one adds its own line. The state is uppercased using the device's default
        // locale.
        view.findViewById<TextView>(R.id.body).text =
            previewAddress.line1 + "\n" +
                    previewAddress.line2.takeIf { !it.isNullOrEmpty() }?.plus("\n").orEmpty() +
                    previewAddress.suburb + " " +
                    previewAddress.state?.uppercase(Locale.getDefault()) + " " +
                    previewAddress.postcode

        view.findViewById<APButton>(R.id.changeBtn).setOnClickListener {
            dispatchManager.back()
        }

        view.findViewById<APButton>(R.id.continueBtn).setOnClickListener {
            dispatchManager.next()
        }
    }
}
