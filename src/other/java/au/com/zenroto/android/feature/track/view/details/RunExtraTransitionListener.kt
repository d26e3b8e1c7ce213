/*
 * Animation listener that hides the fragment's extra transition layout when an animation ends.
 * This includes ends that follow a cancel.
 */
package au.com.zenroto.android.feature.track.view.details

import android.animation.Animator
import android.view.View

class RunExtraTransitionListener(
    private val fragment: ConsignmentFragment,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.extraTransitionLayout.root.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
