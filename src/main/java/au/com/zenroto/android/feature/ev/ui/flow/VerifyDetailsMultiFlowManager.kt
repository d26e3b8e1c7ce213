/*
 * Coordinates the verify-details steps held in the inherited `ret` map, keyed by class name.
 * `init` fills the map, `insertApiFlow` adds the injected AddCollectionPointAPIFlow, and
 * `onFinish` moves to the next unfinished flow. Once all are finished it either continues (in
 * change mode) or ends with an action that starts ID verification or returns result 200. `onError`
 * handles failures of the API flow by returning result 400 or showing an error banner. `reset`
 * rewinds only the unfinished flows.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import android.content.Intent
import android.os.Handler
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.ev.ui.HensonNavigator
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.ui.flow.PostalAddressFlow
import javax.inject.Inject
import toothpick.InjectConstructor

@VerifyDetailsFlowScope.VerifyDetailsScopeAnnotation
@InjectConstructor
open class VerifyDetailsMultiFlowManager() : MultiFlowManager(mapOf()) {

    override val analyticsTrackRes: Int get() = R.string.misc_verify_id_tracks

    /**
     * When true, `onFinish` keeps calling `next()` after all flows finish instead of ending the
     * activity.
     */
    open var changeMode = false

    @Inject
    open lateinit var apiFlow: AddCollectionPointAPIFlow

    /**
     * Replaces every flow in `ret`, so flows left from an earlier run are dropped.
     */
    open fun init(flowsMap: Map<String, Flow>) {
        ret.clear()
        ret.putAll(flowsMap)
    }

    /**
     * Puts the API flow back to INITIALIZED and hides its up and cancel controls. Because it is
     * stored under its class name, calling this again replaces the entry rather than adding a
     * second one.
     */
    open fun insertApiFlow() {
        apiFlow.moveToState(Flow.FlowState.INITIALIZED)
        apiFlow.showUpButton =  false
        apiFlow.showCancelOption = false

        ret[AddCollectionPointAPIFlow::class.java.name] = apiFlow
    }

    /**
     * Does nothing unless both the home and postal address flows exist and a home address has been
     * set. It then copies the six home address fields into the postal preview.
     */
    private fun prepopulatePostalIfAvailable() {
        val homeAddressFlow = getExistingFlow(HomeAddressFlow::class.java) ?: return
        val postalAddressFlow = getExistingFlow(PostalAddressFlow::class.java) ?: return

        val homeAddress = homeAddressFlow.address
        if(homeAddress != null)
            postalAddressFlow.previewAddress = ShortAddress(homeAddress.line1, homeAddress.line2, homeAddress.line3, homeAddress.suburb, homeAddress.state, homeAddress.postcode)
    }

    override fun onFinish(): FragmentConfiguration {
        val flows = ret.values

        // if any user flow is not finished yet - keep the flows running
        if(!flows.isEmpty()) {
            // The first flow not yet FINISHED causes the postal preview to be refreshed and the
            // manager to move on. An empty map skips straight to the end-of-flow handling.
            for(flow: Flow in flows) {
                if(flow.state != Flow.FlowState.FINISHED) {
                    prepopulatePostalIfAvailable()
                    return next()
                }
            }
        }

        if(!changeMode) {
            reset()
            return FragmentConfiguration.Builder()
                    .clearBackStack(true)
                    .action({
                        if (it is BaseActivity) {
                            // Unverified users are sent to the verify-ID activity with request
                            // code 10000, using a source track built from two analytics state
                            // strings. Verified users get result 200 and the activity closes.
                            if(!apiFlow.isIdVerified) {
                                val initialState = AnalyticsUtil.buildStateFromResIds(
                                        it,
                                        R.string.analytics_homepage_begin_id_state,
                                        R.string.analytics_evenumber_verify_id_state
                                )

                                val intentBuilder = HensonNavigator.gotoVerifyIDAddCollectionPointActivity(it)
                                intentBuilder.sourceTrack(initialState)
                                it.startActivityForResult(intentBuilder.build(), 10000)

                                it.overridePendingTransition(R.anim.activity_slide_in, android.R.anim.fade_out)
                            } else {
                                it.setResult(200)
                                it.finish()
                            }
                        }
                    })
                    .build()
        }

        // Reached only in change mode after every flow has finished.
        prepopulatePostalIfAvailable()
        return next()
    }

    override fun onError(flow: Flow): FragmentConfiguration {
        // Only a failure while the current flow is the API flow gets this custom screen; every
        // other failure uses the base handling.
        if(currentFlow is AddCollectionPointAPIFlow) {
            return FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .showCancelOption(CancelOptionUiModel(R.drawable.vector_document_xicon))
                    .action({ showErrorBanner(it) })
                    .build()
        }

        return super.onError(flow)
    }

    private fun showErrorBanner(dispatcher: FragmentScreenDispatcher) {
        // A null `collectionPoint` gives a null comparison, which is not `true`, so the
        // non-parcel-locker message is chosen.
        val message = if(apiFlow.collectionPoint?.isParcelLocker() == true) {
            R.string.general_error_collection_point_ev_parcel_locker
        } else {
            R.string.general_error_collection_point_ev_non_parcel_locker
        }

        // Inside VerifyDetailsFlowActivity the error is passed back to the caller as result 400
        // with a "messageId" extra. Other dispatchers show the banner on a later pass of the
        // current thread's looper.
        if(dispatcher is VerifyDetailsFlowActivity) {
            dispatcher.run {
                setResult(400, Intent().putExtra("messageId", message))
                finish()
            }
        } else {
            Handler().post { dispatcher.showErrorLeprechaun(message) }
        }
    }

    override fun reset() {
        // FINISHED flows keep their state; only unfinished ones go back to INITIALIZED and have
        // their own `reset` called.
        for (flow: Flow in ret.values) {
            if (flow.state != Flow.FlowState.FINISHED) {
                flow.moveToState(Flow.FlowState.INITIALIZED)
                flow.reset()
            }
        }
    }

    open fun isIdVerified(): Boolean {
        return apiFlow.isIdVerified
    }

    /**
     * Drops every other flow, so the API flow becomes the only step left.
     */
    open fun skipToApiFlow() {
        ret.clear()
        insertApiFlow()
    }
}
