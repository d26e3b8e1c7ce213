/*
 * Grows a LinearLayout's height from zero toward targetHeight, then returns it to wrap content.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class ExpandAnimation(private val layout: LinearLayout, private val targetHeight: Int): Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        layout.layoutParams.height =
            if (interpolatedTime == 1f) {
                // The last frame swaps the fixed height for WRAP_CONTENT, so later content changes
                // still resize the layout.
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
        layout.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
