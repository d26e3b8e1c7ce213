/*
 * Slides a floating action button out of view or back in at the end of each nested scroll, based
 * on the total vertical distance consumed during it. onNestedScroll adds each consumed vertical
 * delta to scrollDy, and onStopNestedScroll reads that total, resets it, and starts a 200 ms
 * translation animation if the total passes the threshold. The animation listener keeps
 * isAnimating true while the button moves, which declines new nested scrolls and stops a second
 * animation from starting.
 */
package au.com.zenroto.android.feature.track.behavior

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Behavior for a FloatingActionButton that slides out of view or back in, animated,
 * depending on the distance scrolled when a nested scroll stops.
 */
class FABinScrollViewBehavior(
    context: Context,
    attrs: AttributeSet
) : FloatingActionButton.Behavior(context, attrs) {

    /**
     * Set by the animation listeners: true when an animation starts and false when it ends.
     */
    var isAnimating = false

    /**
     * Sum of consumed vertical pixels since the last stop. It is positive when the content has
     * scrolled toward its end.
     */
    private var scrollDy = 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependency: View
    ): Boolean {
        // No sibling view is a dependency, so this behavior never reacts to other views moving or
        // resizing.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Declining the scroll during an animation means no deltas from that gesture reach
        // scrollDy.
        return !isAnimating
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
        )
        scrollDy += dyConsumed
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        type: Int
    ) {
        // The total is read and cleared before the checks, so the next gesture starts from zero
        // even when no animation runs.
        val dy = scrollDy
        scrollDy = 0
        // Totals of 10 or less in size are ignored. For example, 25 hides the button, -15 shows
        // it, and 8 leaves it where it is.
        if (dy > 10 && !isAnimating) {
            val params = child.layoutParams as CoordinatorLayout.LayoutParams
            val margin = params.bottomMargin
            // Moving by the height plus the bottom margin puts the button just below its resting
            // spot. For example, a height of 56 and a margin of 16 give 72 px.
            child.animate()
                .translationY((child.height + margin).toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(200L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }
                })
                .start()
        } else if (dy < -10 && !isAnimating) {
            // A translation of zero puts the button back at its laid-out position.
            child.animate()
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(200L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }
                })
                .start()
        }
    }
}
