/*
 * Shows one PO box lease: its address, a box-size icon, the lease term and expiry, which service
 * options are on, and a renewal banner when a renewal payment applies. The address and lease are
 * read from the fragment arguments into lateinit fields in bindExtras; onViewCreated, onResume and
 * the click handlers all read those fields and throw if they were never set. onViewCreated draws
 * the static parts, and onResume fetches renewals and redraws the lease and banner.
 * showLeaseDetails and updateRenewStatus are shared by both paths.
 */
package au.com.zenroto.android.feature.pobox

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.format.CurrencyUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.LeaseRenewal
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.POBoxPlusAddress
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView
import au.com.zenroto.android.feature.pobox.databinding.FragmentPoboxDetailsBinding
import au.com.zenroto.android.feature.pobox.extension.toMessageViewType
import au.com.zenroto.android.feature.pobox.model.domain.PoBoxLease
import au.com.zenroto.android.feature.pobox.service.POBoxManager

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

class PoBoxDetailFragment : KBaseFragment() {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var poBoxManager: POBoxManager

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    private var binding: FragmentPoboxDetailsBinding by bindingLifecycle()

    private val dateUtil = DateUtil()

    /**
     * Filled from the "poBoxAddress" argument; onResume may set its leaseRenewal to null once no
     * matching renewal is returned.
     */
    lateinit var poBox: POBoxAddress

    /**
     * Filled from the "leaseResult" argument; onResume can overwrite its end date and term with
     * the renewal's new values.
     */
    lateinit var leaseResult: PoBoxLease

