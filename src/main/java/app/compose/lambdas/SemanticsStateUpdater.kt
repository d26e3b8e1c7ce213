/*
 * A single invoke target whose mode picks how the argument meets a shared MutableState: mode 0
 * reads the state into semantics, and the others write the argument into it.
 */
package app.compose.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.base.ui.compose.IsExpandedKey

class SemanticsStateUpdater(
    private val state: MutableState<Any?>,
    private val mode: Int
) : Function1<Any?,Any?> {
    override fun invoke(p1: Any?) = when(mode) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The cast throws unless the state currently holds a Boolean.
                receiver[IsExpandedKey] = state.value as Boolean
            }
            1 -> {
                val coordinates = p1 as LayoutCoordinates
                // Stores the measured size of the laid-out node.
                state.value = coordinates.size
            }
            2 -> {
                val value = p1 as String
                // Mode 2 and every other mode store the given String unchanged.
                state.value = value
            }
            else -> {
                val onSearch = p1 as String
                state.value = onSearch
            }
    }
}
