/*
 * Animator update listener that copies each animated value into one PulseProgressBar property
 * chosen by mode, then asks the bar to redraw.
 */
package app.pulse

import android.animation.ValueAnimator
import au.com.zenroto.android.feature.base.ui.view.pulseprogressbar.PulseProgressBar

class PulseProgressListener(
    private val progressBar: PulseProgressBar,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 0 needs a Float animator, mode 1 an Int animator, and any other mode a Float; a
        // mismatched animator type throws ClassCastException at the cast.
        when (mode) {
            INDICATOR_SCALE -> progressBar.indicatorScale = animation.animatedValue as Float
            ALPHA -> progressBar.pulseAlpha = animation.animatedValue as Int
            else -> progressBar.value = animation.animatedValue as Float
        }
        // postInvalidate can be called from any thread.
        progressBar.postInvalidate()
    }

    companion object {
        private const val INDICATOR_SCALE = 0
        private const val ALPHA = 1
    }
}
