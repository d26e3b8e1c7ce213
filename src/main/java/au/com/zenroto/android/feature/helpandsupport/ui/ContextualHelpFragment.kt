/*
 * A help screen lists delivery-issue links and adjusts their titles and visibility to the delivery
 * kind passed in its arguments. bindExtras reads the parcelled ContextualHelp into contentType.
 * onCreateView inflates the binding, and bindViews wires each link's clicks to a consumer that
 * tracks the click and opens a web form. onViewCreated then sets the titles, and trackState
 * reports the delivery kind as a status. contentType has to be set before onViewCreated runs, or
 * the inflated titles stay unchanged.
 */
package au.com.zenroto.android.feature.helpandsupport.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.helpandsupport.databinding.FragmentContextualHelpBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ContextualHelpFragment : KBaseFragment() {

    companion object

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher
    /**
     * The value selects the layout: SINGLE uses the single-item titles, MULTI_PARTIAL and
     * MULTI_FULL use the multi-item titles, and WEB leaves the layout as inflated.
     */
    enum class Content {
        SINGLE,
        MULTI_PARTIAL,
        MULTI_FULL,
        WEB
    }

    override val analyticsTrackRes: Int = R.string.analytics_contextual_help

    /**
     * It is Parcelable so it can travel in the arguments Bundle under "contentType". trackingId
     * and dpId may be null.
     */
    @Parcelize
    data class ContextualHelp(
        val trackingId: String?,
        val dpId: String?,
        val content: Content
    ) : Parcelable

    /**
     * This field is public and mutable, so it can also be assigned directly instead of through the
     * arguments.
     */
    var contentType: ContextualHelp? = null

    /**
     * The binding is assigned in onCreateView. bindViews and onViewCreated read it, so they depend
     * on that assignment having happened first.
     */
    private var binding: FragmentContextualHelpBinding by bindingLifecycle()

    override fun bindExtras() {
        super.bindExtras()
        arguments?.run {
            // Missing or absent "contentType" leaves contentType null, so the layout keeps its
            // default titles and the tracked status is null.
            contentType = getParcelable("contentType")
            sourceTrack = getString("sourceTrack")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContextualHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindViews() {
        super.bindViews()
        // Each link passes a label, an analytics string and optionally a form name. For example,
        // helpDamaged sends "Delivery Issue link" with the damaged form. helpPart and
        // helpPartMulti pass no form name. Only helpOtherIssue sets allowParcelTrackingNumber to
        // true.
        binding.helpDamaged.clickWith("Delivery Issue link",R.string.analytics_damaged_item, formName = R.string.contextual_help_form_damaged)
        binding.helpUnsafe.clickWith("Delivery Issue link",R.string.analytics_unsafe_location, formName = R.string.contextual_help_form_unsafe)
        binding.helpNoKnock.clickWith("Delivery Issue link",R.string.analytics_no_knock, formName = R.string.contextual_help_form_carded)
        binding.helpPart.clickWith("I haven't received this item",R.string.analytics_item_not_received)
        binding.helpPartMulti.clickWith("Partial Delivery FAQ link",R.string.analytics_partial_delivery)
        binding.helpBadPO.clickWith("Delivery Issue link",R.string.analytics_inconvenient_po, formName = R.string.contextual_help_form_badpo)
        binding.helpDislikeDelivery.clickWith("Delivery Issue link",R.string.analytics_unhappy_delivery, formName = R.string.contextual_help_form_something)
        binding.helpOtherIssue.clickWith("Help & support",R.string.analytics_something_else, allowParcelTrackingNumber = true)
    }

    /**
     * Tracks the click and opens the web form configured by [url], passing the
     * tracking id, dpid and optional form name along with the request.
     */
    private fun NavigationItemView.clickWith(
        url: String,
        @StringRes analyticsTag: Int,
        @StringRes formName: Int? = null,
        allowParcelTrackingNumber: Boolean = false
    ) {
        // Each click is handed to ClickWithConsumer along with this fragment and the link's
        // settings. Errors in the click stream go to ClickWithErrorConsumer.
        clicks().autoDisposable().subscribe(
            ClickWithConsumer(this@ContextualHelpFragment, analyticsTag, formName, url, allowParcelTrackingNumber),
            ClickWithErrorConsumer(this@ContextualHelpFragment)
        )
    }

    /**
     * Ends the progress overlay that the help link showed while its url was being built.
     */
    fun onHandleHelpUrlError(message: String?) {
        dismissProgressOverlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When contentType is null the whole block is skipped.
        contentType?.run {
            when(this.content) {
                Content.SINGLE -> {
                    binding.helpDamaged.setTitle(getString(R.string.contextual_help_damaged_single))
                    binding.helpUnsafe.setTitle(getString(R.string.contextual_help_unsafe_single))
                    // SINGLE hides the partial-delivery FAQ row together with its divider.
                    // helpNoKnock and helpOtherIssue keep their layout titles in every case.
                    binding.helpPartMultiDivider.visibility = View.GONE
                    binding.helpPartMulti.visibility = View.GONE
                    binding.helpPart.setTitle(getString(R.string.contextual_help_missing_single))
                    binding.helpBadPO.setTitle(getString(R.string.contextual_help_bad_po_single))
                    binding.helpDislikeDelivery.setTitle(getString(R.string.contextual_help_dislike_delivery_single))
                }
                Content.MULTI_PARTIAL -> bindMultiTitles(true)
                Content.MULTI_FULL -> bindMultiTitles(false)
                Content.WEB -> {}
            }
        }
    }

    /**
     * Visibility is always set explicitly, so either branch overrides the layout default. With
     * partial set to true, the divider and helpPartMulti are VISIBLE and helpPart gets the partial
     * title. With false, both are GONE and helpPart gets the full-delivery title.
     */
    private fun bindMultiTitles(partial: Boolean) {
        binding.helpDamaged.setTitle(getString(R.string.contextual_help_damaged_multi))
        binding.helpUnsafe.setTitle(getString(R.string.contextual_help_unsafe_multi))
        binding.helpPartMultiDivider.visibility = if (partial) View.VISIBLE else View.GONE
        binding.helpPartMulti.visibility = if (partial) View.VISIBLE else View.GONE
        if(partial)
            binding.helpPart.setTitle(getString(R.string.contextual_help_missing_multi_partial))
        else if(!partial)
            binding.helpPart.setTitle(getString(R.string.contextual_help_missing_multi_full))
        binding.helpBadPO.setTitle(getString(R.string.contextual_help_bad_po_multi))
        binding.helpDislikeDelivery.setTitle(getString(R.string.contextual_help_dislike_delivery_multi))
    }

    override fun trackState() {
        // WEB and a null contentType both report a null status.
        val status: String? = when (contentType?.content){
            Content.MULTI_PARTIAL -> getString(R.string.analytics_partial_delivery)
            Content.MULTI_FULL -> getString(R.string.analytics_full_delivery)
            Content.SINGLE -> getString(R.string.analytics_single_delivery)
            else -> null
        }
        // A single entry keyed by the status string is sent under sourceTrack, and
        // integratedTrackRes is spread in as varargs. For example, MULTI_FULL sends the
        // full-delivery analytics string as the status.
        analyticsManager.trackNamedStateWithData(sourceTrack, mapOf(getString(R.string.analytics_contextual_help_status) to status) as Map<String, Any>, *integratedTrackRes)
    }
}
