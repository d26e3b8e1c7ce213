package au.com.zenroto.android.feature.base.animation.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

/**
 * A custom animation class that performs an animation to "expand" or "unhide" the given LinearLayout.
 *
 * @property startHeight     The height of the LinearLayout when we start the expand animation
 * @property view           The view we want to expand when the animation ends
 */
internal class ExpandAnimation(private val startHeight: Int, layout: LinearLayout) : Animation() {

    private val view: View = layout

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

        val layoutParams = view.layoutParams

        // Height grows from 0 toward startHeight. With startHeight 200, time 0.5 gives 100.
        layoutParams.height = when (interpolatedTime) {
            1f -> ViewGroup.LayoutParams.WRAP_CONTENT //We set the height to WRAP_CONTENT when the animation ends, so the view expands completely.
            else -> (startHeight * interpolatedTime).toInt()
        }

        view.requestLayout()
    }

    /**
     * Height is rewritten every frame, so the parent must lay out again.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }

}
