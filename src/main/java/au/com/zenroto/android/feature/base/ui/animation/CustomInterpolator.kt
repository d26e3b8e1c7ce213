/*
 * Maps progress onto a quarter circle, so motion starts fast and eases out.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.animation.TimeInterpolator
import android.annotation.TargetApi
import android.os.Build
import kotlin.math.sqrt

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class CustomInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val shifted = input - 1
        // For example, input 0.5 gives sqrt(0.75), about 0.87, while 0 gives 0 and 1 gives 1.
        return sqrt(1 - shifted * shifted)
    }
}
