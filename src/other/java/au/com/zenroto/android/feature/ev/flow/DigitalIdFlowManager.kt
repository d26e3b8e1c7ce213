/*
 * Groups the flows of the ID check in the manager's ret map, keyed by flow class name. It
 * registers only the digital ID flow here. reset returns every registered flow to INITIALIZED and
 * clears each flow's fields.
 */
package au.com.zenroto.android.feature.ev.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.MultiFlowManager

import javax.inject.Inject

import toothpick.InjectConstructor

@VerifyIdFlowScope.VerifyIdScopeAnnotation
@InjectConstructor
open class DigitalIdFlowManager : MultiFlowManager(hashMapOf()) {

    @Transient
    @Inject
    lateinit var digitalIdFlow: DigitalIdFlow

    /**
     * The injector calls this after digitalIdFlow is injected, so the map entry never holds an
     * uninitialised flow.
     */
    @Inject
    fun init() {
        ret[DigitalIdFlow::class.java.name] = digitalIdFlow
    }

    override val analyticsTrackRes: Int = R.string.analytics_verify_id

    override fun onCancel(): BaseFlowConfiguration.FragmentConfiguration {
        TODO("not implemented")
    }

    override fun reset() {
        // The state moves back to INITIALIZED before each flow clears its own fields.
        ret.values.forEach {
            it.moveToState(Flow.FlowState.INITIALIZED)
            it.reset()
        }
    }
}
