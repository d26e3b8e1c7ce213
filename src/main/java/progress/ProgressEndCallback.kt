/*
 * Holds the end value and the bar, and when invoked only passes that value to the bar's setValue.
 */
package progress

import au.com.zenroto.android.feature.base.ui.view.pulseprogressbar.PulseProgressBar

/**
 * Runs when a progress animation ends: the bar settles on [target], which also starts its pulse.
 */
class ProgressEndCallback(
    private val target: Float,
    private val bar: PulseProgressBar
) : () -> Unit {

    override fun invoke() {
        bar.setValue(target)
    }
}
