package au.com.zenroto.android.feature.base.ui.activity.flow

import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * The base for all flow managers of the app. It holds all operations [Flow]
 * in [ret], a linked map in sequence, and the [currentFlow].
 *
 * It also provides [FragmentConfiguration] for customizing the fragment transactions
 * when the flows finish, fail, are cancelled or skipped.
 */
abstract class FlowManager : Serializable, AnalyticsTrackable {
    // flows keyed by their class name
    @Transient
    var ret = linkedMapOf<String, Flow>()

    @Transient
    var currentFlow: Flow? = null

    override val analyticsTrackRes: Int = -1

    open fun onFinish(): FragmentConfiguration {
        // This function is open to be able to be overriden since it's not mandatory to override
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    /**
     * moves every Flow back to [Flow.FlowState.INITIALIZED] and resets its configuration
     */
    open fun reset() {
        // Each flow, in the map's insertion order, is moved to INITIALIZED before its own reset
        // runs.
        ret.forEach {
            it.value.moveToState(Flow.FlowState.INITIALIZED)
            it.value.reset()
        }
    }

    /**
     * The failing flow is ignored by default. Every outcome handler here returns a fresh default
     * that finishes the dispatcher.
     */
    open fun onError(flow: Flow): FragmentConfiguration {
        // This function is open to be able to be overriden since it's not mandatory to override
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    open fun onCancel(): FragmentConfiguration {
        // This function is open to be able to be overriden since it's not mandatory to override
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    open fun skip(): FragmentConfiguration {
        // This function is open to be able to be overriden since it's not mandatory to override
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    /**
     * get specified [Flow] from corresponding class
     */
    open fun <T : Flow> getExistingFlow(cls: Class<T>): T? = ret[cls.name] as? T?
}
