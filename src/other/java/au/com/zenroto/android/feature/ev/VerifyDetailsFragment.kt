/*
 * Collects the details needed for a verify-ID step-up (mobile number, residential address, postal
 * address, digital ID) and launches capture flows for whatever is missing. Cached consumer details
 * are shown first, then refreshed from the API; the refresh stores them and rebuilds `flowMap`,
 * which holds one `Flow` per missing or invalid detail, keyed by flow class name. On each resume
 * the fragment reads flows that already ran from the flow manager, shows their results, and
 * removes completed types from `flowMap`. The next button hands the remaining map to the merge
 * flow manager. A step's change button starts a single-flow run in change mode.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.ev.databinding.EvVerifydetailsBinding
import au.com.zenroto.android.feature.ev.databinding.EvVerifydetailsItemBinding
import au.com.zenroto.android.feature.ev.flow.VerifyDetailsMultiFlowManager
import au.com.zenroto.android.feature.homeaddress.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.flow.PostalAddressFlow
import au.com.zenroto.android.feature.verifymobile.flow.VerifyMobileFlow

import unnamed.BindingLifecycles

import javax.inject.Inject

/**
 * Step state lives in `flowMap` and `verifiedFlows`. Both are rebuilt or updated in `onResume` and
 * after the API refresh, so both paths must run in the same order: build, then remove.
 */
class VerifyDetailsFragment : BaseDispatchFragment() {

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    /**
     * Assigned in `onCreateView`. Every step-rendering method reads it, so none of them may run
     * before the view exists.
     */
    private var binding: EvVerifydetailsBinding by BindingLifecycles.bindingLifecycle(this)

    /**
     * Set only when the API refresh succeeds, not by the cached read. Until then `initFlowMaps`
     * leaves `flowMap` empty.
     */
    private var consumerDetails: ConsumerDetails? = null
    /**
     * Taken from a completed `HomeAddressFlow` in `onResume`, so the postal flow can preview the
     * newly entered home address.
     */
    private var homeAddress: DeliveryAddress? = null

    /**
     * Keyed by the flow's class name, so each flow type appears at most once. This map is passed
     * to `VerifyDetailsMultiFlowManager.init`.
     */
    private val flowMap = mutableMapOf<String, Flow>()
    /**
     * Flows seen as completed in `onResume`. Entries are only ever set to true and are never
     * cleared here, so once a flow type is marked done it stays excluded across later rebuilds.
     */
    private val verifiedFlows = mutableMapOf<Flow, Boolean>()

    /**
     * Passed into the `FlowOptions` of every flow this fragment creates.
     */
    val cancelOption = NoDialogCancelUiModel(R.drawable.ic_close_white)

