/*
 * Coordinates the add-collection-point journey by registering four flows in the inherited map,
 * keyed by class name, and by answering the base manager's finish, error and cancel events. On
 * finish it passes the collection point and source track from the API flow to the finish flow and
 * returns that flow's screen. When the API flow fails it rewinds that flow and returns an action
 * that may step back and then shows a failure message. Cancel and reset return every registered
 * flow to its initial state.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import android.os.Handler
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.HeightRequirementsFlow
import javax.inject.Inject
import kotlin.jvm.Transient

@AddCollectionPointFlowScope.AddCollectionPointFlowScopeAnnotation
class AddCollectionPointFlowManager : MultiFlowManager(HashMap()) {

    @Inject
    @Transient
    lateinit var addCollectionPointAPIFlow: AddCollectionPointAPIFlow

    @Inject
    @Transient
    lateinit var addCollectionPointFlow: AddCollectionPointFlow

    @Inject
    @Transient
    lateinit var addCollectionPointFinishFlow: AddCollectionPointFinishFlow

    @Inject
    @Transient
    lateinit var heightRequirementsFlow: HeightRequirementsFlow

    @Inject
    fun init() {
        ret[AddCollectionPointFlow::class.java.name] = addCollectionPointFlow
        ret[HeightRequirementsFlow::class.java.name] = heightRequirementsFlow
        ret[AddCollectionPointAPIFlow::class.java.name] = addCollectionPointAPIFlow
        ret[AddCollectionPointFinishFlow::class.java.name] = addCollectionPointFinishFlow
    }

    /**
     * Replaces every registration with the given map, which drops the four injected flows.
     */
    fun init(flowsMap: Map<String, Flow>) {
        ret.clear()
        ret.putAll(flowsMap)
    }

    override fun onError(flow: Flow): FragmentConfiguration {
        return if (flow is AddCollectionPointAPIFlow) {
            // Rewinding the API flow lets it run again on the next attempt.
            flow.moveToState(Flow.FlowState.INITIALIZED)
            FragmentConfiguration.Builder()
                .showUpButton(true)
                .showActionBar(true)
                .action { dispatcher: FragmentScreenDispatcher -> handleFlowError(this, dispatcher) }
                .build()
        } else {
            super.onError(flow)
        }
    }

    override fun onFinish(): FragmentConfiguration {
        addCollectionPointFinishFlow.collectionpoint = addCollectionPointAPIFlow.collectionPoint
        val sourceTrack = addCollectionPointAPIFlow.sourceTrack
        // A null track from the API flow leaves the finish flow's injected value in place.
        if (sourceTrack != null) {
            addCollectionPointFinishFlow.sourceTrack = sourceTrack
        }
        // The track is cleared here so that a later run cannot carry over this run's track.
        addCollectionPointAPIFlow.sourceTrack = null
        return addCollectionPointFinishFlow.fragmentConfiguration
    }

    override fun reset() {
        val flows = ret.values
        for (flow in flows) {
            flow.moveToState(Flow.FlowState.INITIALIZED)
            flow.reset()
        }
    }

    override fun onCancel(): FragmentConfiguration {
        reset()
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }
    companion object {

        private fun showFlowError(
            addCollectionPointFlowManager: AddCollectionPointFlowManager,
            dispatcher: FragmentScreenDispatcher
        ) {
            val collectionpoint = addCollectionPointFlowManager.addCollectionPointAPIFlow.collectionPoint
            // When the collection point is null, the parcel collect message is used.
            val message =
                if (collectionpoint != null && collectionpoint.isParcelLocker()) R.string.parcel_locker_add_failure else R.string.parcel_collect_add_failure
            dispatcher.showErrorLeprechaun(
                message
            )
        }

        internal fun handleFlowError(
            flowManager: AddCollectionPointFlowManager,
            fragmentScreenDispatcher: FragmentScreenDispatcher
        ) {
            if (flowManager.heightRequirementsFlow.updateHeightReq) {
                // Back navigation happens only when height requirements were being updated and the
                // dispatcher also implements FlowScope, and the safe call skips it if the dispatch
                // manager is null.
                if (fragmentScreenDispatcher is FlowScope) {
                    val dispatchManager = fragmentScreenDispatcher.dispatchManager
                    dispatchManager?.back()
                }
            }

            // The message is posted to the current thread's looper, so it is shown after this call
            // returns rather than inline.
            Handler().post { showFlowError(flowManager, fragmentScreenDispatcher) }
        }
    }

}
