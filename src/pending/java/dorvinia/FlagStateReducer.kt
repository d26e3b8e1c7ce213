/*
 * Copies an NPS screen state with its two feedback flags set from the constructor, leaving every
 * other field unchanged.
 */
package dorvinia

import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract

class FlagStateReducer(val kind: Int, val flagOne: Boolean, val flagTwo: Boolean) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val state = arg as NPSUiContract.State
        // The flag order differs: in kind 0 flagOne is the positive flag, while in other kinds
        // flagOne is the negative flag and the flow is also marked finished.
        return when (kind) {
            0 -> state.copy(
                isPositiveFeedbackSelected = flagOne,
                isNegativeFeedbackSelected = flagTwo
            )
            else -> state.copy(
                showNegativeFeedback = flagOne,
                showPositiveFeedback = flagTwo,
                isFlowFinished = true
            )
        }
    }
}
