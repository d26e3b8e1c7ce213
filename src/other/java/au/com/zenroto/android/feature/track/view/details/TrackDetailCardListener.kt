/*
 * Animation listener for a card that releases the card's hardware layer when the animation ends,
 * and clears the shared ConsignmentFragmentAnimator.consignment.
 */
package au.com.zenroto.android.feature.track.view.details

import android.animation.Animator
import android.view.View
import androidx.cardview.widget.CardView

class TrackDetailCardListener(private val card: CardView) : Animator.AnimatorListener {

    override fun onAnimationEnd(p0: Animator) {
        // The clearing is posted to run 100 ms later on the card's queue, not done at once.
        card.postDelayed(
            { ConsignmentFragmentAnimator.consignment = null }, 100
        )
        card.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}
