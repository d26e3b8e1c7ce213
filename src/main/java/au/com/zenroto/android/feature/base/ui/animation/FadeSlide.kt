/*
 * A Slide transition whose disappearing views move down by the exit_transition_offset dimension
 * while fading out, both over 200 ms in parallel.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.Slide
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * This class provides custom animation for view that moves downwards when disappearing with fading effect
 */
class FadeSlide : Slide() {
    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val offset = view.context.resources.getDimensionPixelSize(R.dimen.exit_transition_offset)

        // Animates translationY from its current value to the offset, so a positive offset pushes
        // the view down.
        val trans = ObjectAnimator.ofFloat(view, "translationY", offset.toFloat())
        trans.duration = 200

        val set = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f)
        alpha.duration = 200

        // Gathers both animators in one list, translation first, so that playTogether starts them
        // at once.
        val childAnimations = set.childAnimations
        childAnimations.add(0, trans)
        childAnimations.add(alpha)

        set.playTogether(childAnimations)
        return set
    }
}
