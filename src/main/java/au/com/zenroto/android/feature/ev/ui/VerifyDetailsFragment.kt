/*
 * Shows a checklist for mobile, residential address, postal address and ID, with each row switched
 * between a verified look and an error look. Consumer details come from ConsumerDetailsManager;
 * populateAddresses fills the rows, and rebuildFlows turns each missing detail into a Flow in
 * flowsByClassName, the map handed to the VerifyDetailsMultiFlowManager. On every resume the flows
 * are rebuilt, rows are updated from flows that came back with data, those flows are marked in
 * flowCompletion, and removeStaleFlows drops their classes from the map. Order matters:
 * cachedDetails must be set before rebuildFlows, and removal must follow the rebuild.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.ev.databinding.EvVerifydetailsBinding
import au.com.zenroto.android.feature.ev.databinding.EvVerifydetailsItemBinding
import au.com.zenroto.android.feature.ev.ui.flow.VerifyDetailsMultiFlowManager
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.ui.flow.PostalAddressFlow
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlow
import app.clicks.DispatchClickListener
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import app.ui.listeners.VerifyAnalyticsFunction

class VerifyDetailsFragment : BaseDispatchFragment() {

    var binding: EvVerifydetailsBinding by bindingLifecycle()
        private set

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    var cachedDetails: ConsumerDetails? = null

    companion object {
        /**
         * Takes the fragment explicitly; both the success callback below and ReadFromApiConsumer
         * call it. An address counts as missing when it is null or when its short form is not
         * valid. A non-null address whose toShortAddress() gives null counts as verified, because
         * null == false is false.
         */
        fun populateAddresses(
            fragment: VerifyDetailsFragment,
            details: ConsumerDetails
        ) {
            fragment.showPhone(details.verifiedMobile?.phone)

            if (details.residentialAddress == null || details.residentialAddress?.toShortAddress()?.isValid == false) {
                fragment.showError(
                    fragment.binding.residentialAddressItem,
                    R.string.ev_verify_residential_address_required
                )
            } else {
                fragment.showVerified(
                    fragment.binding.residentialAddressItem,
                    R.string.ev_verify_residential_address_title,
                    R.string.ev_verify_details_address_verified
                )

                // Replaces the title with the full multi-line address after showVerified has made
                // the title visible.
                fragment.binding.residentialAddressItem.titleText.text = details.formattedResidentialAddressMultipleLines
            }

            if (details.postalAddress == null || details.postalAddress?.toShortAddress()?.isValid == false) {
                fragment.showError(
                    fragment.binding.postalAddressItem,
                    R.string.ev_verify_postal_address_required
                )
            } else {
                fragment.showVerified(
                    fragment.binding.postalAddressItem,
                    R.string.ev_verify_postal_address_title,
                    R.string.ev_verify_details_postal_verified
                )

                // Same as the residential row, using the postal address lines.
                fragment.binding.postalAddressItem.titleText.text = details.formattedPostalAddressMultipleLines
            }
        }
    }

    override val analyticsTrackRes: Int
        get() = R.string.analytics_verify_id_step_up

    /**
     * Builds the analytics path. If the activity's track is A, the result is [A, this id]; when
     * the activity's track is -1, only [this id] is returned.
     */
    override val integratedTrackRes: IntArray
        get() {
            val parentId = activityAnalyticsTrackRes
            val id = analyticsTrackRes
            if (parentId != -1) {
                return intArrayOf(activityAnalyticsTrackRes, id)
            }
            return intArrayOf(id)
        }

    /**
     * One cancel model with the white close icon, shared by every flow that rebuildFlows creates.
     */
    internal val noDialogCancelUiModel = NoDialogCancelUiModel(R.drawable.ic_close_white)

    /**
     * Pending flows keyed by flow class name, so each kind of flow appears at most once.
     */
    val flowsByClassName = mutableMapOf<String, Flow>()
    /**
     * Marks flows whose step came back with data. The map is keyed by instance, but
     * removeStaleFlows removes by class name, so a mark on an old instance still drops the rebuilt
     * flow of that class.
     */
    val flowCompletion = mutableMapOf<Flow, Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        binding = EvVerifydetailsBinding.inflate(
            inflater,
            null, false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the dispatch manager holds any other kind of flow manager.
        val manager = dispatchManager.flowManager as VerifyDetailsMultiFlowManager
        // Passes the same map instance that rebuildFlows later clears and refills.
        manager.init(flowsByClassName)

        // On success this only fills the rows and leaves cachedDetails unset; on error the mobile
        // and address rows go back to their error state. ReadConsumerDetailsAction runs after
        // either outcome through doFinally.
        consumerDetailsManager
            .getCachedConsumerDetails()
            .doFinally(ReadConsumerDetailsAction(this))
            .autoDisposable()
            .subscribe(
                /* onSuccess = */
                object : Consumer<ConsumerDetails> {
                    override fun accept(consumerDetails: ConsumerDetails) {
                        populateAddresses(this@VerifyDetailsFragment, consumerDetails)
                    }
                },
                /* onError = */ object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        resetAllStates()
                        e.printStackTrace()
                    }
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mobile and address rows start in their error state until details arrive.
        resetAllStates()
    }

    override fun onResume() {
        super.onResume()

        binding.postalAddressItem.dividerView.setVisibility(View.GONE)
        // Rebuilt first, so the completion marks below and removeStaleFlows act on fresh flow
        // instances.
        rebuildFlows()

        val mobileFlow = dispatchManager.flowManager.getExistingFlow(
            VerifyMobileFlow::class.java
        ) as? VerifyMobileFlow
        mobileFlow?.let {
            val uiModel = it.uiModel

            // Only a verified mobile counts; an unverified uiModel leaves the row as it is and the
            // flow pending.
            if (uiModel?.verified == true) {
                showPhone(uiModel.mobileNumber)
                flowCompletion[it] = true
            }
        }

        val addressFlow = dispatchManager.flowManager.getExistingFlow(
            HomeAddressFlow::class.java
        ) as? HomeAddressFlow
        addressFlow?.let {
            if (it.address != null) {
                showVerified(
                    binding.residentialAddressItem,
                    R.string.ev_verify_residential_address_title,
                    R.string.ev_verify_details_address_verified
                )

                binding.residentialAddressItem.titleText.text = it.address?.getMultiLine()

                // Kept across resumes so the postal flow can be given this address as its preview
                // below.
                homeAddress = it.address
                flowCompletion[it] = true
            }
        }

        val postalAddressFlow = dispatchManager.flowManager.getExistingFlow(
            PostalAddressFlow::class.java
        ) as? PostalAddressFlow
        postalAddressFlow?.let {
            if (it.address != null) {
                showVerified(
                    binding.postalAddressItem,
                    R.string.ev_verify_postal_address_title,
                    R.string.ev_verify_details_postal_verified
                )

                binding.postalAddressItem.titleText.text = it.address?.getMultiLine()

                flowCompletion[it] = true
            }
        }

        // Offer the newly entered home address as the postal address preview
        val postalAddressFlowAgain = flowsByClassName[PostalAddressFlow::class.java.name]
            as? PostalAddressFlow
        // Looked up in the rebuilt map, so the preview lands on the new instance. It overrides the
        // preview set from the cached residential address, and unlike that one it keeps line3.
        postalAddressFlowAgain?.let {
            homeAddress?.let { home ->
                it.previewAddress = ShortAddress(
                    home.line1, home.line2, home.line3,
                    home.suburb, home.state, home.postcode
                )
            }
        }

        // Runs after the marks above so that flows finished in this round are dropped too.
        removeStaleFlows()

        val flowManager = dispatchManager.flowManager as VerifyDetailsMultiFlowManager
        // The ID row depends only on the manager's check; its verified look hides the action
        // button, unlike showVerified.
        if (flowManager.isIdVerified()) {
            binding.idVerificationItem.run {
                trailingIcon.setVisibility(View.VISIBLE)
                leadingIcon.setVisibility(View.GONE)
                descriptionText.text = getText(R.string.digital_id_verified_description)
                descriptionText.setVisibility(View.VISIBLE)
                statusText.setVisibility(View.GONE)
                actionButton.setVisibility(View.GONE)
            }
        } else {
            showError(binding.idVerificationItem, R.string.ev_verify_id_required)
        }
    }

    /**
     * Set only from a HomeAddressFlow that returned an address; nothing here clears it.
     */
    var homeAddress: DeliveryAddress? = null

    // Collects a flow for every detail that still needs to be supplied
    fun rebuildFlows() {
        // Cleared first, so with no cachedDetails the map ends up empty.
        flowsByClassName.clear()

        cachedDetails?.let {
            // A missing phone means null or empty, the same test that showPhone uses.
            if (it.verifiedMobile?.phone.isNullOrEmpty()) {
                flowsByClassName[VerifyMobileFlow::class.java.name] =
                    VerifyMobileFlow(
                        flowOptions = FlowOptions(
                            cancelOptionUiModel = noDialogCancelUiModel
                        ),
                        sourceTrack = AnalyticsUtil.buildStateFromResIds(
                            context,
                            *integratedTrackRes
                        ),
                        getSourceTrack = VerifyAnalyticsFunction(this, 0)
                    )
            }

            // Same missing-address test that populateAddresses uses for the residential row.
            if (it.residentialAddress == null || it.residentialAddress?.toShortAddress()
                    ?.isValid == false
            ) {
                flowsByClassName[HomeAddressFlow::class.java.name] =
                    HomeAddressFlow(
                        flowOptions = FlowOptions(
                            cancelOptionUiModel = noDialogCancelUiModel
                        ),
                        sourceTrack = AnalyticsUtil.buildStateFromResIds(
                            context,
                            *integratedTrackRes
                        ),
                        getSourceTrack = VerifyAnalyticsFunction(this, 1)
                    )
            }

            if (it.postalAddress == null || it.postalAddress?.toShortAddress()?.isValid == false) {
                val flow = PostalAddressFlow(
                    FlowOptions(
                        cancelOptionUiModel = noDialogCancelUiModel
                    ),
                    AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                    VerifyAnalyticsFunction(this, 2)
                )

                // A preview is set only when the residential address is valid; line3 is left null.
                if (it.residentialAddress?.toShortAddress()?.isValid == true) {
                    flow.previewAddress = ShortAddress(
                        it.residentialAddress?.line1,
                        it.residentialAddress?.line2,
                        null,
                        it.residentialAddress?.suburb,
                        it.residentialAddress?.state,
                        it.residentialAddress?.postcode
                    )
                }

                flowsByClassName[PostalAddressFlow::class.java.name] = flow
            }
        }
    }

    // Drops the flows that have already been completed
    fun removeStaleFlows() {
        // Matching is by class name: a HomeAddressFlow marked true removes whichever
        // HomeAddressFlow is in the map. Nothing here clears a mark, so on later rebuilds that
        // flow is dropped again.
        flowCompletion
            .filter { (_, value) -> value }
            .keys
            .forEach { flow -> flowsByClassName.remove(flow::class.java.name) }
    }

    internal fun resetAllStates() {
        // Leaves the ID row untouched; onResume sets that one.
        showError(binding.mobileItem, R.string.ev_verify_mobile_required)
        showError(binding.residentialAddressItem, R.string.ev_verify_residential_address_required)
        showError(binding.postalAddressItem, R.string.ev_verify_postal_address_required)
    }

    fun showPhone(phone: String?) {
        // Null and empty are both treated as no phone.
        if (phone.isNullOrEmpty()) {
            showError(binding.mobileItem, R.string.ev_verify_mobile_required)
        } else {
            showVerified(binding.mobileItem, R.string.ev_verify_mobile_title, R.string.ev_verify_details_mobile_verified)
            binding.mobileItem.titleText.text = phone
        }
    }

    /**
     * Verified look: the trailing icon is shown and the leading icon hidden. The description comes
     * from phoneMessage for every row, not just the phone row, and the action button is labelled
     * with buttonText. Callers set the title text afterwards.
     */
    private fun showVerified(
        binding: EvVerifydetailsItemBinding,
        phoneMessage: Int,
        buttonText: Int
    ) {
        binding.run {
            trailingIcon.visibility = View.VISIBLE
            leadingIcon.visibility = View.GONE
            descriptionText.visibility = View.VISIBLE
            descriptionText.text = getString(phoneMessage)
            titleText.visibility = View.VISIBLE
            actionButton.run {
                setVisibility(View.VISIBLE)
                // Each call sets a new DispatchClickListener for this row's binding, replacing the
                // previous one.
                setOnClickListener(
                    DispatchClickListener(
                        5, this@VerifyDetailsFragment, binding
                    )
                )
            }
            statusText.setVisibility(View.GONE)
            actionButton.text = getString(buttonText)
        }
    }

    /**
     * Error look: only the leading icon and the status text stay visible, with the status text
     * taken from the given resource.
     */
    private fun showError(
        binding: EvVerifydetailsItemBinding,
        fromResource: Int
    ) {
        binding.run {
            trailingIcon.visibility = View.GONE
            leadingIcon.visibility = View.VISIBLE
            descriptionText.visibility = View.GONE
            titleText.visibility = View.GONE
            actionButton.visibility = View.GONE
            statusText.run {
                visibility = View.VISIBLE
                text = getText(fromResource)
            }
        }
    }

}
