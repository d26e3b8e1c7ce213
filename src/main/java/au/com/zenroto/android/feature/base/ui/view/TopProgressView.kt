/*
 * A frame holding a progress bar that slides in from, and back out to, the edge given by its
 * layout gravity. show and dismiss both post their work to the UI thread of the hosting Activity
 * and do nothing when the context is not an Activity. show animates only while the bar is hidden,
 * and dismiss hides it once the slide-out ends. Both use the bar's measured height, or a dimension
 * resource before the first measure, as the slide distance.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.base.ui.activity.BaseActivityAction

class TopProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With a non-null root, View.inflate attaches the layout to this frame and returns that root,
     * so progressBar refers to this view itself.
     */
    val progressBar: View? = inflate(context, R.layout.layout_progress_top, this)
    /**
     * Read by reflection on first use and then cached, so a later gravity change is not seen.
     * layoutParams must be FrameLayout.LayoutParams by then, or the field read throws.
     */
    private val progressBarGravity by lazy {
        val gravity = FrameLayout.LayoutParams::class.java.getDeclaredField("gravity")
        gravity.isAccessible = true
        gravity.get(layoutParams) as Int
    }

    init {
        progressBar?.visibility = View.GONE
    }

    /**
     * Null when the context is not an Activity, for example a wrapped context; show and dismiss
     * then do nothing.
     */
    private val activity get() = context as? Activity

    fun dismiss() {
        activity?.runOnUiThread { dismissProgressBar(this) }
    }

    fun show(action: BaseActivityAction) {
        activity?.runOnUiThread { showProgressBar(this, action) }
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Slides the bar one height past its edge over 800 ms, then sets it GONE. For example, a
         * 12 px bar with TOP gravity ends at translationY -12.
         */
        private fun dismissProgressBar(view: TopProgressView) {
            view.progressBar?.let {
                // A measured height of 0 means no measure has happened yet, so the dimension
                // resource is used.
                val progressBarHeight = if (it.measuredHeight != DEFAULT_VALUE)
                    it.measuredHeight
                else
                    it.resources.getDimensionPixelSize(R.dimen.progress_top_height)
                it.animate()
                    .setDuration(800)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            it.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    })
                    .apply {
                        if (view.progressBarGravity == Gravity.TOP)
                            translationY(-progressBarHeight.toFloat())
                        else
                            translationY(progressBarHeight.toFloat())
                    }
                    .start()
            }
        }

        private fun showProgressBar(view: TopProgressView, action: BaseActivityAction) {
            view.progressBar?.let {
                // Skips a bar that is already visible, so repeated show calls do not restart the
                // slide.
                if (!it.isVisible) {
                    val progressBarHeight = if (it.measuredHeight != DEFAULT_VALUE)
                        it.measuredHeight
                    else
                        it.resources
                            .getDimensionPixelSize(R.dimen.progress_top_height)
                    with(it) {
                        // Places the bar just outside its edge, so the 200 ms animation to 0
                        // slides it into place.
                        translationY = if (view.progressBarGravity == Gravity.TOP)
                            -progressBarHeight.toFloat()
                        else
                            progressBarHeight.toFloat()
                        animate()
                            .setDuration(200)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationStart(animation: Animator) {
                                    // The visibility change is handed to action as a lambda when
                                    // the animation starts, so the bar becomes visible only if
                                    // action runs it.
                                    action { it.visibility = View.VISIBLE }
                                }
                            })
                            .translationY(DEFAULT_VALUE.toFloat())
                            .start()
                    }
                }
            }
        }
    }
}
