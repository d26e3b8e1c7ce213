/*
 * Shows a postal address for review before it is saved. bindExtras takes the ShortAddress from the
 * selectedCP argument. onViewCreated styles the capture layout with the postal header, adds the
 * preview layout into it and formats the address into a label. Cancel steps the flow back, and
 * confirm hands off to PreviewAddressClickListener.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.homeaddress.ui.databinding.FragmentAddressCaptureBinding

import java.util.Locale

import javax.inject.Inject

import postaladdress.PreviewAddressClickListener

class ProfilePreviewPostalAddressFragment : BaseDispatchFragment() {

    @Inject
    lateinit var addressBookManager: AddressBookManager

    private var binding by bindingLifecycle<FragmentAddressCaptureBinding>()

    lateinit var previewAddress: ShortAddress

    /**
     * If selectedCP is missing, previewAddress stays uninitialised, and the label step in
     * onViewCreated throws when it reads it.
     */
    override fun bindExtras() {
        super.bindExtras()
        arguments?.getParcelable<ShortAddress>("selectedCP")?.let {
            previewAddress = it
        }
    }

    override val analyticsTrackRes: Int get() = R.string.lookerstudio_page_preview_postal_address_from_mail_account_nonlogin

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddressCaptureBinding.inflate(inflater).apply {
        binding = this
    }.run { binding.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBarColor = resources.getColor(R.color.termAndPlcViewBackgroundColor, null)
        val topImage = context?.getDrawable(R.drawable.ic_ap_mail_truck)

        binding.postalDescText.setText(R.string.post_address_subtitle_text)
        binding.postalTitleText.setText(R.string.header_add_postal_address)
        binding.container.setHeadTopImage(topImage, topBarColor)

        // The preview views are added under binding.layout, which sits inside view, so the
        // findViewById calls below can reach them.
        binding.layout.addView(layoutInflater.inflate(R.layout.fragment_preview_postal_address, null))

        val addressLabel = view.findViewById<TextView>(R.id.address_label)
        previewAddress.apply {
            // Line2 gets its own line only when it is non-empty, and the state is upper-cased. For
            // example, line1 "1 Main St", no line2, suburb "Sydney", state "nsw" and postcode
            // "2000" give two lines: "1 Main St" and "Sydney NSW 2000".
            addressLabel.text = "${line1}\n${if (!line2.isNullOrEmpty()) "${line2}\n" else ""}${suburb} ${state?.uppercase(Locale.ROOT)} $postcode"
        }

        val cancelButton = view.findViewById<APButton>(R.id.cancel)
        // Cancel returns to the previous step; confirm saves the previewed address as the postal
        // address, and the flow moves on once it is saved.
        cancelButton.setOnClickListener { dispatchManager.back() }
        val confirmButton = view.findViewById<APButton>(R.id.confirm)
        confirmButton.setOnClickListener(PreviewAddressClickListener(this, 1))
    }

    companion object
}
