/*
 * Defines a single flow step: its lifecycle state, the screen configuration it shows, a
 * first-screen flag, reset, and an optional back action. It extends Serializable, so
 * implementations must be serializable.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import java.io.Serializable

interface Flow : Serializable {

    enum class FlowState {
        INITIALIZED,
        STARTED,
        FINISHED
    }

    fun interface FlowOnBackActionInterceptor : Serializable {
        fun intercepted(): Boolean
    }

    /**
     * This default always reports INITIALIZED. BaseFlowConfiguration overrides it to return its
     * stored state.
     */
    val state: FlowState
        get() = FlowState.INITIALIZED

    fun moveToState(state: FlowState)

    /**
     * Flow could override this method to implement its own back action.
     */
    fun onBackAction() {
        // No-op
    }

    val fragmentConfiguration: BaseFlowConfiguration.FragmentConfiguration

    val isFirstScreen: Boolean

    fun reset()
}
