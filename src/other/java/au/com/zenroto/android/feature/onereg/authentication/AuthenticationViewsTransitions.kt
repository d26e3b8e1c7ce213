/*
 * Animates the next layout change of an authentication view. Bounds changes run for 250 ms, views
 * that appear fade in and views that disappear fade out, all under one accelerate-decelerate
 * interpolator.
 */
package au.com.zenroto.android.feature.onereg.authentication

import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import au.com.zenroto.android.feature.onereg.authentication.view.AuthenticationTransitionView

fun AuthenticationTransitionView.applyTransitions(animationUtil: AnimationUtil) {
    (this as? ViewGroup)?.let {
        val transitionsSet = TransitionSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            addTransition(ChangeBounds().apply {
                duration = 250L
            })
            // Fade-in waits 100 ms and then lasts 150 ms, so it ends at 250 ms, together with
            // ChangeBounds.
            addTransition(Fade(Fade.IN).apply {
                duration = 150L
                startDelay = 100L
            })
            addTransition(Fade(Fade.OUT).apply {
                duration = 100L
            })
        }
        // Call this before changing the layout, since only changes made after this call are
        // animated.
        TransitionManager.beginDelayedTransition(it, transitionsSet)
    }
}
