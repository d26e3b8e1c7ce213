/*
 * Runs several Flow objects one after another by their state, stored in the inherited ret map
 * whose iteration order sets priority. next and skip pick the active flow and update currentFlow;
 * back steps currentFlow back to a finished flow. FragmentDispatchManager calls back before
 * popping its own stack.
 */
package au.com.zenroto.android.feature.base.activity.flow

import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration

abstract class MultiFlowManager(flows: Map<String, Flow>) : FlowManager() {

    init {
        ret.putAll(flows)
    }

    /**
     * Returns onFinish when empty, the default configuration when all flows are FINISHED,
     * otherwise the first STARTED flow, else the first INITIALIZED one. Example: A FINISHED, B
     * STARTED, C INITIALIZED yields B.
     */
    fun next(): FragmentConfiguration {
        if (ret.size == 0)
            return onFinish()
        for (flow in ret.values) {
            if (flow.state != Flow.FlowState.FINISHED) {
                try {
                    val startedFlow = ret.values.first { it.state == Flow.FlowState.STARTED }
                    currentFlow = startedFlow
                    return startedFlow.fragmentConfiguration
                } catch (ex: NoSuchElementException) {
                    val initializedFlow = ret.values.first { it.state == Flow.FlowState.INITIALIZED }
                    currentFlow = initializedFlow
                    return initializedFlow.fragmentConfiguration
                }
            }
        }
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    /**
     * With B STARTED and C INITIALIZED, B becomes FINISHED and C's configuration returns; a
     * missing flow of either state returns onFinish.
     */
    override fun skip(): FragmentConfiguration {
        try {
            ret.values
                .first { it.state == Flow.FlowState.STARTED }
                .moveToState(Flow.FlowState.FINISHED)

            val initializedFlow = ret.values.first { it.state == Flow.FlowState.INITIALIZED }
            currentFlow = initializedFlow
            return initializedFlow.fragmentConfiguration
        } catch (ex: NoSuchElementException) {
            return onFinish()
        }
    }

    /**
     * Only on a flow's first screen: resets it to INITIALIZED and selects the last FINISHED flow,
     * or keeps the reset flow if none finished.
     */
    open fun back() {
        if(currentFlow?.isFirstScreen() == true) {
            currentFlow?.moveToState(Flow.FlowState.INITIALIZED)
            try {
                currentFlow = ret.values.last { it.state == Flow.FlowState.FINISHED }
            } catch (ex: NoSuchElementException) {
            }
        }
    }
}
