/*
 * Clears the view's layer type once its animation ends, releasing any layer set up for the
 * animation.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.animation.Animator
import android.view.View

import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

internal class TrackingTextViewListener(private val view: View) : AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
