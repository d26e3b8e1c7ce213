/*
 * Provides a ViewPager that ignores touch and sizes itself to the height of the currently selected
 * article page. Pages are found by the position tags that ArticlesViewPagerAdapter sets. The
 * selected page is kept in currentArticleView for onMeasure, and its history expand callback is
 * wired to onMilestoneSelected. When scrolling reaches a new position, the page at the previous
 * position loses its expand listener and has its history collapsed. setDefaultItem sets up page 0
 * directly.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class ArticleDetailsViewPager : ViewPager {

    private var currentArticleView: ArticleDetailsView? = null
    /**
     * -2 matches no page tag, so the first onPageScrolled call always counts as a position change
     * and finds nothing to collapse.
     */
    private var currentPosition = -2

    companion object {
        const val DEFAULT_PAGE = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnPageChangeListener(
            object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Code is not required in this flow
                }

                override fun onPageSelected(position: Int) {
                    (findViewWithTag<View>(position) as? ArticleDetailsView)?.also {
                        currentArticleView = it
                        it.setOnArticleExpandListener()
                        requestLayout()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Runs once per position change, not on every scroll frame, because
                    // currentPosition is updated at the end.
                    if (position != currentPosition) {
                        (findViewWithTag<View>(currentPosition) as? ArticleDetailsView)?.also {
                            it.binding.historyView.apply {
                                setOnExpandListener(null)
                                // The arrow is animated only when the content is actually
                                // expanded, so it stays in step with the collapse that follows.
                                if (binding.expandableContent.isExpanded) {
                                    animateArrow()
                                }
                                binding.expandableContent.setExpanded(
                                    false,
                                    true
                                )
                            }
                        }
                        currentPosition = position
                    }
                }
            }
        )
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false from both touch handlers means the user cannot swipe; pages change only
        // through setCurrentItem calls.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = widthMeasureSpec
        var measureHeight = heightMeasureSpec
        currentArticleView?.apply {
            measure(
                measureWidth,
                MeasureSpec.makeMeasureSpec(ArticleDetailsView.DEFAULT_FLAG, MeasureSpec.UNSPECIFIED)
            )
            measureHeight = measuredHeight
            // For example, a page measuring 840px makes the pager exactly 840px tall, and 0 or
            // less gives a height of 0. With no current page, the parent's height spec passes
            // through unchanged.
            if (measureHeight <= 0) {
                measureHeight = ArticleDetailsView.DEFAULT_FLAG
            }
            measureHeight = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY)

        }
        super.onMeasure(measureWidth, measureHeight)
    }

    fun setDefaultItem(position: Int) {
        setCurrentItem(position, false)
        // Only page 0 is wired here; other positions get their listener and layout pass from
        // onPageSelected.
        if (position == DEFAULT_PAGE) {
            (findViewWithTag<View>(position) as? ArticleDetailsView)?.also {
                currentArticleView = it
                it.setOnArticleExpandListener()
                requestLayout()
            }
        }
        // This is recorded before the second setCurrentItem call, so a scroll callback at this
        // same position does not collapse the page just set up.
        currentPosition = position
        setCurrentItem(position)
    }

    private fun ArticleDetailsView.setOnArticleExpandListener() {
        binding.historyView.setOnExpandListener {
            // The history view's top offset within its parent is passed as the position argument.
            onArticleDetailsClickListener?.onMilestoneSelected(binding.historyView.top)
        }
    }
}
