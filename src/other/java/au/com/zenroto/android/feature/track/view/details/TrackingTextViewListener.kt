/*
 * Animation listener that sets the given view's layer type back to none when an animation ends.
 * All other callbacks do nothing.
 */
package au.com.zenroto.android.feature.track.view.details

import android.animation.Animator
import android.view.View

class TrackingTextViewListener(private val textView: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        textView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}
