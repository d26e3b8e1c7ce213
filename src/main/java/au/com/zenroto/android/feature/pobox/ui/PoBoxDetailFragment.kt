/*
 * Shows the details of one PO Box lease: the address, a size icon, the lease period and expiry,
 * which options are on, and a renewal banner. newInstance puts the address and lease into the
 * arguments, and bindExtras copies them into poBox and poBoxLease. onViewCreated then fills the
 * views, and bindViews wires the click streams to the manage page and the copy dialogs. onResume
 * checks pending renewals to refresh the lease text and the banner. Every view callback and
 * analyticsTrackRes reads poBox, so bindExtras must have assigned it first. The companion helpers
 * take the fragment as a parameter and work on its binding.
 */
package au.com.zenroto.android.feature.pobox.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.CurrencyUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.flightstatus.FlightStatusView
import au.com.zenroto.android.feature.deliveryaddress.model.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.POBoxPlusAddress
import au.com.zenroto.android.feature.pobox.data.POBoxManager
import au.com.zenroto.android.feature.pobox.model.PoBoxLease
import au.com.zenroto.android.feature.pobox.model.PoBoxRenewal
import au.com.zenroto.android.feature.pobox.ui.databinding.FragmentPoboxDetailsBinding
import com.jakewharton.rxbinding4.view.clicks
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

class PoBoxDetailFragment : KBaseFragment() {
    /**
     * Assigned in onCreateView and read by every method that touches views, including the
     * companion helpers.
     */
    private var binding: FragmentPoboxDetailsBinding by bindingLifecycle()

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var poBoxManager: POBoxManager

