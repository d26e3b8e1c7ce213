/*
 * A cubic ease-in-out curve. It gives 4x³ below 0.5 and 0.5(2x−2)³+1 from there on, so 0 maps to
 * 0, 0.5 to 0.5 and 1 to 1.
 */
package au.com.zenroto.android.feature.pulseprogressbar

import android.view.animation.Interpolator

class CustomEasing : Interpolator {

    override fun getInterpolation(input: Float): Float {
        return if (input < 0.5) {
            4.0f * input * input * input
        } else {
            val shifted = 2.0f * input - 2.0f
            0.5f * shifted * shifted * shifted + 1.0f
        }
    }
}
