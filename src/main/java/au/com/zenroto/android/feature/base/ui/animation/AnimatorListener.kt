/*
 * Supplies empty default bodies for start, repeat and cancel, so an implementer only has to write
 * onAnimationEnd.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.animation.Animator

interface AnimatorListener : android.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }
}
