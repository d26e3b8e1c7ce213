/*
 * Slides and fades the child fragments of a ConsignmentFragment into view, and holds a shared
 * consignment that TrackDetailCardListener clears. animateFragment finds a child by id and runs
 * the caller's animate step on it. Then, if showCondition holds, it calls prepareForAnimation to
 * make the view transparent, offset downward and hardware-layered. Finally it animates the view to
 * translationY 0 and full alpha.
 */
package au.com.zenroto.android.feature.track.view.details

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.animation.animation.CustomInterpolator
import au.com.zenroto.android.feature.track.model.domain.Consignment
import toothpick.Toothpick

object ConsignmentFragmentAnimator {

    init {
        // Injection from the "rootscope" scope happens once, the first time the object is
        // accessed.
        Toothpick.inject(this, Toothpick.openScope("rootscope"))
    }

    @JvmField
    var consignment: Consignment? = null

    inline fun animateFragment(
        fragment: ConsignmentFragment,
        id: Int,
        offset: Int,
        showCondition: (Fragment) -> Boolean,
        animate: (Fragment) -> Unit
    ) {
        val childFragment = fragment.childFragmentManager.findFragmentById(id)

        // An unknown id makes the !! throw. A fragment that exists but is not added is skipped
        // with no animation.
        if (!childFragment!!.isAdded) return

        // Runs before showCondition, so the check sees whatever the animate step changed, such as
        // the view's visibility.
        animate(childFragment)

        if (showCondition(childFragment)) {
            childFragment.view?.let {
                // The view starts two thirds of the offset below its final place. For an offset of
                // 90, that is 90 - 30 = 60 px.
                prepareForAnimation(
                    offset - offset / 3,
                    it
                )
                it.animate()
                    .setInterpolator(CustomInterpolator())
                    .translationY(0f)
                    .setStartDelay(120)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            // Releases the hardware layer that prepareForAnimation turned on, once
                            // the slide finishes.
                            it.setLayerType(View.LAYER_TYPE_NONE, null)
                        }

                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                    .start()

                //fade in animation
                it.animate()
                    .alpha(1.0f)
                    .setDuration(500)
                    .start()
            }
        }
    }

    //setup card animation, so that it looks like sliding up
    fun prepareForAnimation(@Px translate: Int, view: View) {
        //set fade out
        view.alpha = 0.0f
        //make it visible and turn on hardware acceleration layer
        view.visibility = View.VISIBLE
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //offset translationY, so it can slide up to 0
        view.translationY = translate.toFloat()
    }

    /**
     * Sums the parent's own left and right margins within its container. Layout params without
     * margins give 0.
     */
    fun getHorizontalMargins(parent: ViewGroup): Int {
        val layoutParams = parent.layoutParams
        var margins = 0
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            margins += layoutParams.leftMargin + layoutParams.rightMargin
        }
        return margins
    }
}
