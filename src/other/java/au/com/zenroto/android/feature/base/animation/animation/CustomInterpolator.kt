/*
 * Eases animation progress along a quarter-circle arc, fast at first then flattening.
 */
package au.com.zenroto.android.feature.base.animation.animation

import android.animation.TimeInterpolator
import android.annotation.TargetApi
import android.os.Build
import kotlin.math.sqrt

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class CustomInterpolator : TimeInterpolator {

    override fun getInterpolation(input: Float): Float {
        // Input 0.5 gives sqrt(0.75), about 0.87.
        return sqrt(1 - (input - 1) * (input - 1))
    }
}
