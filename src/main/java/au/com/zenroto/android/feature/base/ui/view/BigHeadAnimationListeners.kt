/*
 * Animator listeners that BigHeadContainer chains for its header reveal. One starts the next
 * animator, one brings the toolbar in and settles it, and one shows the content.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Starts [next] once the animation it listens to has ended.
 */
class AndThenListener(private val next: Animator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        next.start()
    }
}

/**
 * Lets the toolbar of [container] come into view as it slides down, and leaves it in place.
 */
class ToolbarSlideDownListener(private val container: BigHeadContainer) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Made visible at start, so the slide can be seen from its first frame.
        container.binding.toolbarLayout.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Setting the translation to 0 at the end leaves the toolbar fully in place, even if the
        // last frame stopped short of it.
        container.binding.toolbarLayout.translationY = 0f
    }
}

/**
 * Shows the content of [container] once its header has been revealed.
 */
class EnterAnimationListener(private val container: BigHeadContainer) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.binding.content.visibility = View.VISIBLE
    }
}
