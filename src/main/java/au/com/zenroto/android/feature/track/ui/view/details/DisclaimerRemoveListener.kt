/*
 * Adapts a Runnable to the animation listener so that it runs when the animation ends.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.animation.Animator

import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

internal class DisclaimerRemoveListener(private val runnable: Runnable) : AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        runnable.run()
    }
}
