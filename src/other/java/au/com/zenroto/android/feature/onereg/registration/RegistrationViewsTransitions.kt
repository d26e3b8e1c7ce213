/*
 * Starts a delayed transition on the registration content view. Bounds change over 250 ms.
 * Appearing views fade in over 150 ms after a 100 ms delay, and vanishing views fade out in 100
 * ms.
 */
package au.com.zenroto.android.feature.onereg.registration

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import au.com.zenroto.android.feature.onereg.registration.view.RegistrationContentView

fun view(view: RegistrationContentView, util: AnimationUtil) {
    val transition = TransitionSet()
    transition.interpolator = AccelerateDecelerateInterpolator()
    transition.addTransition(ChangeBounds().apply {
        duration = 250
    })
    transition.addTransition(Fade(Fade.IN).apply {
        duration = 150
        startDelay = 100
    })
    transition.addTransition(Fade(Fade.OUT).apply {
        duration = 100
    })
    // Call this before changing the view's layout, so that the following changes animate with this
    // set.
    TransitionManager.beginDelayedTransition(view, transition)
}
