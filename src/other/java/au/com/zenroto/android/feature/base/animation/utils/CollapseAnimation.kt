package au.com.zenroto.android.feature.base.animation.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

/**
 * A custom animation class that performs an animation to "collapse" or "hide" the given LinearLayout with a
 * reverse animation.
 *
 * @property startHeight    The height of the LinearLayout when we start the collapse animation
 * @property view           The view we want to collapse
 */
internal class CollapseAnimation(private val startHeight: Int, layout: LinearLayout) : Animation() {

    private val view: View = layout

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when {
            // At the end the view is removed from layout with GONE rather than left at height 0.
            interpolatedTime == 1f -> view.visibility = View.GONE
            else -> {
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                // Height shrinks linearly. With startHeight 200 and interpolatedTime 0.25, the
                // height is 200 - 50 = 150.
                layoutParams.height = startHeight - (startHeight*interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    /**
     * Height is rewritten every frame, so the parent must lay out again.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
