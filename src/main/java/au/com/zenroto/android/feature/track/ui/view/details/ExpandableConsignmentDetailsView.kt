package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableView
import au.com.zenroto.android.feature.base.ui.view.parcelmeasurements.measurementHintResId
import au.com.zenroto.android.feature.base.ui.view.parcelmeasurements.populateMeasurements
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.getFormattedAddress
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewConsignmentDetailsBinding
import com.jakewharton.rxbinding4.view.clicks
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import toothpick.Toothpick

/**
 * Expandable drawer with a consignment's sender, service, recipient, carbon-neutral and
 * measurement details. Analytics from it are reported under analyticsTrackRes.
 */
class ExpandableConsignmentDetailsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr), AnalyticsTrackable {

    companion object {
        /**
         * Sets the text for the given TextView if it is not null or empty, otherwise sets its
         * visibility to [View.GONE]
         *
         * @param view the TextView to set text on
         * @param text the text to set
         */
        fun setTextOrHide(view: TextView, text: String?) {
            // Null or empty text hides the view instead of leaving a blank line. A hidden view
            // keeps its previous text.
            if (text != null && text.isNotEmpty()) {
                view.text = text
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * Sends an analytics event in regards to the status of a redirect
         * @param view used to access analytics manager
         * @param redirectStatusCode the status of the redirect
         */
        fun sendRedirectStatusAnalytics (
            view: ExpandableConsignmentDetailsView,
            redirectStatusCode: String?
        ) {
            val mapKey = view.context.getString(R.string.event_param_switch)
            // Lowercased with a fixed locale so the reported value does not depend on the device
            // language. A null status stays null in the map.
            val mapValue = redirectStatusCode?.lowercase(Locale.ENGLISH)
            val data = Collections.singletonMap(mapKey, mapValue)

            view.analyticsManager.trackNamedActionWithData(
                view.context.getString(view.analyticsTrackRes),
                data as Map<String, Any>,
                R.string.event_type_userinteraction,
                R.string.event_event_interactionbutton
            )
        }
    }

    @StringRes

    override fun getExpandableTitle(): Int = R.string.consignment_details
    @StringRes override val analyticsTrackRes = R.string.analytics_track_default

    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var appConfigManager: ILocalAppConfigManager
    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    lateinit var drawerBinding: ViewConsignmentDetailsBinding

    override fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        super.initialize(context, attrs, defStyleAttr)
        // Injection runs here so the injected members are set before setConsignmentDetails or
        // bindOwnershipText reads them.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override fun onRootReady(view: LinearLayout) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so it can be added to dropDown explicitly and then bound.
        // drawerBinding is uninitialised until this runs, so setConsignmentDetails must come after
        // it.
        inflater.inflate(R.layout.view_consignment_details, binding.expandableContent, false)
            .apply {
                binding.expandableContent.addView(this)
                drawerBinding = ViewConsignmentDetailsBinding.bind(this)
            }
    }

    fun setConsignmentDetails(consignment: Consignment) {
        binding.expandableContent.visibility = View.VISIBLE
        // A merchant display name takes precedence over the raw sender name.
        bindOwnershipText(
            drawerBinding.senderDetails,
            consignment.merchant?.displayName ?: consignment.sender,
            context.getString(R.string.sender_details_not_available),
            consignment.userOwnership ?: false
        )

        // show where is what and who its for
        val destination = consignment.articles?.firstOrNull()?.details?.firstOrNull()?.fromAddress?.countryName
        val origin = consignment.articles?.firstOrNull()?.details?.firstOrNull()?.address?.countryName
        // For example "provider\nA to B". If either country name is missing or empty, only the
        // service provider is shown.
        val text =
            if (!destination.isNullOrEmpty() && !origin.isNullOrEmpty()) {
                "${consignment.serviceProvider}\n$destination to $origin"
            } else {
                consignment.serviceProvider
            }
        bindOwnershipText(
            drawerBinding.serviceDetails,
            text,
            context.getString(R.string.service_details_not_available),
            consignment.userOwnership ?: false
        )

        // When a redirect failed, the previous delivery address is shown as the recipient instead
        // of the current one.
        val address = if (consignment.isRedirectFailed) {
            consignment.previousDelivery
        } else {
            consignment.address
        }
        val addressInfo = address?.getFormattedAddress()

        // A blank address shows the placeholder name, hides the address line, and offers the info
        // tooltip only to logged-in users.
        if (addressInfo.isNullOrBlank()) {

            setTextOrHide(drawerBinding.receiverDetails, context.getString(R.string.recipient_details_not_available))
            setTextOrHide(drawerBinding.receiverAddress, "")
            val infoResource = if (consignment.userOwnership ?: false) {
                R.string.no_recipient_details_description_long
            } else {
                R.string.no_recipient_details_description_short
            }
            val titleAndText = Pair(R.string.tooltip_receipient_details_title, R.string.tooltip_receipient_details_text)
            if (credentialStore.isLoggedIn()) {
                drawerBinding.receiverInfo.visibility = View.VISIBLE
                drawerBinding.receiverInfo.setOnClickListener(
                    EventTooltipClickListener(this, titleAndText, R.string.no_recipient_details_title, infoResource)
                )
            }
        } else {
            drawerBinding.receiverInfo.visibility = View.GONE
            setTextOrHide(drawerBinding.receiverDetails, address?.addressee)
            setTextOrHide(drawerBinding.receiverAddress, addressInfo)
        }

        drawerBinding.carbonNeutralLabel.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE
        drawerBinding.carbonNeutralDescription.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE
        drawerBinding.carbonNeutralLearnMoreButton.visibility = if (consignment.carbonNeutral) View.VISIBLE else View.GONE
        drawerBinding.measurementHint.setText(context.getString(consignment.measurementHintResId))
        drawerBinding.measurementContainer.populateMeasurements(consignment)
        // The empty-string fallback lets the isNotBlank checks below treat a missing address like
        // a blank one.
        val newAddress = consignment.address?.getFormattedAddress() ?: ""
        val oldAddress = consignment.previousDelivery?.getFormattedAddress() ?: ""

        drawerBinding.redirectAction.apply {
            // A requested redirect is checked first, so a consignment flagged both requested and
            // failed gets the success action.
            if (consignment.isRedirectRequested && newAddress.isNotBlank()) {
                text = context.getString(R.string.detail_view_guide_email_confirmation_screen_button)
                visibility = View.VISIBLE
                clicks().subscribe(
                    RedirectSuccessConsumer(this@ExpandableConsignmentDetailsView, consignment, newAddress, oldAddress)
                )
            } else if (consignment.isRedirectFailed && oldAddress.isNotBlank()) {
                text = context.getString(R.string.redirect_failed_btn)
                visibility = View.VISIBLE
                clicks().subscribe(
                    RedirectFailedConsumer(this@ExpandableConsignmentDetailsView, consignment, oldAddress)
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setOnLearnMoreClickListener(onClick: () -> Unit) {
        drawerBinding.carbonNeutralLearnMoreButton.setOnClickListener { onClick.invoke() }
    }

    /**
     * Non-empty text is shown as is. When text is empty, only senderDetails also gets the
     * logged-in info tooltip; other views just show emptyText.
     */
    fun bindOwnershipText(view: TextView, text: String?, emptyText: String, userOwnership: Boolean) {
        if (!text.isNullOrEmpty()) {
            view.text = text
            return
        }
        view.text = emptyText
        if (view != drawerBinding.senderDetails) {
            return
        }
        val infoResource = if (userOwnership) {
            R.string.no_sender_details_description_long
        } else {
            R.string.no_sender_details_description_short
        }
        val infoView = drawerBinding.senderInfo
        val titleAndText = Pair(R.string.tooltip_sender_details_title, R.string.tooltip_sender_details_text)
        if (credentialStore.isLoggedIn()) {
            infoView.visibility = View.VISIBLE
            infoView.setOnClickListener(
                EventTooltipClickListener(this, titleAndText, R.string.no_sender_details_title, infoResource)
            )
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The title is reset to the consignment details label after every toggle handled by the
        // base class.
        binding.titleTextView.setText(R.string.consignment_details)
    }
}
