package app.focus

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Shows the software keyboard when the observed element gains focus (mode 0),
 * or hides it when a keyboard action is performed (any other mode).
 */
class KeyboardFocusHandler(
    private val controller: SoftwareKeyboardController?,
    private val flowState: Int,
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (flowState) {
            // Mode 0 expects a FocusState, and any other argument fails this cast. The keyboard is
            // shown only when d() holds.
            0 -> if ((state as FocusState).d()) {
                controller?.show()
            }
            else -> {
                // The cast only checks the argument type. It throws unless a KeyboardActionScope
                // was passed.
                state as KeyboardActionScope
                controller?.hide()
            }
        }
    }
}
