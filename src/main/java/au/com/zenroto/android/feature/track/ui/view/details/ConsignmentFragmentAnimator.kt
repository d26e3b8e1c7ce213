/*
 * Runs a slide-up-and-fade-in entrance for detail views and reads a view group's horizontal
 * margins. slideInView first calls prepareView to hide the view, push it down and give it a
 * hardware layer. It then starts a delayed translation and an alpha fade on the same view
 * animator. The layer is dropped when the slide ends.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener
import au.com.zenroto.android.feature.base.ui.animation.CustomInterpolator
import au.com.zenroto.android.feature.track.model.Consignment

import toothpick.Toothpick

object ConsignmentFragmentAnimator {
    private const val ANIMATION_DURATION = 300L
    private const val ALPHA_ANIMATION_DURATION = 500L

    private const val STAGGER_ITEM = 120L

    var consignment: Consignment? = null

    init {
        Toothpick.inject(this, Toothpick.openScope("rootscope"))
    }

    /**
     * Sets the start state: the view is laid out but transparent, sits viewHeight pixels lower and
     * draws into a hardware layer.
     */
    fun prepareView(viewHeight: Int, v: View) {
        v.alpha = 0f
        v.visibility = View.VISIBLE
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        v.translationY = viewHeight.toFloat()
    }

    fun slideInView(screenHeight: Int, v: View) {
        // The view starts two thirds of the screen height down, so a screenHeight of 1800 gives
        // 1800 - 600 = 1200 px.
        prepareView(screenHeight - (screenHeight / 3), v)
        v.animate()
            .setInterpolator(CustomInterpolator())
            .translationY(0f)
            .setListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    v.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            })
            .setStartDelay(STAGGER_ITEM)
            .setDuration(ANIMATION_DURATION)
            .start()
        v.animate()
            .alpha(1f)
            .setDuration(ALPHA_ANIMATION_DURATION)
            .start()
    }

    /**
     * Returns the left margin plus the right margin, or 0 when the layout params carry no margins.
     */
    fun getHorizontalMargins(view: ViewGroup): Int {
        return (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let {
                it.leftMargin + it.rightMargin
            } ?: 0
    }
}
