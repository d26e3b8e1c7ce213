/*
 * Slides a progress bar in from, and back out to, the edge this view is anchored to. show and
 * dismiss run on the hosting Activity's UI thread and do nothing when the context is not an
 * Activity. show offsets the bar by its height and animates it to zero over 200 ms. dismiss
 * animates it back out over 800 ms and hides it when the animation ends.
 */
package au.com.zenroto.android.feature.base.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import au.com.zenroto.android.R
import java.lang.reflect.Field

class TopProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with a non-null parent attaches the layout to this view and returns the parent, so
     * progressBar refers to this FrameLayout itself.
     */
    private val progressBar: View? = inflate(context, R.layout.view_progressbar, this)

    /**
     * Evaluated once, so later layout param changes are not seen. Reflection succeeds for params
     * with a public gravity field, such as FrameLayout.LayoutParams. Otherwise a view at y 0
     * counts as top-anchored and any other y as bottom. A combined gravity such as TOP with
     * CENTER_HORIZONTAL is not equal to TOP, so it takes the bottom path.
     */
    private val gravityLazy = lazy {

        try {
            val field: Field = this.layoutParams::class.java.getField("gravity")
            field.getInt(this.layoutParams)
        } catch (ignore: NoSuchFieldException) {
            // Fail silently and keep going
            if (y == 0.0f) {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }
        } catch (ignore: SecurityException) {
            // Fail silently and keep going
            if (y == 0.0f) {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }
        } catch (ignore: IllegalAccessException) {
            // Fail silently and keep going
            if (y == 0.0f) {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }
        }
    }

    private val activity: Activity?
        get() = context as? Activity

    private val progressBarGravity: Int
        get() {
            return gravityLazy.value
        }

    init {
        progressBar?.visibility = View.GONE
    }

    fun show(launch: (() -> Unit) -> Unit) {
        activity?.runOnUiThread { showProgressBar(launch) }
    }

    fun dismiss() {
        activity?.runOnUiThread { dismissProgressBar() }
    }

    private fun showProgressBar(launch: (() -> Unit) -> Unit) {
        progressBar ?: return
        // A bar already visible is left where it is and no new animation starts.
        if (progressBar.visibility == View.VISIBLE) {
            return
        }

        // Before the first layout measuredHeight is 0, so the dimension resource gives the slide
        // distance. For example, a measured height of 12 px with top gravity starts the bar at -12
        // and animates it to 0.
        val height = progressBar.measuredHeight.takeIf { it != 0 }
                ?: progressBar.resources.getDimensionPixelSize(R.dimen.height_top_progressbar)

        progressBar.translationY = if (progressBarGravity == Gravity.TOP) {
            -height.toFloat()
        } else {
            height.toFloat()
        }

        val showAnimator = progressBar.animate()

        showAnimator
                .setDuration(200)
                .translationY(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Visibility changes only inside the caller's launch callback; if the
                        // callback never invokes it, the bar stays hidden while the translation
                        // still runs.
                        launch {
                            progressBar.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                .start()
    }

    /**
     * Unlike show there is no visibility check, so every dismiss runs the slide-out and sets GONE
     * at its end.
     */
    private fun dismissProgressBar() {
        progressBar ?: return

        val height = progressBar.measuredHeight.takeIf { it != 0 }
                ?: progressBar.resources.getDimensionPixelSize(R.dimen.height_top_progressbar)

        val dismissAnimator = progressBar.animate()
                .setDuration(800)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        progressBar.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })

        // Slides back toward the same edge the bar came from.
        if (progressBarGravity == Gravity.TOP) {
            dismissAnimator.translationY(-height.toFloat())
        } else {
            dismissAnimator.translationY(height.toFloat())
        }

        dismissAnimator.start()
    }
}
