package app.camera

import android.animation.ValueAnimator
import android.view.View

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.camera.core.Logger
import androidx.camera.view.ScreenFlashView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.drawerlayout.widget.DrawerLayout

import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Animator update listener that applies each frame to [target] in the way selected by [type].
 */
class AnimatorDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view argument is not kept. Type 7 falls to the else branch, which calls the listener on
     * every frame.
     */
    constructor(listener: ViewPropertyAnimatorUpdateListener, view: View) : this(listener, 7)

    /**
     * A target that doesn't match its type throws ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as ScreenFlashView
                (animation.getAnimatedValue() as Float).toFloat()
                Logger.c("ScreenFlashView")
                view.alpha = (animation.getAnimatedValue() as Float).toFloat()
            }
            1 -> {
                val drawable = target as LottieDrawable
                val asyncUpdates = drawable.Q
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED invalidates. Any
                // other value pushes progress straight into the composition layer, and only when
                // one exists.
                if ((asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val compositionLayer = drawable.v
                    if (compositionLayer != null) {
                        compositionLayer.setProgress(drawable.h.c())
                    }
                }
            }
            2 -> {
                val container2 = target as BigHeadContainer
                val toolbarLayout = container2.binding.toolbarLayout
                toolbarLayout.setTranslationY(animation.getAnimatedValue() as Float)
            }
            3 -> {
                val floatValue = (animation.getAnimatedValue() as Float).toFloat()
                val layout = target as ClippableRoundedCornerLayout
                // The layout keeps its current bounds, and only the animated float changes each
                // frame.
                layout.a(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), floatValue)
            }
            4 -> {
                // The scrim follows the animated fraction rather than the animated value, so it
                // tracks progress from 0 to 1 whatever values the animator was given.
                val scrimColor = ColorUtils.e(-1728053248, AnimationUtils.c(animation.getAnimatedFraction(), DrawerLayoutUtils.a, 0))
                (target as DrawerLayout).setScrimColor(scrimColor)
            }
            5 -> (target as DrawerArrowDrawable).setProgress(animation.getAnimatedValue() as Float)
            6 -> (target as FadeThroughDrawable).a(animation.getAnimatedValue() as Float)
            else -> (target as ViewPropertyAnimatorUpdateListener).a()
        }
    }
}
