/*
 * An animator listener that copies the animated value into skeleton row alpha.
 */
package base.ui.animation

import android.animation.ValueAnimator
import au.com.zenroto.android.feature.base.ui.animation.LoadingSkeletonView

class SkeletonAlphaUpdater(
    animator: ValueAnimator,
    private val skeleton: LoadingSkeletonView,
    private val mode: Int
    ) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(mode) {
            0 -> {
                // Mode 0 drives the first and third rows together and any other mode drives the
                // second; the cast needs a Float-valued animator.
                skeleton.binding.firstSkeleton.alpha = animator.animatedValue as Float
                skeleton.binding.thirdSkeleton.alpha = animator.animatedValue as Float
            }
            else -> {
                skeleton.binding.secondSkeleton.alpha = animator.animatedValue as Float
            }
        }
    }
}
