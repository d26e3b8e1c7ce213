/*
 * Base for objects that coordinate flows, keeping registered flows in ret keyed by class name. The
 * callbacks for cancel, finish, error and skip each return the default configuration unless a
 * subclass overrides them. currentFlow and ret are @Transient, so Java serialization leaves them
 * out and does not restore them.
 */
package au.com.zenroto.android.feature.base.activity.flow

import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import java.io.Serializable

abstract class FlowManager : Serializable, AnalyticsTrackable {

    @Transient
    var currentFlow: Flow? = null

    @Transient
    var ret = linkedMapOf<String, Flow>()

    override val analyticsTrackRes: Int = -1

    open fun onCancel(): BaseFlowConfiguration.FragmentConfiguration? {
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    open fun onFinish(): BaseFlowConfiguration.FragmentConfiguration? {
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    /**
     * Called when there is an error.
     */
    open fun onError(flow: Flow?): BaseFlowConfiguration.FragmentConfiguration? {
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    /**
     * Called when a flow step is skipped.
     */
    open fun skip(): BaseFlowConfiguration.FragmentConfiguration? {
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    open fun reset() {
        // Each registered flow is first moved to INITIALIZED and then has its own reset called; an
        // empty map does nothing.
        ret.values.forEach {
            it.moveToState(Flow.FlowState.INITIALIZED)
            it.reset()
        }
    }

    /**
     * The lookup uses the class's fully qualified name as the key and returns null when nothing is
     * stored under it. The cast is unchecked, so a flow of another type stored under that name
     * would fail only where the result is used.
     */
    open fun <T : Flow> getExistingFlow(cls: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return ret[cls.name] as T?
    }
}
