/*
 * When a card's animation ends, drops its hardware layer and schedules a relayout of the card.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.animation.Animator
import android.view.View

import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener

import com.google.android.material.card.MaterialCardView

internal class TrackDetailCardListener(private val cardView: MaterialCardView) :
    AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // The relayout is posted to run 100 ms after the animation ends, not immediately.
        cardView.postDelayed(
            { cardView.requestLayout() },
            100
        )

        cardView.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
