/*
 * Runs several named flows held in the inherited ret map and uses each flow's state to choose
 * which one runs next. Both next and skip prefer a STARTED flow, fall back to an INITIALIZED one
 * and make it currentFlow. Before moving on, skip marks the started flow FINISHED. back rewinds
 * only from the current flow's first screen.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import java.util.NoSuchElementException

abstract class MultiFlowManager(flows: Map<String, Flow>) : FlowManager() {
    init {
        ret.putAll(flows)
    }

    fun next(): BaseFlowConfiguration.FragmentConfiguration {
        if (ret.size == 0) return onFinish()
        for (flow in ret.values) {
            if (flow.state != Flow.FlowState.FINISHED) {
                // The loop only checks whether any flow is unfinished; when no flow is STARTED,
                // first throws and the INITIALIZED search runs instead.
                return try {
                    val nextStartedFlow =
                        ret.values.first { it.state == Flow.FlowState.STARTED }
                    currentFlow = nextStartedFlow
                    nextStartedFlow.fragmentConfiguration
                } catch (success: NoSuchElementException) {
                    val nextFlow = ret.values.first { it.state == Flow.FlowState.INITIALIZED }
                    currentFlow = nextFlow
                    nextFlow.fragmentConfiguration
                }
            }
        }
        return BaseFlowConfiguration.defaultFragmentConfiguration
    }

    override fun skip(): BaseFlowConfiguration.FragmentConfiguration {
        return try {
            val flowToBeSkipped =
                ret.values.first { it.state == Flow.FlowState.STARTED }
            flowToBeSkipped.moveToState(Flow.FlowState.FINISHED)
            val nextInitializedFlow =
                ret.values.first { it.state == Flow.FlowState.INITIALIZED }
            currentFlow = nextInitializedFlow
            nextInitializedFlow.fragmentConfiguration
        } catch (success: NoSuchElementException) {
            onFinish()
        }
    }

    open fun back() {
        if (currentFlow?.isFirstScreen == true) {
            // Backing out of the first screen resets the current flow to INITIALIZED and makes the
            // last FINISHED flow current; if none is finished, currentFlow stays unchanged.
            currentFlow?.moveToState(Flow.FlowState.INITIALIZED)
            try {
                val flowToBeBroughtBack =
                    ret.values.last { it.state == Flow.FlowState.FINISHED }
                currentFlow = flowToBeBroughtBack
            } catch (success: NoSuchElementException) {
            }
        }
    }
}
