package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.camera.RunnableDispatcher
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

    val binding: ViewBigheadContainerBinding = ViewBigheadContainerBinding.inflate(LayoutInflater.from(context), this)

    val titleView: TextView get() = binding.titleView

    val scrollView: NestedScrollView get() = binding.scrollView

    val appBarLayout: AppBarLayout get() = binding.appBarLayout

    val toolbar: Toolbar get() = binding.toolbar

    val bigHeadTopImageContainer: View get() = binding.bigHeadTopImageContainer

    // The frame's own views; the views declared inside it in a layout are added after them.
    private val frameViewCount = childCount

    init {
        viewTreeObserver.addOnScrollChangedListener(BigHeadScrollListener(this, MAX_ELEVATION))
    }

    /**
     * Shows [image] in the top image area, over a top bar in [color].
     */
    fun setHeadTopImage(image: Drawable?, @ColorInt color: Int) {
        bigHeadTopImageContainer.background = image
        appBarLayout.setBackgroundColor(color)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val declared = (frameViewCount until childCount).map { getChildAt(it) }
        declared.forEach {
            removeView(it)
            binding.content.addView(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(RunnableDispatcher(this, 17))
    }

    companion object {
        private const val MAX_ELEVATION = 8
    }
}
