/*
 * Shrinks a LinearLayout's height from startHeight to zero, then hides it.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class CollapseAnimation(private val layout: LinearLayout, private val startHeight: Int): Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame only hides the layout, and its height param keeps the last in-between
        // value.
        if (interpolatedTime == 1f) {
            layout.visibility = View.GONE
        } else {
            // For example, startHeight 300 at time 0.5 gives 300 - 150 = 150.
            layout.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            layout.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