    override val analyticsTrackRes = R.string.analytics_verify_id_step_up

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the layout root gets no layout params from a container. The view is
        // then bound manually.
        val view = inflater.inflate(R.layout.ev_verifydetails, null)
        binding = EvVerifydetailsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts all three rows into their "add" state before any data arrives.
        showDefaultSteps()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).init(flowMap)

        // Show the cached details first, then refresh them from the API
        consumerDetailsManager.cachedConsumerDetails
            .doFinally {
                // `doFinally` runs after the cached stream terminates, whether by success or
                // error, and also on dispose. So the API refresh always follows the cache attempt.
                readFromApi()
            }
            .to(autoDisposable())
            .subscribe(::showDetails) {
                // On a failed cache read, the rows fall back to the "add" state rather than
                // keeping partial data.
                showDefaultSteps()
                it.printStackTrace()
            }
    }

    override fun onResume() {
        super.onResume()
        binding.postalAddressStep.divider.visibility = View.GONE
        // Rebuilds `flowMap` from the latest consumer details before flows completed elsewhere are
        // subtracted below.
        initFlowMaps()

        // The safe cast yields null when no such flow has run. The mobile flow counts as done only
        // when its UI model reports `verified`.
        val mFlow = dispatchManager.flowManager.getExistingFlow(VerifyMobileFlow::class.java) as? VerifyMobileFlow
        mFlow?.uiModel?.let {
            if(it.verified)
            {
                setMobileNumber(mFlow.uiModel?.mobileNumber)
                verifiedFlows[mFlow] = true
            }
        }


        // A home address flow that produced an address marks its row as done. It also records the
        // address for the postal preview further down.
        val resiFlow = dispatchManager.flowManager.getExistingFlow(HomeAddressFlow::class.java) as? HomeAddressFlow
        resiFlow?.let {

            if(it.address != null) {
                binding.residentialAddressStep.showEditStep(
                    R.string.ev_verify_details_residentialaddressstep_title,
                    R.string.ev_verify_details_change_home_address
                )
                binding.residentialAddressStep.detailText.text = resiFlow.address?.multiLine
                homeAddress = resiFlow.address
                verifiedFlows[resiFlow] = true
            }
        }

        val postalFlow = dispatchManager .flowManager.getExistingFlow(PostalAddressFlow::class.java) as? PostalAddressFlow
        postalFlow?.let {

            if(it.address != null) {
                binding.postalAddressStep.showEditStep(
                    R.string.ev_verify_details_postableaddressstep_title,
                    R.string.ev_verify_details_change_postal_address
                )
                binding.postalAddressStep.detailText.text = postalFlow.address?.multiLine
                verifiedFlows[postalFlow] = true
            }
        }

        val flow = flowMap[PostalAddressFlow::class.java.name] as? PostalAddressFlow
        if(flow != null) {
            homeAddress?.let {
                flow.previewAddress = ShortAddress(
                    it.line1,
                    it.line2,
                    it.line3,
                    it.suburb,
                    it.state,
                    it.postcode
                )
            }
        }

        // Runs after the preview is set. A postal flow already marked done is dropped even if it
        // just received a preview.
        removeUnverifiedFlows()

        // Whether the ID is verified comes from the flow manager, not from the consumer details.
        if((dispatchManager.flowManager as VerifyDetailsMultiFlowManager).isIdVerified()) {
            binding.digitalIdStep.showViewStep(getText(R.string.digitalid_verify_success))
        }
        else
        {
            binding.digitalIdStep.showAddStep(R.string.ev_verify_details_digitalidstep)
        }
    }

    /**
     * The success path shows, stores and rebuilds, then subtracts completed flows before wiring
     * the next button. So the button sees an up-to-date map. On error, the generic consumer's
     * retry action calls this method again.
     */
    private fun readFromApi() {
        consumerDetailsManager.consumerDetailsRx
                .compose(defaultOptions())
                .to(autoDisposable())
                .subscribe({
                    showDetails(it)
                    consumerDetails = it
                    initFlowMaps()
                    removeUnverifiedFlows()
                    // The listener is installed only after a successful refresh. Here `it` is the
                    // callback's Boolean, which shadows the consumer details, and the flows start
                    // only when it is true.
                    binding.nextBtn.setSafeClickListener(onSuccessClick = {

                        if (it) {
                            val mergeFlowManager = this@VerifyDetailsFragment.mergeFlowManager as VerifyDetailsMultiFlowManager
                            // This is the same map object as `flowMap`; no copy is taken here.
                            val flows = flowMap

                            mergeFlowManager.init(flows)
                            mergeFlowManager.setOnMergeFlowComplete(::onMultiIntegrationsComplete)

                            // `globalPending` is set after the flow screen is opened.
                            openFlowScreen(mergeFlowManager)
                            mergeFlowManager.mergeFlowModel.globalPending = true
                        }
                    })
                }, genericErrorConsumer.also { consumer -> consumer.retryAction = { readFromApi() } })
    }

    /**
     * Each flow is added only when its detail is missing. The mobile flow is added when the
     * verified phone is null or empty. An address flow is added when the address is null, or when
     * `isValid` is exactly false. A null validity result adds nothing. Example: a residential
     * address with `isValid` true adds no `HomeAddressFlow`.
     */
    private fun initFlowMaps(){
        flowMap.clear()
        consumerDetails?.let {

            if(it.verifiedMobile?.phone.isNullOrEmpty()){
                // The flow's base track name combines the activity and fragment resources. The
                // lambda builds a data-capture track name for each step resource it is given.
                flowMap[VerifyMobileFlow::class.java.name] = VerifyMobileFlow(FlowOptions(cancelOption = cancelOption), AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes())) { AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, it) }
            }

            if(it.residentialAddress == null || it.residentialAddress?.toShortAddress()?.isValid == false){
                val homeFlow = HomeAddressFlow(FlowOptions(cancelOption = cancelOption), AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes())) { AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, it) }
                flowMap[HomeAddressFlow::class.java.name] = homeFlow
            }

            if(it.postalAddress == null || it.postalAddress?.toShortAddress()?.isValid == false){

                val flow = PostalAddressFlow(FlowOptions(cancelOption = cancelOption), AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes())) { AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, it) }
                // `addr` is named so it does not shadow `it`, the consumer details. The preview is
                // set only from a valid residential address, and drops `line3`.
                it.residentialAddress?.also {addr->
                    if(addr.toShortAddress().isValid){
                        flow.previewAddress = ShortAddress(
                                addr.line1,
                                addr.line2,
                                null,
                                addr.suburb,
                                addr.state,
                                addr.postcode)
                    }
                }


                flowMap[PostalAddressFlow::class.java.name] = flow
            }
        }
    }

    private fun removeUnverifiedFlows(){
        // A completed flow is removed under its runtime class name. This matches the `flowMap`
        // keys when that runtime class is exactly the flow class used as the key.
        verifiedFlows.filter { it.value }.keys.forEach { flowMap.remove((it as Flow).javaClass.name) }
    }

    private fun showDefaultSteps() {
        binding.mobileNumberStep.showAddStep(R.string.ev_verify_details_mobilestep)
        binding.residentialAddressStep.showAddStep(R.string.ev_verify_details_residentialaddressstep)
        binding.postalAddressStep.showAddStep(R.string.ev_verify_details_postableaddressstep)
    }

    /**
     * Each address row has three outcomes. Null shows "add". Valid, or validity unknown (null),
     * shows the formatted address with a change button. Invalid shows "add". Example: a postal
     * address whose `isValid` is false falls back to "add".
     */
    private fun showDetails(consumerDetails: ConsumerDetails) {
        setMobileNumber(consumerDetails.verifiedMobile?.phone)

        if (consumerDetails.residentialAddress == null) {
            binding.residentialAddressStep.showAddStep(R.string.ev_verify_details_residentialaddressstep)
        } else {
            val address = consumerDetails.residentialAddress

            val isValid = address?.toShortAddress()?.isValid
            if (address == null || isValid == null || isValid) {
                binding.residentialAddressStep.showEditStep(R.string.ev_verify_details_residentialaddressstep_title, R.string.ev_verify_details_change_home_address)
                binding.residentialAddressStep.detailText.text = consumerDetails.formattedResidentialAddressMultipleLines
            } else {
                binding.residentialAddressStep.showAddStep(R.string.ev_verify_details_residentialaddressstep)
            }
        }

        if (consumerDetails.postalAddress == null) {
            binding.postalAddressStep.showAddStep(R.string.ev_verify_details_postableaddressstep)
        } else {
            val address = consumerDetails.postalAddress

            val isValid = address?.toShortAddress()?.isValid
            if (address == null || isValid == null || isValid) {
                binding.postalAddressStep.showEditStep(R.string.ev_verify_details_postableaddressstep_title, R.string.ev_verify_details_change_postal_address)
                binding.postalAddressStep.detailText.text = consumerDetails.formattedPostalAddressMultipleLines
            } else {
                binding.postalAddressStep.showAddStep(R.string.ev_verify_details_postableaddressstep)
            }
        }
    }

    /**
     * Both null and empty numbers show the "add" state.
     */
    private fun setMobileNumber(mobileNumber: String?) {
        if (!mobileNumber.isNullOrEmpty()) {
            binding.mobileNumberStep.showEditStep(R.string.ev_verify_details_mobilestep_title, R.string.ev_verify_details_change_mobile)
            binding.mobileNumberStep.detailText.text = mobileNumber
        } else {
            binding.mobileNumberStep.showAddStep(R.string.ev_verify_details_mobilestep)
        }
    }

    /**
     * A null resource leaves the title or button text null. The change button passes this row's
     * binding on, and its root id then decides which flow starts.
     */
    private fun EvVerifydetailsItemBinding.showEditStep(@StringRes titleRes: Int?, @StringRes buttonTextRes: Int?) {
        this.doneIcon.visibility = View.VISIBLE
        this.addIcon.visibility = View.GONE

        this.titleText.apply {
            visibility = View.VISIBLE
            text = titleRes?.let { getString(it) }

        }

        this.detailText.visibility = View.VISIBLE

        this.changeButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                onChangeClicked(this@showEditStep)
            }
        }

        this.addText.visibility = View.GONE
        changeButton.text = buttonTextRes?.let { getString(it) }
    }

    /**
     * `getText` keeps any styling in the resource string, unlike `getString`.
     */
    private fun EvVerifydetailsItemBinding.showAddStep(@StringRes textRes: Int) {
        this.doneIcon.visibility = View.GONE
        this.addIcon.visibility = View.VISIBLE
        this.titleText.visibility = View.GONE
        this.detailText.visibility = View.GONE
        this.changeButton.visibility = View.GONE
        this.addText.apply {
            visibility = View.VISIBLE
            text = getText(textRes)
        }
    }

    /**
     * Shows a done row with a title only, without a change button. It does not touch `detailText`.
     * Used only for the digital ID row.
     */
    private fun EvVerifydetailsItemBinding.showViewStep(text: CharSequence) {
        this.doneIcon.visibility = View.VISIBLE
        this.addIcon.visibility = View.GONE
        this.titleText.apply {
            setText(text)
            visibility = View.VISIBLE
        }
        this.addText.visibility = View.GONE
        this.changeButton.visibility = View.GONE
    }

    /**
     * Builds a fresh single-entry map for the tapped row; an unmatched root id gives an empty map.
     * The flow manager is then re-initialised with it in change mode, replacing the map set in
     * `onActivityCreated`, before the flow activity starts.
     */
    private fun onChangeClicked(it: EvVerifydetailsItemBinding) {

        val flows = mutableMapOf<String, Flow>()
        when (it.root.id) {
            R.id.mobileNumberStep -> {
                trackAction(R.string.analytics_button, R.string.analytics_verify_id_change_number)
                flows.put(VerifyMobileFlow::class.java.name, VerifyMobileFlow(
                        FlowOptions(cancelOption = cancelOption),
                        AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes()),
                        { trackRes ->
                            AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, trackRes)
                        }))
            }
            R.id.residentialAddressStep -> {
                trackAction(R.string.analytics_button, R.string.analytics_verify_id_change_residential_address)
                flows.put(HomeAddressFlow::class.java.name, HomeAddressFlow(
                        FlowOptions(cancelOption = cancelOption),
                        AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes()),
                        { trackRes ->
                            AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, trackRes)
                        }))
            }
            R.id.postalAddressStep -> {
                trackAction(R.string.analytics_button, R.string.analytics_verify_id_change_postal_address)
                flows.put(PostalAddressFlow::class.java.name, PostalAddressFlow(
                        FlowOptions(cancelOption = cancelOption),
                        AnalyticsUtil.buildTrackName(context, *getIntegratedTrackRes()),
                        { trackRes ->
                            AnalyticsUtil.buildTrackName(context, R.string.analytics_data_capture, trackRes)
                        }))
            }
        }
        (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).init(flows)
        (dispatchManager.flowManager as VerifyDetailsMultiFlowManager).setChangeMode(true)

        activity?.also { activity ->
            activity.startActivity(HensonNavigator.gotoVerifyDetailsFlowActivity(activity).build())
            // Slides the flow activity up while this screen fades out.
            activity.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        }
    }

    /**
     * -1 means the activity has no track resource. For example, with an activity resource A and
     * fragment resource F this returns `[A, F]`; with -1 it returns `[F]`.
     */
    override fun getIntegratedTrackRes(): IntArray {
        if (activityAnalyticsTrackRes != -1)
            return intArrayOf(activityAnalyticsTrackRes, analyticsTrackRes)
        return intArrayOf(analyticsTrackRes)
    }

    companion object
}
