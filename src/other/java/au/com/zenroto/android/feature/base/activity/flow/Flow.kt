/*
 * Defines a flow: a state that moves through INITIALIZED, STARTED and FINISHED, a configuration
 * for its current screen, and back handling. Because it extends Serializable, implementations are
 * expected to be serializable.
 */
package au.com.zenroto.android.feature.base.activity.flow

import java.io.Serializable

interface Flow : Serializable {

    enum class FlowState {
        INITIALIZED, STARTED, FINISHED
    }

    fun reset()
    fun getState(): FlowState
    fun moveToState(state: FlowState)
    fun getFragmentConfiguration(): BaseFlowConfiguration.FragmentConfiguration
    fun isFirstScreen(): Boolean
    fun onBackAction()

    interface FlowOnBackActionInterceptor : Serializable {
        fun intercepted(): Boolean
    }
}
