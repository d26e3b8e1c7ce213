/*
 * Hides the fragment's transition overlay when the animation ends, so the overlay stops covering
 * the details content afterwards.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.animation.Animator
import android.view.View

import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

internal class ExtraTransitionListener(private val fragment: ConsignmentFragment) :
    AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        fragment.consignmentBinding.extraTransitionLayout.overlayView.visibility = View.GONE
    }
}
