/*
 * Inflates its own views, then moves the children declared in a layout into the content area.
 * While attached, it registers a scroll listener on the view tree and posts the header reveal. The
 * reveal runs a 300 ms circular reveal and then a 100 ms toolbar slide, and listeners chain the
 * two and show the content.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.camera.AnimatorDispatcher
import app.ui.proposition.BigHeadScrollListener
import au.com.zenroto.android.feature.base.ui.view.databinding.ViewBigheadContainerBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * A screen frame with a big headline: an app bar over a scrolling content area. The views
 * declared inside it in a layout are placed in the content area. The app bar rises as the content
 * scrolls, and the header is revealed when the frame is attached.
 */
class BigHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this frame as parent adds the binding's views as children at once. Because
     * properties initialize in order, this happens before frameViewCount reads childCount; if this
     * line were moved below it, the count would be zero.
     */
    val binding: ViewBigheadContainerBinding = ViewBigheadContainerBinding.inflate(LayoutInflater.from(context), this)

    val titleView: TextView get() = binding.titleView

    val scrollView: NestedScrollView get() = binding.scrollView

    val appBarLayout: AppBarLayout get() = binding.appBarLayout

    val toolbar: Toolbar get() = binding.toolbar

    val bigHeadTopImageContainer: View get() = binding.bigHeadTopImageContainer

    // The frame's own views; the views declared inside it in a layout are added after them.
    private val frameViewCount = childCount

    /**
     * A single instance, so the listener removed on detach is the same one added on attach.
     */
    private val scrollListener = BigHeadScrollListener(this, MAX_ELEVATION)

    /**
     * Shows [image] in the top image area, over a top bar in [color].
     */
    fun setHeadTopImage(image: Drawable?, @ColorInt color: Int) {
        bigHeadTopImageContainer.background = image
        appBarLayout.setBackgroundColor(color)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The list is taken before any removal, because removing views shifts the indices. With 2
        // own views and 3 declared ones, indices 2 to 4 move.
        val declared = (frameViewCount until childCount).map { getChildAt(it) }
        declared.forEach {
            // A view must leave its parent before another parent can take it; otherwise addView
            // throws IllegalStateException.
            removeView(it)
            binding.content.addView(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on every attach and removed on detach, so the view tree holds no listener after
        // detach.
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Posted so the reveal runs after layout. Before layout, the reveal view's width and the
        // toolbar's height are still 0.
        post { revealHeader() }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    /**
     * Hides the toolbar, reveals the header from its top centre, then slides the toolbar back
     * down. createCircularReveal throws on a view that is not attached to a window, so a detached
     * container is left untouched.
     */
    private fun revealHeader() {
        if (!isAttachedToWindow) return
        val toolbarLayout = binding.toolbarLayout
        // Moves the toolbar up by its full height, out of view, until the slide brings it back.
        toolbarLayout.translationY = -toolbarLayout.height.toFloat()
        // The content keeps its layout space while the reveal view shows.
        binding.content.visibility = View.INVISIBLE
        // The reveal view covers the area while the content stays invisible.
        binding.revealView.visibility = View.VISIBLE
        // The reveal grows to 1.5 times half the reveal view's width: a 400 px wide view ends at
        // a radius of 300.
        val finalRadius = Math.hypot((binding.revealView.width / 2).toDouble(), 0.0).toFloat()
        val revealView = binding.revealView
        val circularReveal = ViewAnimationUtils.createCircularReveal(
            revealView, revealView.width / 2, 0, 0.0f, (finalRadius * 1.5).toFloat()
        )
        circularReveal.duration = 300L
        // After the 300 ms reveal the toolbar slides from minus its height to 0 over 100 ms.
        val revealFrameAnimator = ValueAnimator.ofFloat(-binding.toolbar.height.toFloat(), 0.0f)
        revealFrameAnimator.addUpdateListener(AnimatorDispatcher(this, 2))
        revealFrameAnimator.addListener(ToolbarSlideDownListener(this))
        revealFrameAnimator.duration = 100L
        // The toolbar slide starts only when the reveal ends, so the two run one after the other,
        // 400 ms in total.
        circularReveal.addListener(AndThenListener(revealFrameAnimator))
        circularReveal.start()
        // This listener is attached to the frame animator, not to the reveal just started.
        revealFrameAnimator.addListener(EnterAnimationListener(this))
    }

    companion object {
        private const val MAX_ELEVATION = 8
    }
}