    /**
     * Set only by bindExtras; if the argument is missing it stays unassigned, and any later read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var poBox: POBoxAddress

    lateinit var poBoxLease: PoBoxLease

    val dateUtil = DateUtil()

    companion object {

        fun newInstance(poBoxAddress: POBoxAddress, poBoxLease: PoBoxLease, sourceTrack: String?): PoBoxDetailFragment {
            val fragment = PoBoxDetailFragment()
            // The keys "poBoxAddress" and "leaseResult" must match the ones bindExtras reads, or
            // the lateinit fields stay unassigned.
            fragment.arguments = bundleOf("poBoxAddress" to poBoxAddress, "leaseResult" to poBoxLease, "sourceTrack" to sourceTrack)
            return fragment
        }

        // Shows the renewal banner only for a Discount or FullRate payment. A null PO Box, a null
        // renewal or any other payment hides it, and so does a Discount of exactly 0. A discount
        // of -1500 cents is passed through abs as 1500 before formatting, and a trailing ".00" is
        // dropped so whole amounts show without cents.
        private fun updateLeaseRenewal(
            aPBoxDetailFragment: PoBoxDetailFragment,
            aPoBox: POBoxAddress?
        ) {

            when (val payment = aPoBox?.leaseRenewal?.payment) {
                is LeaseRenewal.Payment.Discount, is LeaseRenewal.Payment.FullRate -> {
                    if (payment is LeaseRenewal.Payment.Discount && payment.discount == 0) {
                        aPBoxDetailFragment.binding.poboxRenewStatus.visibility =
                            View.GONE
                        return
                    }

                    aPBoxDetailFragment.binding.poboxRenewStatus.visibility = View.VISIBLE
                    aPBoxDetailFragment.binding.poboxRenewStatus.type = aPoBox.toMessageViewType()

                    val updateForFullRateText = when (payment) {
                        is LeaseRenewal.Payment.Discount ->
                            String.format(
                                aPBoxDetailFragment.getString(R.string.mypo_update_before),
                                aPBoxDetailFragment.dateUtil.formatDayMonth(payment.expiryDate),
                                CurrencyUtil.formatCentsToAmount(abs(payment.discount))
                                    .removeSuffix(".00")
                            )
                        else ->
                            aPBoxDetailFragment.getString(R.string.mypo_update_full_rate)
                    }

                    with(aPBoxDetailFragment.binding.poboxRenewStatus.binding) {
                        // The text is parsed as HTML, so markup in the formatted string resource
                        // is rendered rather than shown literally.
                        message.text = Html.fromHtml(updateForFullRateText)
                        btnAction.run {
                            visibility = View.VISIBLE
                            setText(R.string.action_update)
                            contentDescription =
                                aPBoxDetailFragment.getString(R.string.pobox_update_button_contentDescription)
                            setOnClickListener {
                                // Opens the same manage page as the renew button
                                aPBoxDetailFragment.binding.poboxManageLink.performClick()
                            }
                        }
                    }
                }
                else -> aPBoxDetailFragment.binding.poboxRenewStatus.visibility =
                    View.GONE
            }
        }

        private fun showCopyDialog(aPoBoxDetailFragment: PoBoxDetailFragment, aAddress: String?) {
            // The check is true both for null (null != false) and for a blank string, so neither
            // opens a dialog.
            if (aAddress?.isBlank() != false) return
            // An address containing "Suite", in any case, is logged as a PO Box Plus copy;
            // anything else as a standard PO Box copy.
            if (aAddress.contains("Suite", ignoreCase = true)) {
                aPoBoxDetailFragment.trackAction(R.string.analytics_pobox, R.string.action_copy_address_po_box_plus)
            } else {
                aPoBoxDetailFragment.trackAction(R.string.analytics_pobox, R.string.action_copy_address_po_box_detail)
            }

            val copyItems: ArrayList<String> = ArrayList()
            // Each address line becomes one "Copy '…'" item, and Cancel is appended last. For
            // "A\nB" the items are Copy 'A', Copy 'B', Cancel, so Cancel's index 2 has no matching
            // line.
            val addresses = aAddress.split("\n")
            addresses.forEach {
                copyItems.add("Copy '$it'")
            }
            copyItems.add(aPoBoxDetailFragment.getString(R.string.cancel))
            aPoBoxDetailFragment.context?.run {
                CustomDialogBuilder(this).apply {
                    builder.let {
                        // Only the tapped line goes to the clipboard, and the whole address is
                        // used as the clip label.
                        it.setItems(copyItems.toTypedArray()) { _, which ->
                            // The last item is cancel and has no address line to copy
                            addresses.getOrNull(which)?.let { line ->
                                aPoBoxDetailFragment.context
                                    ?.getSystemService(ClipboardManager::class.java)
                                    ?.setPrimaryClip(ClipData.newPlainText(aAddress, line))
                            }
                        }
                    }
                }.show()
            }
        }
    }

    override fun bindExtras() {
        super.bindExtras()
        // Each elvis return leaves bindExtras itself. If the address is missing, the lease is
        // never read.
        arguments?.run {
            getParcelable<POBoxAddress>("poBoxAddress")
                ?.let { poBox = it }
                ?: return

            getParcelable<PoBoxLease>("leaseResult")
                ?.let { poBoxLease = it }
                ?: return
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        with(binding) {
            // Opens the authenticated "Manage PO Box" web page with the box's addressId as
            // leaseId, or an empty string if it is null. The banner's Update button reaches this
            // same handler through performClick.
            poboxManageLink.clicks().subscribe {
                trackAction(R.string.analytics_pobox, R.string.action_renew_po_box)
                context?.let { ctx ->
                    webBrowserLauncher.WebBrowserConfig().apply {
                        configName = "Manage PO Box"
                        urlParams = mapOf("leaseId" to poBox.addressId.orEmpty())
                        title = getString(R.string.pobox_update_title)
                        showCancelMenu = true
                        track = analyticsTrackRes
                        setUserAgent = true
                        isAuthenticated = true
                    }.launch(ctx)
                }
            }
            copyBtn.clicks().subscribe {
                showCopyDialog(this@PoBoxDetailFragment, poBox.multilineFullAddress)
            }
            copyPOBPlusBtn.clicks().subscribe {
                showCopyDialog(this@PoBoxDetailFragment, poBox.multilineFullAddress)
            }
            // Casts to POBoxPlusAddress to copy the suite form of the address.
            copyPOBPlusSuiteBtn.clicks().subscribe {
                showCopyDialog(
                    this@PoBoxDetailFragment,
                    (poBox as POBoxPlusAddress).multilineFullSuiteAddress
                )
            }
        }
    }

    /**
     * Picks the screen name from poBox, so it can only be read after bindExtras has assigned it.
     */
    override val analyticsTrackRes: Int
        get() = if (poBox.isPostOfficeBoxPlus()) R.string.screen_pobox_plus_detail else R.string.screen_pobox_detail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPoboxDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun populate(aPoboxLease: PoBoxLease) {
        val leaseDays = aPoboxLease.leaseTerm?.toDouble()?.div(12) ?: 0.0
        val leaseDaySize = DecimalFormat("#.#").format(leaseDays).toString()
        val titleDays = this.resources.getQuantityString(
            R.plurals.mypo_period,
            if (leaseDays == 1.0) 1 else 2,
            leaseDaySize.removeSuffix(".0")
        )

        // leaseEndDate must be in yyyy-MM-dd form. A null date, or a null result from parsing or
        // formatting, shows "N/A".
        val strDate = aPoboxLease.leaseEndDate?.let {
            dateUtil.parseStringToDate("yyyy-MM-dd", it)
        }

        val strEpiryDate =
            if (strDate != null) {
                dateUtil.formatDateWithOrdinals(strDate) ?: "N/A"
            } else {
                "N/A"
            }

        // A null size leaves only a leading space, and a null type falls back to the default type
        // string.
        binding.poboxSize.text = "${aPoboxLease.postBoxSize ?: ""} ${aPoboxLease.postBoxType ?: getString(R.string.detail_default_po_type)}"
        binding.poboxLeasePeriod.setSubTitle("$titleDays – expires $strEpiryDate")
    }