    /**
     * The binding is stored before the root is returned so that bindViews, onViewCreated and
     * onResume can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentPoboxDetailsBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        // Opens the authenticated "Manage PO Box" web page with the box's addressId as leaseId, or
        // an empty leaseId when addressId is null.
        binding.poboxManageLink.clicks()
            .subscribe {
                trackAction(R.string.analytics_button, R.string.analytics_pobox_manage)
                context?.let {
                    webBrowserLauncher.WebBrowserConfig().apply {
                        endpointName = "Manage PO Box"
                        queryParameters = mapOf(Pair("leaseId", poBox.addressId ?: ""))
                        title = getString(R.string.pobox_manage_title)
                        useCancelMenu = true
                        track = analyticsTrackRes
                        setUserAgent = true
                        isAuthenticated = true
                    }.launch(it)
                }
            }

        binding.copyBtn.clicks()
            .subscribe {
                openCopyDialog(poBox.multilineFullAddress)
            }

        binding.copyPOBPlusBtn.clicks()
            .subscribe {
                openCopyDialog(poBox.multilineFullAddress)
            }

        // The cast only succeeds for a POBoxPlusAddress; any other address type throws
        // ClassCastException here.
        binding.copyPOBPlusSuiteBtn.clicks()
            .subscribe {
                openCopyDialog((poBox as POBoxPlusAddress).multilineFullSuiteAddress)
            }
    }

    override val analyticsTrackRes: Int
        get() {
            return if (poBox.isPostOfficeBoxPlus) {
                R.string.analytics_pobox_plus
            } else {
                R.string.analytics_pobox_details
            }
        }

    override fun bindExtras() {
        super.bindExtras()

        // The return inside let leaves bindExtras entirely: a missing address leaves both fields
        // unset, and a missing lease leaves only leaseResult unset.
        arguments?.let { bundle->
            poBox = bundle.getParcelable("poBoxAddress") ?: return

            leaseResult = bundle.getParcelable("leaseResult") ?: return
        }
    }

    private fun copyToClipboard(text: String) {
        CopyUtil.copyTextToClipboard(context, text)
        Snackbar.make(binding.root, getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * A null or blank address opens no dialog and tracks nothing; the copy event counts as a PO
     * Box Plus copy whenever the text contains "Suite" in any case.
     */
    private fun openCopyDialog(fullAddress: String?) {
        if (fullAddress.isNullOrBlank()) return
        if (fullAddress.contains("Suite", ignoreCase = true)) {
            trackAction(R.string.analytics_button, R.string.analytics_pobox_plus_copy)
        } else {
            trackAction(R.string.analytics_button, R.string.analytics_pobox_copy)
        }

        // For "PO Box 12\nTOWN NSW 2000" the items are "Copy 'PO Box 12'", "Copy 'TOWN NSW 2000'"
        // and the full-address entry, so which 0 and 1 copy a line and which 2 copies everything.
        val addressLines = fullAddress.split("\n")
        val addressDialogArray = arrayListOf<CharSequence>()
        addressLines.forEach {
            addressDialogArray.add("Copy '$it'")
        }
        addressDialogArray.add(getString(R.string.pobox_full_address))
        context?.let {
            CustomDialogBuilder(it)
                .apply {
                    // One entry per address line, the last entry copies the whole address
                    builder.setItems(addressDialogArray.toTypedArray()) { _, which ->
                        copyToClipboard(if (which < addressLines.size) addressLines[which] else fullAddress)
                    }
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Renewals are fetched only while the address still carries a leaseRenewal, so clearing it
        // below stops later resumes from fetching again.
        if (poBox.leaseRenewal != null) {
            autoDisposable(poBoxManager.getRenewals()
                .compose(topProgressBar()))
                .subscribe({
                    var hasRenewals = false
                    // Looks for a returned renewal whose leaseId equals this box's addressId;
                    // return@forEach only ends the current lambda call, so the remaining items are
                    // still checked, but the flag can only go from false to true.
                    it.forEach {
                        if (it.leaseId == poBox.addressId) {
                            hasRenewals = true
                            return@forEach
                        }
                    }
                    if (!hasRenewals) {
                        val leaseEndDate = poBox.leaseRenewal?.newLeaseEndDate
                        val leaseTerm = poBox.leaseRenewal?.newLeaseTerm
                        // The new end date and term are copied only when both are non-blank, so
                        // the lease is never left with one new value and one old value.
                        if (!leaseEndDate.isNullOrBlank() && !leaseTerm.isNullOrBlank()) {
                            leaseResult.leaseEndDate = leaseEndDate
                            leaseResult.leaseTerm = leaseTerm
                        }
                        showLeaseDetails(leaseResult)
                        // With leaseRenewal cleared, the updateRenewStatus call below finds no
                        // payment and hides the banner.
                        poBox.leaseRenewal = null
                    }
                    updateRenewStatus(poBox)
                }, {
                    Timber.e(it)
                    // On a failed fetch the banner is hidden rather than left showing stale
                    // renewal data.
                    updateRenewStatus(null)
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (poBox.isPostOfficeBoxPlus) {
            val poBoxPlus = poBox as POBoxPlusAddress
            binding.apply {
                poboxPlusLayout.visibility = View.VISIBLE
                poboxPlusPill.apply {
                    visibility = View.VISIBLE
                    setType(FlightStatusView.FlightStatusType.POBOXPLUS)
                }
                poboxPlusAddress.text = poBoxPlus.multilineFullAddress
                poboxPlusSuite.text = poBoxPlus.multilineFullSuiteAddress
            }
        } else {
            binding.apply {
                poboxAddressLayout.visibility = View.VISIBLE
                poboxAddress.text = poBox.multilineFullAddress
                poboxPlusPill.visibility = View.GONE
            }
        }

        val boxSize = leaseResult.postBoxSize

        // The size is compared with the localized size names; a null or unmatched size falls back
        // to the medium icon.
        val icon = when (boxSize) {
            getString(R.string.pobox_size_small) -> R.drawable.ic_pobox_small
            getString(R.string.pobox_size_medium) -> R.drawable.ic_pobox_medium
            getString(R.string.pobox_size_large) -> R.drawable.ic_pobox_large
            getString(R.string.pobox_size_a4) -> R.drawable.ic_pobox_a4
            getString(R.string.pobox_size_jumbo) -> R.drawable.ic_pobox_jumbo
            else -> R.drawable.ic_pobox_medium
        }
        // The cast throws if the fragment has no context at this point.
        binding.poboxImage.setImageDrawable(
            ContextCompat.getDrawable(
                context as Context, icon
            )
        )

        showLeaseDetails(leaseResult)

        // Each of the six fixed option keys gets a tick if any lease option with that optionDef,
        // compared case-insensitively, is selected; otherwise it gets a cross. If options is null,
        // the icons are left unchanged.
        leaseResult.options?.let { leaseOptions ->
            val options = mapOf(
                Pair("leaveSignedItems", binding.poboxLeave),
                Pair("deliverToParcelLocker", binding.poboxDeliver),
                Pair("electronicInvoices", binding.poboxEmail),
                Pair("mail2Day", binding.poboxMail2day),
                Pair("collectionNotifications", binding.poboxCollectionNotification),
                Pair("promotionalMail", binding.poboxPromotional)
            )

            options.entries.forEach { entry ->
                val optionEnabled = leaseOptions.any {
                    entry.key.equals(it.optionDef, ignoreCase = true) && it.selected
                }

                val icon = when (optionEnabled) {
                    true -> R.drawable.ic_tick_green_bg
                    false -> R.drawable.ic_circle_cross_dim
                }
                entry.value.setIcon(icon)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showLeaseDetails(lease: PoBoxLease) {
        var termYears = (lease.leaseTerm?.toDouble()?.div(12))?.let { it } ?: 0.0
        val df = DecimalFormat("#.#")
        val formattedTermYears = df.format(termYears).toString()

        // Only exactly 1.0 year uses the singular plural form; 0, 1.5 and 2 all pass quantity 2.
        val leaseTermStr = resources.getQuantityString(
            R.plurals.pobox_years,
            when (termYears) {
                1.0 -> 1
                else -> 2
            }, formattedTermYears.removeSuffix(".0")
        )

        val leaseExpiryDate = lease.leaseEndDate?.let {
            dateUtil.parseStringToDate("yyyy-MM-dd", it)
        }
        // A null end date shows "N/A" instead of a formatted date.
        val leaseExpiry =
            leaseExpiryDate?.let { dateUtil.formatDateWithOrdinals(it) } ?: "N/A"

        // A null size leaves a leading space, and a null type falls back to the generic PO box
        // title.
        binding.poboxSize.text = "${lease.postBoxSize ?: ""} ${lease.postBoxType
                ?: getString(R.string.pobox_title)}"
        binding.poboxLeasePeriod.setSubTitle(
            "$leaseTermStr – expires $leaseExpiry"
        )
    }

    private fun updateRenewStatus(poBox: POBoxAddress?) {
        val payment = poBox?.leaseRenewal?.payment
        // The banner is hidden when there is no renewal payment or when the discount is zero; only
        // non-zero discounts and full-rate renewals reach the code below.
        if (payment == null || ((payment is LeaseRenewal.Payment.Discount) && payment.discount == 0)) {
            binding.poboxRenewStatus.visibility = View.GONE
            return
        }

        binding.poboxRenewStatus.apply {
            visibility = View.VISIBLE
            setType(poBox.toMessageViewType())
        }
        val renewStatusBinding = binding.poboxRenewStatus.getBinding()

        val message = when (payment) {
            is LeaseRenewal.Payment.Discount -> {
                // abs shows a negative discount as a positive amount, and removeSuffix drops ".00"
                // so whole-dollar amounts show no cents.
                getString(R.string.pobox_renew_message_discount).format(
                    dateUtil.formatDayMonth(payment.expiryDate),
                    CurrencyUtil.formatCentsToAmount(abs(payment.discount)).removeSuffix(".00")
                )
            }
            is LeaseRenewal.Payment.FullRate -> {
                getString(R.string.pobox_renew_message)
            }
        }

        // The message string is parsed as HTML, so markup in the string resources is rendered
        // rather than shown as text.
        renewStatusBinding.message.text =
            Html.fromHtml(message)

        renewStatusBinding.btnAction.apply {
            visibility = View.VISIBLE
            setText(R.string.pobox_renew_link)
            contentDescription =
                getString(R.string.pobox_renew_link_content_description)
            // The renewal flow is started with this address under ARG_PO_BOX; the smart cast to a
            // non-null address holds because a null address returned early above.
            setOnClickListener {
                val intent = Intent(context, PoBoxRenewSelectActivity::class.java)
                intent.putExtra(
                    PoBoxActivity.ARG_PO_BOX,
                    poBox
                )
                startActivity(intent)
            }
        }
    }

    companion object
}
