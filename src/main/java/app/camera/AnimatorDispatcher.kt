package app.camera

import android.animation.ValueAnimator

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer

/**
 * Animator update listener that applies each frame to [target] in the way selected by [type].
 * The kinds that drove library internals (CameraX's screen flash, Lottie's composition layer,
 * Material's clippable layout, drawer scrim and fade-through drawable, and the view property
 * animator bridge) are not kept: their members are private or renamed in the served libraries, and
 * the app never creates them.
 */
class AnimatorDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * A target that doesn't match its type throws ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            2 -> {
                val container = target as BigHeadContainer
                val toolbarLayout = container.binding.toolbarLayout
                toolbarLayout.setTranslationY(animation.getAnimatedValue() as Float)
            }
            5 -> (target as DrawerArrowDrawable).setProgress(animation.getAnimatedValue() as Float)
        }
    }
}
