/*
 * Shows a consignment's sender, service, delivery address, carbon-neutral note, measurements and
 * redirect status inside an expandable drawer. When the base view calls init, Toothpick fills the
 * injected fields. onRootLayoutReady then inflates the drawer layout into binding.drawerContainer
 * and keeps its binding in drawerBinding. setConsignmentDetails must run after both, because every
 * section writes through drawerBinding and reads login state from credentialStore. Unknown sender
 * or address values get fallback text and, for logged-in users, an info icon. Redirect button
 * clicks go to RedirectSuccessConsumer or RedirectFailedConsumer, which call back into
 * trackRedirectStatus.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.isVisible

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.expandablelayout.view.ExpandableView
import au.com.zenroto.android.feature.track.databinding.ViewConsignmentDetailsBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.getFormattedAddress

import com.jakewharton.rxbinding4.view.clicks

import java.util.Locale

import javax.inject.Inject

import toothpick.Toothpick

import unnamed.bindMeasurements
import unnamed.measurementsText

class ExpandableConsignmentDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr), AnalyticsTrackable {

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Set in onRootLayoutReady; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var drawerBinding: ViewConsignmentDetailsBinding

    /**
     * Label of the collapsed drawer; onClick writes the same string back after each toggle.
     */
    @get:StringRes
    override val expandableTitle: Int
        get() = R.string.consignment_details_show_more

    /**
     * Screen name resource for analytics, also resolved by both redirect consumers and passed to
     * their dialogs as the source.
     */
    override val analyticsTrackRes: Int = R.string.analytics_track_details

    override fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.init(context, attrs, defStyleAttr)
        // Fills the @Inject fields from the app scope opened under the root scope; the lateinit
        // managers cannot be used until this has run.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override fun onRootLayoutReady(layout: LinearLayout) {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and added by hand, so the returned view is the drawer
        // layout itself and can be bound directly.
        val root = inflater.inflate(R.layout.view_consignment_details, binding.drawerContainer, false)
        binding.drawerContainer.addView(root)
        drawerBinding = ViewConsignmentDetailsBinding.bind(root)
    }

    /**
     * Writes data into view, or defaultMessage when data is null or empty. Only the sender field
     * also shows its info icon in the empty case, and only for logged-in users; isOwner picks the
     * owner wording for that dialog. The service field shares the fallback but never gets an icon.
     */
    private fun setSenderText(
        view: TextView,
        data: String?,
        defaultMessage: String,
        isOwner: Boolean
    ) {
        if (data != null && data.isNotEmpty()) {
            view.text = data
        } else {
            view.text = defaultMessage
            if (view == drawerBinding.senderValue) {
                @StringRes
                val dialogContentRes =
                    if (isOwner) {
                        R.string.consignment_details_sender_unknown_dialog_content_owner
                    } else {
                        R.string.consignment_details_sender_unknown_dialog_content
                    }
                drawerBinding.senderValueInfo.apply {
                    if (credentialStore.isLoggedIn()) {
                        visibility = View.VISIBLE
                        setOnClickListener(
                            UnknownInfoClickListener(
                                this@ExpandableConsignmentDetailsView,
                                Pair<Int, Int>(
                                    R.string.analytics_track_detail_sender_unavailable_dialog,
                                    R.string.analytics_track_detail_sender_unavailable_dialog_button
                                ),
                                R.string.consignment_details_sender_unknown_dialog_title,
                                dialogContentRes
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets the base class handle the tap, then resets the title to the show-more string.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        binding.expandTitleText.setText(R.string.consignment_details_show_more)
    }

    @SuppressLint("CheckResult")
    fun setConsignmentDetails(consignment: Consignment) {
        // Sender prefers the merchant display name over the raw sender. For service, a route line
        // is added when both first-article countries are non-empty: provider X, from Australia, to
        // Japan gives "X\nAustralia to Japan". Otherwise the provider alone is used, or the
        // unknown text if the provider is null or empty.
        binding.drawerContainer.visibility = View.VISIBLE

        // SENDER
        setSenderText(
            view = drawerBinding.senderValue,
            data = consignment.merchant?.displayName ?: consignment.sender,
            defaultMessage = context.getString(R.string.consignment_details_sender_unknown),
            isOwner = consignment.userOwnership == true
        )

        // SERVICE
        setSenderText(
            view = drawerBinding.serviceValue,
            data = consignment.articles?.firstOrNull()?.details?.firstOrNull()?.fromAddress
                ?.countryName?.takeIf { it.isNotEmpty() }
                ?.let { from ->
                    consignment.articles?.firstOrNull()?.details?.firstOrNull()?.address?.countryName?.takeIf { it.isNotEmpty() }
                        ?.let { to ->
                            "${consignment.serviceProvider}\n$from to $to"
                        }
                } ?: consignment.serviceProvider,
            defaultMessage = context.getString(R.string.consignment_details_service_unknown),
            isOwner = consignment.userOwnership == true
        )

        // ADDRESS
        val deliveryAddress = if (consignment.isRedirectFailed) consignment.previousDelivery else consignment.address
        // A failed redirect shows previousDelivery instead of address; a null or blank formatted
        // result counts as unknown.
        val address = deliveryAddress?.getFormattedAddress()
        if (deliveryAddress == null || address.isNullOrBlank()) {
            drawerBinding.deliveryToNameValue.setTextOrHide(context.getString(R.string.consignment_details_deliveryto_unknown))
            // An empty string hides the address line through setTextOrHide.
            drawerBinding.deliveryToAddress.setTextOrHide("")
            drawerBinding.deliveryToNameValueInfo.apply {
                @StringRes
                val dialogContentRes = if (consignment.userOwnership == true) {
                    R.string.consignment_details_deliveryto_unknown_dialog_content_owner
                } else {
                    R.string.consignment_details_deliveryto_unknown_dialog_content
                }
                // Logged-out users see only the fallback text; the icon keeps whatever visibility
                // it already had.
                if (credentialStore.isLoggedIn()) {
                    visibility = View.VISIBLE
                    setOnClickListener(
                        UnknownInfoClickListener(
                            this@ExpandableConsignmentDetailsView,
                            Pair<Int, Int>(
                                R.string.analytics_track_detail_address_unavailable_dialog,
                                R.string.analytics_track_detail_address_unavailable_dialog_button
                            ),
                            R.string.consignment_details_deliveryto_unknown_dialog_title,
                            dialogContentRes
                        )
                    )
                }
            }
        } else {
            // Hiding the icon here keeps an earlier unknown state from lingering when the view is
            // bound again.
            drawerBinding.deliveryToNameValueInfo.visibility = View.GONE
            // A null or empty addressee hides the name row while the address line still shows.
            drawerBinding.deliveryToNameValue.setTextOrHide(deliveryAddress.addressee)
            drawerBinding.deliveryToAddress.setTextOrHide(address)
        }

        // CARBON NEUTRAL
        drawerBinding.carbonNeutral.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE
        drawerBinding.carbonNeutralBody.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE
        drawerBinding.carbonNeutralLearnMore.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE

        // TRACKING MEASUREMENT
        drawerBinding.trackingMeasurementTitle.text = context.getString(measurementsText(consignment))
        drawerBinding.trackingMeasurement.bindMeasurements(consignment)

        // REDIRECT STATUS
        drawerBinding.redirectStatusBtn.apply {
            val (newAddress, oldAddress) = with(consignment) {
                // Missing addresses become empty strings, so the isNotBlank checks below also
                // cover null.
                val new = address?.getFormattedAddress() ?: ""
                val old = previousDelivery?.getFormattedAddress() ?: ""
                new to old
            }
            when {
                // The requested flag is tested first, so a consignment flagged both requested and
                // failed, with a non-blank new address, gets the success button. The success
                // dialog receives both addresses; the failed one receives only the previous
                // address.
                consignment.isRedirectRequested && newAddress.isNotBlank() -> {
                    text = context.getString(R.string.redirect_success_address_updated)
                    visibility = View.VISIBLE
                    clicks().subscribe(RedirectSuccessConsumer(this@ExpandableConsignmentDetailsView, consignment, newAddress, oldAddress))
                }

                consignment.isRedirectFailed && oldAddress.isNotBlank() -> {
                    text = context.getString(R.string.redirect_failed_track_details)
                    visibility = View.VISIBLE
                    clicks().subscribe(RedirectFailedConsumer(this@ExpandableConsignmentDetailsView, consignment, oldAddress))
                }

                else -> {
                    // Any other case, including a flag set with a blank address, hides the button.
                    isVisible = false
                }
            }
        }
    }

    fun setOnLearnMoreClickListener(onClick: (() -> Unit)) {
        // Replaces any earlier listener on the learn-more view; drawerBinding must already be set.
        drawerBinding.carbonNeutralLearnMore.setOnClickListener {
            onClick()
        }
    }


    private fun TextView.setTextOrHide(data: String?) {
        // Null or empty hides the view; whitespace-only text is still shown.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            text = data
            visibility = View.VISIBLE
        }
    }

    fun trackRedirectStatus(status: String?) {
        // Sends one action event under the details screen name, with the redirect status as its
        // only data entry. Locale.ENGLISH keeps the lowercasing independent of the device locale,
        // and a null status is sent as a null value.
        analyticsManager.trackActionPageWithData(
            context.getString(analyticsTrackRes),
            mapOf(
                context.getString(R.string.analytics_track_redirect_status) to
                    status?.lowercase(Locale.ENGLISH)
            ),
            R.string.analytics_button,
            R.string.analytics_track_redirect_information
        )
    }
}
