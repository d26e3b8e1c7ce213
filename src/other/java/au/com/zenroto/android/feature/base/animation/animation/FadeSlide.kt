/*
 * Disappearing views shift down by a dimension resource while fading to transparent, both over 200
 * ms in parallel; appearing views keep Slide's behaviour.
 */
package au.com.zenroto.android.feature.base.animation.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.Slide
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.R

class FadeSlide : Slide() {

    private val startAlpha = 0.0f

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val height = view.context.resources.getDimensionPixelSize(R.dimen.AP_8_unit)
        // With one value given, the animator runs from the view's current translationY to the
        // resource height.
        val translation = ObjectAnimator.ofFloat(
            view,
            "translationY",
            height.toFloat()
        )
        translation.duration = 200

        val fadeOut = AnimatorSet()
        val fade = ObjectAnimator.ofFloat(view, "alpha", startAlpha)
        fade.duration = 200
        // A fresh AnimatorSet has no children, so this list ends up holding just the translation
        // and the fade.
        val animatorSet: MutableList<Animator> = ArrayList(fadeOut.childAnimations)
        animatorSet.add(0, translation)
        animatorSet.add(fade)
        fadeOut.playTogether(animatorSet)
        return fadeOut
    }
}
