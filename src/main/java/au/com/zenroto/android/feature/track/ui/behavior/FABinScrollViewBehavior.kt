/*
 * A CoordinatorLayout behavior that slides a FloatingActionButton down out of sight after a
 * downward scroll and back after an upward one. The consumed vertical scroll is summed over
 * onNestedScroll calls and judged only when the nested scroll stops, against a 10 px threshold in
 * either direction. The animating flag, set by the animation listener, refuses new nested scrolls
 * and blocks new slides while one runs.
 */
package au.com.zenroto.android.feature.track.ui.behavior

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import au.com.zenroto.android.feature.base.ui.animation.AnimatorListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FABinScrollViewBehavior(context: Context, attrs: AttributeSet) :
    FloatingActionButton.Behavior(context, attrs) {

    /**
     * True from the start to the end of a slide.
     */
    private var animating = false

    /**
     * Positive for a net downward scroll, negative for upward; it is reset when each nested scroll
     * stops.
     */
    private var scrollDy = 0

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {

        // Any axis is accepted; while a slide runs the scroll is refused, so its distance is never
        // counted.
        return !animating
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: FloatingActionButton,
        dependency: View
    ): Boolean {

        // The button never reacts to changes in sibling views.
        return false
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
        val dy = scrollDy
        // Reset before deciding, so the next gesture starts from zero even when no slide starts.
        scrollDy = 0
        // For example a total of 25 hides the button, -30 shows it, and 8 or -8 does nothing.
        if (dy > 10 && !animating) {

            val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams

            layoutParams.bottomMargin.let {

                child.animate().apply {
                    // Moves the button down by its height plus its bottom margin, e.g. a height of
                    // 168 and a margin of 48 move it 216 px.
                    translationY((child.height + it).toFloat())
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 200
                    setListener(object : AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    })
                }.start()
            }

        } else if (dy < -10 && !animating) {

            child.animate().apply {
                // Zero translation returns the button to its laid-out position.
                translationY(0f)
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200
                setListener(object : AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        animating = true
                    }
                })
            }.start()
        }
    }
}
