/*
 * Animation listener that runs the given action when an animation ends and ignores every other
 * callback.
 */
package au.com.zenroto.android.feature.track.view.details

import android.animation.Animator

class AnimateDisclaimerAndRemoveListener(private val endAction: Runnable) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        endAction.run()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
