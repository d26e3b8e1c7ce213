/*
 * Runs the four flows for adding a collection point: map selection, height requirements, API
 * submission and confirmation. They are registered in the inherited ret map, keyed by class name.
 * Field injection supplies the flows, then the injected init() registers them; init(flowsMap)
 * replaces that whole map instead. An API failure resets that flow and builds a screen whose
 * action may step back before posting a dispatch task. Finishing copies the saved point and source
 * track into the confirmation flow, and cancelling resets every registered flow.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import android.os.Handler

import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.flow.MultiFlowManager
import au.com.zenroto.android.feature.ev.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.flow.HeightRequirementsFlow

import dispatch.ScreenDispatchTask

import javax.inject.Inject

@AddCollectionPointFlowScope.AddCollectionPointFlowScopeAnnotation
class AddCollectionPointFlowManager : MultiFlowManager(HashMap()) {

    /**
     * Java serialization skips these transient fields, so they must be injected again afterwards.
     */
    @Transient
    @Inject
    lateinit var addCollectionPointFlow: AddCollectionPointFlow

    @Transient
    @Inject
    lateinit var addCollectionPointAPIFlow: AddCollectionPointAPIFlow

    @Transient
    @Inject
    lateinit var heightRequirementsFlow: HeightRequirementsFlow

    @Transient
    @Inject
    lateinit var addCollectionPointFinishFlow: AddCollectionPointFinishFlow

    @Inject
    fun init() {
        ret[AddCollectionPointFlow::class.java.name] = addCollectionPointFlow
        ret[HeightRequirementsFlow::class.java.name] = heightRequirementsFlow
        ret[AddCollectionPointAPIFlow::class.java.name] = addCollectionPointAPIFlow
        ret[AddCollectionPointFinishFlow::class.java.name] = addCollectionPointFinishFlow
    }

    /**
     * All earlier registrations, including those from the injected init(), are dropped before
     * flowsMap is copied in.
     */
    fun init(flowsMap: Map<String, Flow>) {
        ret.clear()
        ret.putAll(flowsMap)
    }

    /**
     * Each flow is moved to INITIALIZED first and then reset.
     */
    override fun reset() {
        ret.values.forEach { flow ->
            flow.apply {
                moveToState(Flow.FlowState.INITIALIZED)
                reset()
            }
        }
    }

    override fun onError(flow: Flow): BaseFlowConfiguration.FragmentConfiguration {
        return when (flow) {
            is AddCollectionPointAPIFlow -> {
                // Only the API flow is rewound here; every other flow type goes to the inherited
                // onError.
                flow.moveToState(Flow.FlowState.INITIALIZED)
                BaseFlowConfiguration.FragmentConfiguration.Builder()
                    .showUpButton(true)
                    .showActionBar(true)
                    .action { fragmentScreenDispatcher: FragmentScreenDispatcher ->
                        if (heightRequirementsFlow.updateHeightReq && fragmentScreenDispatcher is FlowScope) {
                            fragmentScreenDispatcher.dispatchManager?.back()
                        }
                        // The no-argument Handler binds to the calling thread's Looper. The
                        // dispatch task therefore runs after this action returns, not inside it.
                        Handler().post(
                            ScreenDispatchTask(
                                this,
                                fragmentScreenDispatcher
                            )
                        )
                        // The action lambda ends with an explicit Unit as its result value.
                        Unit
                    }
                    .build()
            }
            else -> super.onError(flow)
        }
    }

    override fun onFinish(): BaseFlowConfiguration.FragmentConfiguration {
        // A null point here makes the finish flow return an empty configuration.
        addCollectionPointFinishFlow.collectionpoint = addCollectionPointAPIFlow.collectionPoint
        // The injected source track is replaced only when the API flow holds one. The API copy is
        // then cleared, so a later finish keeps the injected or last copied value.
        addCollectionPointAPIFlow.sourceTrack?.also {
            addCollectionPointFinishFlow.sourceTrack = it
        }
        addCollectionPointAPIFlow.sourceTrack = null
        return addCollectionPointFinishFlow.fragmentConfiguration
    }

    /**
     * Every flow is reset, then the shared default configuration is returned.
     */
    override fun onCancel(): BaseFlowConfiguration.FragmentConfiguration {
        reset()
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }
}
