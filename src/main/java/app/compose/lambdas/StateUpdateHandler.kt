/*
 * A callback that writes an incoming value into a MutableState and then notifies onChange; the
 * mode decides the value type and what onChange receives.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract

class StateUpdateHandler (
    private val state: MutableState<Any?>,
    private val onChange: (Any?) -> Unit,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * This constructor always selects the toggle branch.
     */
    constructor(onChange: (Any?) -> Unit, state: MutableState<Any?>) : this(state, onChange, 3)

    override fun invoke(state: Any?) = when(mode) {
        0 -> {
            val value: String = state as String
            this.state.value = value
            onChange(value)
        }
        1 -> {
            this.state.value = state as Boolean
            onChange(this.state.value)
        }
        2 -> {
            val enabled = state as Boolean
            this.state.value = enabled
            onChange(VelveRixContract.UiEvent.ChangeGlobalSettingToggle(enabled))
        }
        else -> {
            // Flips the stored Boolean instead of using the argument, which goes to onChange
            // untouched, so the two values can differ.
            this.state.value = !(this.state.value as Boolean)
            onChange(state as Boolean)
        }
    }
}