    override fun onResume() {
        super.onResume()
        // Renewals are checked only while a renewal is pending, so clearing leaseRenewal below
        // stops later resumes from observing again.
        if (poBox.leaseRenewal != null) {
            poBoxManager.observeRenewals()
                    .compose(topProgressBar<List<PoBoxRenewal>>())
                    .autoDisposable()
                    .subscribe(
                            { listRenewal ->
                                val isExists = !listRenewal.isEmpty() && listRenewal.stream().anyMatch { it.leaseId == poBox.addressId }
                                if (!isExists) {
                                    // If the renewal is gone, the new end date and term replace
                                    // the lease values, but only when both are non-blank. The
                                    // lease text is then redrawn, and leaseRenewal is cleared. The
                                    // updateLeaseRenewal call that follows then sees a null
                                    // payment and hides the banner.
                                    val newLeaseEndDate = poBox.leaseRenewal?.newLeaseEndDate
                                    val newLeaseTerm = poBox.leaseRenewal?.newLeaseTerm
                                    if (!newLeaseEndDate.isNullOrBlank() && !newLeaseTerm.isNullOrBlank()) {
                                        poBoxLease.run {
                                            leaseEndDate = newLeaseEndDate
                                            leaseTerm = newLeaseTerm
                                        }
                                    }
                                    populate(poBoxLease)
                                    poBox.leaseRenewal = null
                                }
                                updateLeaseRenewal(this, poBox)
                            },
                            {
                                Timber.e(it)
                                // Passing null on error takes the helper's else branch and hides
                                // the banner.
                                updateLeaseRenewal(this, null)
                            }
                    )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PO Box Plus shows the plus layout with both the box and the suite address and a
        // POBOXPLUS pill. A standard box shows one address and hides the pill.
        if (poBox.isPostOfficeBoxPlus()) {
            val poBoxPlus = poBox as POBoxPlusAddress
            with(binding) {
                poboxPlusLayout.visibility = View.VISIBLE
                poboxPlusPill.run {
                    visibility = View.VISIBLE
                    type = FlightStatusView.FlightStatusType.POBOXPLUS
                }
                poboxPlusAddress.text = poBoxPlus.multilineFullAddress
                poboxPlusSuite.text = poBoxPlus.multilineFullSuiteAddress
            }
        } else {
            with(binding) {
                poboxAddressLayout.visibility = View.VISIBLE
                poboxAddress.text = poBox.multilineFullAddress
                poboxPlusPill.visibility = View.GONE
            }
        }

        // The size is matched against string resources, so the match is exact and case-sensitive.
        // A null or unmatched size falls back to ic_pobox_html_l.
        val iconPoboxSize = when (poBoxLease.postBoxSize) {
            getString(R.string.parcel_locker_size_xl) -> R.drawable.ic_pobox_html_xl
            getString(R.string.parcel_locker_size_xxl) -> R.drawable.ic_pobox_html_l
            getString(R.string.parcel_locker_size_xxxl) -> R.drawable.ic_pobox_html_xxxl
            getString(R.string.parcel_locker_size_xxxxl) -> R.drawable.ic_pobox_html_xxxxl
            getString(R.string.parcel_locker_size_s) -> R.drawable.ic_pobox_s
            else -> R.drawable.ic_pobox_html_l
        }
        binding.poboxImage.setImageDrawable((context as Context).getDrawable(iconPoboxSize))
        populate(poBoxLease)

        // With null options the checkbox views keep whatever icon the layout gives them.
        poBoxLease.options?.run {

            // The local copy reads the delegated binding once for the whole map.
            val binding = binding

            // Each checkbox is filled when any option's optionDef matches its key, ignoring case,
            // and that option is selected. Duplicate options with the same key count as on if any
            // one of them is selected.
            mapOf(
                "leaveSignedItems" to binding.poboxLeave,
                "deliverToParcelLocker" to binding.poboxDeliver,
                "electronicInvoices" to binding.poboxEmail,
                "mail2Day" to binding.poboxMail2day,
                "collectionNotifications" to binding.poboxCollectionNotification,
                "promotionalMail" to binding.poboxPromotional,
            ).forEach { (key, view) ->
                view.setIcon(
                    if (this.any {
                            key.equals(it.optionDef, ignoreCase = true) && it.selected
                        }) {
                        R.drawable.ic_checkbox_filled
                    } else {
                        R.drawable.ic_checkbox_empty
                    }
                )
            }
        }
    }

}
