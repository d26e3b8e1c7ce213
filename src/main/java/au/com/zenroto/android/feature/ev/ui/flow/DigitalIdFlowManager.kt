/*
 * Multi-flow manager for the ID verification scope. It starts with an empty map and registers the
 * injected DigitalIdFlow under its class name once injection completes. reset returns every
 * registered flow to INITIALIZED and then clears that flow's data.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.MultiFlowManager
import javax.inject.Inject
import kotlin.collections.emptyMap
import toothpick.InjectConstructor

@InjectConstructor
@VerifyIdFlowScope.VerifyIdScopeAnnotation
open class DigitalIdFlowManager : MultiFlowManager(emptyMap()) {
    @Inject
    @Transient
    lateinit var digitalIdFlow: DigitalIdFlow

    override val analyticsTrackRes: Int = R.string.analytics_verify_id

    override fun onCancel(): BaseFlowConfiguration.FragmentConfiguration {
        TODO("not implemented")
    }

    /**
     * Runs as an injected method and relies on digitalIdFlow already being injected. The map key
     * is the flow's class name from Class.getName.
     */
    @Inject
    fun init() {
        ret[DigitalIdFlow::class.java.name] = digitalIdFlow
    }

    override fun reset() {
        for (item in ret.values) {
            item.moveToState(Flow.FlowState.INITIALIZED)
            item.reset()
        }
    }
}
