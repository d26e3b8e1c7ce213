/*
 * Manages the verify-details sequence of flows held in the inherited `ret` map, keyed by name.
 * `init` replaces the map's contents, and `skipToApiFlow` leaves only the injected
 * `AddCollectionPointAPIFlow`, which is restarted each time it is inserted. `onFinish` moves on to
 * the next flow while any flow is unfinished, or while `changeMode` is set, and first copies the
 * home address into the postal flow's preview. Once every flow has finished, it either starts ID
 * verification or closes the activity with result 200, depending on `apiFlow.isIdVerified`.
 * Failures in the API flow close with result 400 or show an error banner.
 */
package au.com.zenroto.android.feature.ev.flow

import android.content.Intent
import android.os.Handler

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ShortAddress
import au.com.zenroto.android.feature.ev.HensonNavigator
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity
import au.com.zenroto.android.feature.homeaddress.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.flow.PostalAddressFlow

import javax.inject.Inject

import toothpick.InjectConstructor

@InjectConstructor
@VerifyDetailsFlowScope.VerifyDetailsScopeAnnotation
open class VerifyDetailsMultiFlowManager : MultiFlowManager(emptyMap()) {

    /**
     * This single injected instance is the one `insertApiFlow` adds and the one that
     * `isIdVerified` and `showErrorBanner` read.
     */
    @Inject lateinit var apiFlow: AddCollectionPointAPIFlow

    /**
     * When true, `onFinish` keeps calling `next()` even after every flow has finished, so it never
     * reaches the exit path.
     */
    var changeMode: Boolean = false

    override fun getAnalyticsTrackRes(): Int = R.string.analytics_data_capture

    fun init(flowsMap: Map<String, Flow>) {
        // Clearing first stops flows from an earlier `init` or `skipToApiFlow` from staying in the
        // sequence.
        this.ret.clear()
        this.ret.putAll(flowsMap)
    }


    fun skipToApiFlow() {
        this.ret.clear()
        insertApiFlow()
    }

    fun insertApiFlow() {
        // The flow is moved back to INITIALIZED and its up and cancel controls are hidden, so it
        // starts over with no way back; a second insert replaces the entry under the same
        // class-name key.
        apiFlow.moveToState(Flow.FlowState.INITIALIZED)
        apiFlow.showUpButton = false
        apiFlow.showCancelOption = false
        this.ret[AddCollectionPointAPIFlow::class.java.name] = apiFlow
    }

    fun isIdVerified():Boolean = apiFlow.isIdVerified

    /**
     * Branches on `currentFlow`, not on the `flow` argument: an API-flow failure gets an
     * action-only screen, and any other failure falls back to the parent's handling.
     */
    override fun onError(flow: Flow): BaseFlowConfiguration.FragmentConfiguration =
            when (currentFlow) {
                is AddCollectionPointAPIFlow -> BaseFlowConfiguration.FragmentConfiguration.Builder()
                        .showUpButton(true)
                        .showActionBar(true)
                        .showCancelOption(CancelOptionUiModel(R.drawable.ic_close_white, 32))
                        .action {
                            showErrorBanner(it)
                        }
                        .build()
                else -> super.onError(flow)
            }


    /**
     * Example: with the home, postal and API flows where the postal flow is still INITIALIZED, the
     * filter is not empty, so the postal preview is filled and `next()` runs.
     */
    override fun onFinish(): BaseFlowConfiguration.FragmentConfiguration =
            if (this.ret.values.filter {
                        it.state != Flow.FlowState.FINISHED
                    }.isNotEmpty()) {
                prepopulatePostalIfAvailable()
                next()
            }
            else {
                if (changeMode) {
                    prepopulatePostalIfAvailable()
                    next()
                }
                else {
                    reset()
                    BaseFlowConfiguration.FragmentConfiguration.Builder()
                            .clearBackStack(true)
                            .action {
                                (it as? BaseActivity)?.let {
                                    // If ID is not verified, builds a track name from the
                                    // verify-ID and step-up strings, then starts the verify-ID
                                    // activity for a result with request code 10000 and a slide-up
                                    // transition.
                                    if (!apiFlow.isIdVerified) {
                                        val trackName = AnalyticsUtil.buildTrackName(it,
                                                R.string.analytics_verify_id,
                                                R.string.analytics_verify_id_step_up)
                                        val state = HensonNavigator.gotoVerifyIDAddCollectionPointActivity(it)
                                        state.sourceTrack(trackName)
                                        val intent = state.build()
                                        it.startActivityForResult(intent, 10000)
                                        it.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
                                    }
                                    else {
                                        // If ID is already verified, the activity returns 200 and
                                        // closes.
                                        it.setResult(200)
                                        it.finish()
                                    }
                                }
                            }
                            .build()
                }
            }

    /**
     * Does nothing unless the home flow, the postal flow and the home address all exist; `line1`
     * to `line3`, `suburb`, `state` and `postcode` map field by field into the postal preview.
     */
    private fun prepopulatePostalIfAvailable() {
        (getExistingFlow(HomeAddressFlow::class.java))?.let { homeFlow ->
            (getExistingFlow(PostalAddressFlow::class.java))?.let { postalFlow ->
                homeFlow.address?.let {
                    postalFlow.previewAddress = ShortAddress(
                            address1 = it.line1,
                            address2 = it.line2,
                            address3 = it.line3,
                            suburb = it.suburb,
                            state = it.state,
                            postCode = it.postcode
                    )
                }
            }
        }
    }

    /**
     * Only unfinished flows are moved back to INITIALIZED and reset; finished flows keep their
     * state and data.
     */
    override fun reset() {
        this.ret.values.forEach {
            if (it.state != Flow.FlowState.FINISHED) {
                it.moveToState(Flow.FlowState.INITIALIZED)
                it.reset()
            }
        }
    }

    private fun showErrorBanner(screennDispatcher: FragmentScreenDispatcher){
        // A null collection point fails the `== true` check, so it gets the parcel-collect failure
        // message.
        val messageId = if (apiFlow.collectionPoint?.isParcelLocker() == true) {
            R.string.parcel_locker_add_failure
        } else {
            R.string.parcel_collect_add_failure
        }

        // Inside `VerifyDetailsFlowActivity`, the failure goes back to the caller as result 400
        // with the `messageId` extra; in any other dispatcher, the banner is posted to the current
        // thread's looper so it shows after the current message finishes.
        if (screennDispatcher is VerifyDetailsFlowActivity){
            screennDispatcher.setResult(400, Intent().putExtra("messageId", messageId))
            screennDispatcher.finish()
        } else {
            Handler().post {
                screennDispatcher.showErrorLeprechaun(messageId)

            }
        }
    }

}
