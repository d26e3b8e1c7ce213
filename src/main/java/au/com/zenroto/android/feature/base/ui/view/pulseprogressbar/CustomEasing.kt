/*
 * Maps animation progress onto a cubic ease-in-out curve: slow start, fast middle, slow finish;
 * for example, 0.25 becomes 0.0625.
 */
package au.com.zenroto.android.feature.base.ui.view.pulseprogressbar

import android.view.animation.Interpolator

// cubic ease-in-out
class CustomEasing : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return if (input < 0.5f) {
            0.5f * (input * 2).let { it * it * it }
        } else {
            ((input - 0.5f) * 2 - 1).let { 1 + 0.5f * it * it * it }
        }
    }
}
