/*
 * Reports the moving row's y on every animation frame to the track list fragment's listener. If
 * the animator's listener is of any other type, the safe cast fails and nothing is sent.
 */
package animation

import android.animation.ValueAnimator
import au.com.zenroto.android.feature.track.ui.animation.TrackListItemAnimator
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Follows the gap row of the track list while it moves: on every frame its current y (fromY plus
 * the travelled part of translateValue) goes to the list's item-animation listener, with whether
 * the row is moving down.
 */
class OffsetUpdateListener(
    val translateValue: Int,
    val holder: EpoxyViewHolder,
    val fromY: Int,
    val animator: TrackListItemAnimator
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * For fromY 100 and translateValue -60, at fraction 0.5 the y sent is 70, and the moving-down
     * flag is false.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animator.listener as? TrackListViewFragment.AfterItemAnimationListener)?.notifyAnimationProgress(
            fromY + translateValue * animation.animatedFraction,
            translateValue > 0
        )
    }
}
